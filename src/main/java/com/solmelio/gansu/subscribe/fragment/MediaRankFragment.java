/*
 * Shows one ranked list of media accounts, each row with a subscribe button that toggles
 * following. getNewInstance stores a starting list in the arguments, and initRecyclerView reads it
 * back into mediaList. loadFirstPage calls onRefresh, which asks the presenter for the rank list.
 * handleMediaRankList shows the server list if it has items, else the stored list, else the
 * no-data state. A subscribe tap sends an add or delete request through updateSubscribe, and the
 * matching presenter callback then updates that row's state in the adapter.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BasePresenterRvFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaFollowAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaRankFragment extends BasePresenterRvFragment<SubscribeNewsListPresenter, MediaBean, CommonViewHolder>
        implements SubscribeNewsListWrapper.View, BaseItemAdapter.ItemViewClickListener {

    /**
     * Fallback rows taken from the arguments; null when the "mediaList" argument is absent.
     */
    private List<MediaBean> mediaList;

    /**
     * isSubScribe is the row's current state, so true sends a delete and false sends an add, which
     * makes each tap a toggle.
     */
    private void updateSubscribe(String id,boolean isSubScribe) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(id);
        followMediaParams.setUserId(UserManager.getInstance().getUserId());
        if (isSubScribe) {
            presenter.requestDelSubscribe(followMediaParams);
        } else {
            presenter.requestAddSubscribe(followMediaParams);
        }
    }

    public static MediaRankFragment getNewInstance(List<MediaBean> mediaList) {
        MediaRankFragment fragment = new MediaRankFragment();
        Bundle bundle = new Bundle();
        // The cast needs mediaList to be an ArrayList at run time; any other List implementation
        // throws ClassCastException here.
        bundle.putParcelableArrayList("mediaList", (ArrayList<? extends Parcelable>) mediaList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new MediaFollowAdapter2(requireContext(), new ArrayList<>());
    }
    @Override
    protected void initRecyclerView() {
        // requireNonNull throws if the fragment was built without arguments, which is the case
        // when getNewInstance was not used.
        mediaList = Objects.requireNonNull(getArguments()).getParcelableArrayList("mediaList");
        super.initRecyclerView();
        // Removes the base class's itemDecoration only when some decoration is attached.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        // The whole ranking arrives in one response, so paging and pull-to-refresh are turned off
        // and loadMore stays empty.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false
        );
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_bg_ff_1d1d1e));
        adapter.setItemViewClickListener(this);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void loadFirstPage() {

        // The first page is simply a full reload of the rank list.
        onRefresh();

    }

    @Override
    public void handleAddSubscribe(CommonResponse data,FollowMediaParams teamParams) {
        // Runs after the server accepts the add; marks the row with this media id as subscribed in
        // the adapter.
        NewsListUtils.updateMediaSubscribeState(teamParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleDelSubscribe(CommonResponse data,FollowMediaParams teamParams) {
        NewsListUtils.updateMediaSubscribeState(teamParams.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isRefresh, String traceId, int code, String info) {
        // The no-data state is set only when there is no fallback list; the toast shows in every
        // case.
        if(mediaList==null){
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        ToastUtils.showShort(info);

    }

    @Override
    public void handleMediaRankList(MediaListBean data) {

        // The server list wins when it has at least one item. If it is empty and five rows came in
        // the arguments, those five are shown instead. Both calls pass true, the same flag
        // PaiFragment passes for page 1.
        if(data.getList()!=null && data.getList().size()>0){
            adapter.updateItems(true, data.getList());
        }else if(mediaList!=null){
            adapter.updateItems(true, mediaList);
        }else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
        this.presenter = (SubscribeNewsListPresenter) presenter;
    }

    @Override
    public void handleCarousesResult(NewsContentResult data) {

    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult data) {

    }

    @Override
    public void handleFollowListResult(NewsContentResult data) {

    }

    @Override
    public void handleHotListResult(NewsContentResult data) {

    }

    @Override
    public void handleSearchListResult(NewsContentResult data) {

    }

    @Override
    public void handleRank(RankShowResponse data) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {

    }

    @Override
    public void itemClick(int position, MediaBean mData) {

    }

    @Override
    public void itemViewClick(BaseItemAdapter itemAdapter, View view, int position) {
        MediaBean mediaBean = (MediaBean) itemAdapter.getItem(position);
        // Only the subscribe button is handled; taps elsewhere in the row do nothing here.
        if (view.getId() == R.id.item_media_subscribe) {
            if (UserManager.getInstance().isUserIdPresent()) {
                // A value of 1 counts as subscribed, so it is passed as the current state and
                // updateSubscribe sends the opposite action.
                updateSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                // The tracked flag is the new state: true when the row was not subscribed and this
                // tap subscribes.
                StatisticsUtils.trackSubscribe(mediaBean.getIsSubScribe()!=1,1,mediaBean.getMediaId());
            } else {
                // With no user id, no request is sent and the one-key login flow opens instead.
                NavigationUtils.startOneKeyLogin();

            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.requestMediaRankList();
    }
}
