/*
 * Lists posts for one sub-board, named by the childPlateId argument, in a paged recycler view from
 * its base class. loadFirstPage reads the arguments and starts page one, loadMore and onRefresh
 * ask the presenter for the next or the first page, and each page returns through
 * setCommunityListList. Tapping a post opens its detail screen by id, and EventBus events can
 * reload or redraw the list.
 */
package com.solmelio.gansu.community.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.adapter.CommunityListAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.community.CommunityItemPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityItemWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/CommunityItemFragment")
public class CommunityItemFragment extends BaseRecyclerViewFragment implements CommunityItemWrapper.View {

    private boolean communityType;
    private CommunityItemPresenter presenter;

    /**
     * 当前二级频道的id
     */
    private String childPlateId;


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }

    @Override
    protected void loadFirstPage() {
        // Arguments are read here, before the first request, because they carry the board id that
        // every request needs; the community_type flag is also passed to the adapter.
        if (getArguments() != null) {
            childPlateId = getArguments().getString("childPlateId");
            communityType = getArguments().getBoolean("community_type");
            ((CommunityListAdapter) adapter).setSelected(communityType);
        }

        // Created here unless setPresenter has already supplied one.
        if (presenter == null) {
            presenter = new CommunityItemPresenter(activity, this);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.requestCommunityListResult(true, childPlateId);
    }

    @Override
    protected void loadMore() {
        // false asks for the following page rather than the first.
        presenter.requestCommunityListResult(false, childPlateId);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new CommunityListAdapter(activity);
    }

    @Override
    public void itemClick(int position, Object bean) {
        CommunityListBean communityListBean = (CommunityListBean) bean;
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", communityListBean.getId())
                .navigation();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent baseInfoEvent) {
        if (baseInfoEvent == null) {
            return;
        }
        int type = baseInfoEvent.getType();
        // Type 3 clears the no-more flag and reloads from the first page, type 6 only redraws the
        // current rows, and other types are ignored.
        if (type == 3) {
            recyclerView.setNoMore(false);
            presenter.requestCommunityListResult(true, childPlateId);
        } else if (type == 6) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        // No-more is cleared first so paging can resume after the refreshed first page.
        recyclerView.setNoMore(false);
        presenter.requestCommunityListResult(true, childPlateId);
    }


    @Override
    public void handleError(boolean refresh, String message, int code, String result) {
        // Only the code and result reach the base handler; refresh and message are dropped.
        super.handleError(code, result);
    }

    @Override
    public void setPresenter(CommunityItemWrapper.Presenter presenter) {
        this.presenter = (CommunityItemPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setCommunityListList(boolean refresh, List<CommunityListBean> data) {
        // Ends the refresh or load-more spinner before the list changes.
        recyclerView.refreshComplete(listPageSize);
        // A refresh replaces the list: old items are cleared and the empty state depends on
        // whether the new page has data.
        if (refresh) {
            adapter.clearItems();
            if (data != null && data.size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyLayout.setErrorType(13);
            }
        }
        adapter.updateItems(refresh, data);
        // Paging stops once the shown count reaches the presenter's total; with a total of 25 and
        // pages of 10, the third page brings the count to 25 and sets no-more.
        if (adapter.getItemCount() >= presenter.getTotal()) {
            recyclerView.setNoMore(true);
        }
    }
}
