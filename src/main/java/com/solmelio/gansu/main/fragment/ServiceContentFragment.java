/*
 * Shows one page of service groups in a refreshable list, and picks what to load from the group
 * passed in through the route arguments. loadFirstPage reads the arguments and creates the
 * presenter, then requestData chooses the request: a group whose getIsHaveChild is 0 asks for its
 * services by group id, any other group asks for its child list by parent id, and with no group
 * the list from the arguments is shown without a request. Results come back through the
 * ServiceListWrapper.View callbacks, which end the refresh, hand the items to the adapter and
 * switch the empty layout. When rootLevel is 1, refresh and retry post a ServiceRefreshEvent
 * instead of requesting here.
 */
package com.solmelio.gansu.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.ServiceRefreshEvent;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.main.ServiceListPresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 服务的内容页面
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseRecyclerViewFragment
        implements ServiceListWrapper.View {

    /** 全部的服务列表 */
    private List<ServiceGroupBean> serviceList = new ArrayList<>();
    /** 选择的服务分组 */
    private ServiceGroupBean currentGroup;
    /** 服务的分组的level */
    private int rootLevel;
    /** 服务列表请求参数 */
    private ServiceParams serviceParams;
    /** 服务无子级请求参数 */
    private ServiceNoChildParams noChildParams;
    /** 服务无子级分组的list */
    private List<ServiceGroupBean> noChildGroupList = new ArrayList<>();
    /**
     * Created in loadFirstPage only if setPresenter has not supplied one already.
     */
    private ServiceListWrapper.Presenter servicePresenter;

    /**
     * Puts a 4dp divider in the list background colour between rows; itemDecoration is inherited
     * from the base fragment.
     */
    private void initItemDecoration() {
        itemDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.color_bg_f2_141415)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Needs currentGroup and rootLevel from loadFirstPage first, so that the right branch is
     * taken. For example, a group with getIsHaveChild 0 and id 12 sends a ServiceNoChildParams
     * with groupId 12, and the adapter gets setExpanded(false); any other value sends
     * ServiceParams with pid 12 and setExpanded(true).
     */
    private void requestData() {
        if (null != currentGroup) {
            if (currentGroup.getIsHaveChild() == 0) {
                // The params object is created once and reused, so each request overwrites only
                // the group id.
                if (null == noChildParams) {
                    noChildParams = new ServiceNoChildParams();
                }
                noChildParams.setGroupId(currentGroup.getId());
                servicePresenter.requestServiceNoChildResult(noChildParams);
                ((ServiceGroupAdapter) adapter).setExpanded(false);
            } else {
                // Same reuse as above: only pid changes between requests.
                if (null == serviceParams) {
                    serviceParams = new ServiceParams();
                }
                serviceParams.setPid(currentGroup.getId());
                servicePresenter.requestServiceListResult(serviceParams);
                ((ServiceGroupAdapter) adapter).setExpanded(true);
            }
        } else {
            ((ServiceGroupAdapter) adapter).setExpanded(true);
            // With no group, as on the level-1 page built by newInstance with a null bean, the
            // list from the arguments is shown at once and no request is made.
            showList(serviceList);
        }
    }

    /**
     * Shows a list that is already in hand. The refresh is ended first, the adapter gets the whole
     * list, and the list is marked as having no more pages, since nothing is paged. If the adapter
     * then holds no items, the no-data state replaces the hidden layout.
     */
    private void showList(List<ServiceGroupBean> data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        adapter.updateItems(true, data);
        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * Builds the page through its ARouter route, and navigation returns the fragment for that
     * route. The three argument keys must match the keys that loadFirstPage reads.
     */
    public static BaseFragment newInstance(ServiceGroupBean bean, ArrayList<ServiceGroupBean> serviceGroupBeans, int rootLevel) {
        return (BaseFragment) ARouter.getInstance().build("/main/ServiceContentFragment")
                .withParcelable("serviceGroupBean", bean)
                .withParcelableArrayList("serviceList", serviceGroupBeans)
                .withInt("rootLevel", rootLevel)
                .navigation();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Keeps one adapter instance, so repeated calls return the same object that the request
        // callbacks cast to ServiceGroupAdapter.
        if (null == adapter) {
            adapter = new ServiceGroupAdapter(activity);
        }
        return adapter;
    }

    @Override
    protected void loadFirstPage() {
        if (null == servicePresenter) {
            servicePresenter = new ServiceListPresenter(getContext(), this);
        }
        // Without arguments, currentGroup stays null, serviceList keeps its empty list and
        // rootLevel stays 0.
        if (getArguments() != null) {
            currentGroup = getArguments().getParcelable("serviceGroupBean");
            serviceList = getArguments().getParcelableArrayList("serviceList");
            rootLevel = getArguments().getInt("rootLevel", 1);
        }
        // A tap on the empty or error view retries. A root-level page posts the event so the
        // parent reloads the whole tree; deeper pages only request their own group again.
        emptyLayout.setOnClickListener(view -> {
            if (1 == rootLevel) {
                EventBus.getDefault().post(new ServiceRefreshEvent());
            } else {
                requestData();
            }
        });
        initItemDecoration();
        requestData();
    }

    /**
     * Left empty because every response is shown whole, and each result callback marks the list as
     * having no more pages.
     */
    @Override
    protected void loadMore() {

    }

    /**
     * The network-error view appears only when nothing is listed, so items already on screen stay
     * visible after a failed refresh; the message is still shown as a toast.
     */
    @Override
    public void handleError(boolean isNetError, String code, int resId, String msg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleServiceListResult(AppServiceResult appServiceResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        // A non-empty response replaces the items. An empty response shows no-data only if the
        // adapter is empty; otherwise the old items stay and, on page 1, the list is marked as
        // having no more pages.
        if (appServiceResult.getList().size() > 0) {
            adapter.updateItems(true, appServiceResult.getList());
            recyclerView.setNoMore(true);
        } else {
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                if (listPageIndex == 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        if (serviceNoChildResult.getList().size() > 0) {
            // Clearing first stops repeated refreshes from piling up groups. The flat service list
            // is wrapped in one new ServiceGroupBean, so a response of 5 services reaches the
            // group adapter as 1 group holding those 5.
            noChildGroupList.clear();
            ServiceGroupBean groupBean = new ServiceGroupBean();
            groupBean.setServiceList(serviceNoChildResult.getList());
            noChildGroupList.add(groupBean);
            adapter.updateItems(true, noChildGroupList);
            recyclerView.setNoMore(true);
        } else {
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                if (listPageIndex == 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    /**
     * A root-level page hands the refresh to the parent through the event. Other pages reset the
     * page index and the no-more flag before they request again, so the list can load again.
     */
    @Override
    public void onRefresh() {
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            listPageIndex = 1;
            recyclerView.setNoMore(false);
            requestData();
        }
    }

    /**
     * Replaces the presenter that loadFirstPage would otherwise create.
     */
    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        servicePresenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object obj) {

    }
}
