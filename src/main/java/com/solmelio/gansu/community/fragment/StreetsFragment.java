/*
 * Shows the streets of one group as a flow list and follows a street when it is tapped. initView
 * reads the user and group ids passed in by StreetSelectionFragment, builds the list and requests
 * it. The empty layout shows loading, no data, or a network error that can be tapped to retry. A
 * successful follow removes the street from this list and posts it on EventBus, where
 * StreetSelectionFragment adds it to the followed list. updateStreets lets the parent reload the
 * list after an unfollow.
 */
package com.solmelio.gansu.community.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.R2;
import com.solmelio.gansu.community.adapter.StreetAdapter;
import com.solmelio.gansu.community.widget.FlowLayoutManager.FlowDragLayoutManager;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.logic.community.RequestGroupStreetListLogic;
import com.solmelio.gansu.dao.model.params.community.CancelFollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.FollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.RequestGroupStreetListParams;
import com.solmelio.gansu.dao.model.response.community.StreetBean;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;
import com.solmelio.gansu.dao.presenter.community.StreetsPresenter;
import com.solmelio.gansu.dao.wrapper.community.StreetsWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * 街道
 */
@Route(path = "/community/fragment/StreetsFragment")
public class StreetsFragment extends BasePresenterFragment<StreetsPresenter> implements StreetsWrapper.View, BaseItemAdapter.ItemClickListener<StreetBean> {

    /**
     * 列表
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 空布局
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;

    private StreetAdapter streetsAdapter;

    private String userId;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_streets;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 请求街道
     */
    private void requestStreets() {
        RequestGroupStreetListParams params = new RequestGroupStreetListParams();
        params.setUserId(userId);
        params.setGroupId(groupId);
        // The loading state covers the list until handleGroupStreetListResult or handleError
        // replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.requestGroupStreetList(params);
    }

    /**
     * 错误
     *
     * @param isError     是否错误
     * @param requestName 请求名称
     * @param errorState  错误代码
     * @param errorMsg    错误信息
     */
    @Override
    public void handleError(boolean isError, String requestName, int errorState, String errorMsg) {
        // Only failures of the group street list request change the view, and only while the
        // adapter is empty, so a failed reload keeps the streets already shown.
        if (requestName.equals(RequestGroupStreetListLogic.class.getName())) {
            if (streetsAdapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    /**
     * 关注街道返回
     *
     * @param response 响应
     * @param params   参数
     */
    @Override
    public void handleFollowStreet(CommonResponse response, FollowCommunityParams params) {
        if (params == null) {
            return;
        }
        // The street is matched by id against params.getCommunityIds(), which itemClick sets to a
        // single street id.
        for (StreetBean bean : streetsAdapter.getItems()) {
            if (bean.getId().equals(params.getCommunityIds())) {
                bean.setFrom(true);
                EventBus.getDefault().post(bean);
                // Returning right after the removal stops the loop from going on over the list it
                // just changed; if that removal empties the list, the no-data state is shown.
                streetsAdapter.removeItemObject(bean);
                if (streetsAdapter.getItems().size() <= 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
                return;
            }
        }
    }

    /**
     * 街道列表返回
     *
     * @param response 响应
     */
    @Override
    public void handleGroupStreetListResult(StreetListResponse response) {
        // A null response, a null list or an empty list all show the no-data state.
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            streetsAdapter.updateItems(true, response.getList());
        }
    }

    /**
     * 取消关注
     *
     * @param params 参数
     */
    public void updateStreets(CancelFollowCommunityParams params) {
        // Ignored until initView has built the adapter and a presenter is set. The params are not
        // read; the whole list is requested again.
        if (streetsAdapter == null || presenter == null) return;
        requestStreets();
    }

    @Override
    protected void initView() {
        // Tapping the empty layout sends the request again.
        emptyLayout.setOnLayoutClickListener(v -> requestStreets());
        // The arguments come from the ARouter build in StreetSelectionFragment.setupPagers, so
        // these keys must match the ones set there.
        userId = getArguments().getString("user_id");
        groupId = getArguments().getString("group_id");
        FlowDragLayoutManager flowDragLayoutManager = new FlowDragLayoutManager();
        recyclerView.setLayoutManager(flowDragLayoutManager);
        streetsAdapter = new StreetAdapter(getContext());
        streetsAdapter.setItemClickListener(this);
        recyclerView.setAdapter(streetsAdapter);
        requestStreets();
    }

    /**
     * 关注街道
     */
    @Override
    public void itemClick(int position, StreetBean data) {
        FollowCommunityParams params = new FollowCommunityParams();
        params.setCommunityIds(data.getId());
        params.setUserId(userId);
        // The list is not changed here; the street is removed only when handleFollowStreet reports
        // back.
        presenter.addFollowStreet(params);
        StatisticsUtils.recordCommunityFollow(true, 2, data.getId());
    }

    /**
     * 设置逻辑处理层
     *
     * @param presenter 逻辑处理层
     */
    @Override
    public void setPresenter(StreetsWrapper.Presenter presenter) {
        // The cast throws ClassCastException if any other Presenter implementation is supplied.
        this.presenter = (StreetsPresenter) presenter;
    }
}
