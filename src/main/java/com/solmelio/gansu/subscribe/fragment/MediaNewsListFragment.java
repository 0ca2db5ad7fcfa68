/*
 * Pages through the content of one media or album, fed by MediaNewsListPresenter, and lets users
 * follow or unfollow media from the rows. initRecyclerView reads the arguments and picks a grid or
 * the base list layout. Loads go through loadMediaNews using listPageIndex, and
 * handleMediaNewsList or handleError update the list and the empty view. An EventBus subscription
 * keeps praise counts in step with other screens until onDestroyView. Tapping a short-video item
 * opens a pager with the loaded list.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.NewsTakeHandAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 名称：专辑/媒体 的新闻列表页面
 */
@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaNewsListFragment extends BaseRecyclerViewFragment<NewsItemBean, CommonViewHolder>
        implements MediaNewsListWrapper.View {

    /**
     * Argument keys written by newInstance and read back in initRecyclerView.
     */
    private static final String ARG_ID = "MediaNewsListFragment_id";
    private static final String ARG_CONTENT_TYPE = "MediaNewsListFragment_contentType";
    private static final String ARG_IS_OWNER = "MediaNewsListFragment_isOwner";
    private static final String ARG_ADAPTER_TYPE = "MediaNewsListFragment_adapterType";
    private MediaNewsListWrapper.Presenter presenter;
    private String mediaId;
    private String contentTypes;
    private int isOwner;
    /**
     * Stores the response's total and is sent to the short-video pager as "pages".
     */
    private int totalCount = 0;

    /**
     * Empty and error view; it replaces the list when there is nothing to show, and a tap on it
     * retries.
     */
    private NestedScrollView scrollView;


    /**
     * subscribe
     *
     * @param mediaId   media id
     * @param isSubscribe is subscribed
     */
    private void followSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isSubscribe) {
            this.presenter.cancelFollowSubscribe(params);
        } else {
            this.presenter.addFollowSubscribe(params);
        }

    }

    /**
     * Sets up a two-column grid instead of the base layout. It wraps the adapter for
     * pull-to-refresh and load-more and routes both gestures to this fragment's loaders.
     */
    private void initGridLayout() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);


        adapter = createAdapter();
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        itemDecoration = DividerUtils.createItemDecoration();

        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);

        // Tapping the empty view shows the loading state and reloads from page 1.
        scrollView.setOnClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });

    }


    private void loadMediaNews() {
        // Created on demand because the first load can reach here before any presenter is set.
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        // Requests page listPageIndex. Only a successful response advances the page, so a failed load
        // retries the same page.
        GetContentListByTypeParams params = new GetContentListByTypeParams();
        params.mediaId = mediaId;
        params.isOwner = isOwner;
        params.contentTypes = contentTypes;
        params.pageNum = listPageIndex;
        params.userId = UserManager.getInstance().getUserId();
        presenter.requestMediaNewsList(params);
    }

    /**
     * ARouter passes the arguments and, for a fragment route, navigation() returns the new
     * instance.
     */
    public static MediaNewsListFragment newInstance(int isOwner, String id, String contentType, int adapterType) {
        return (MediaNewsListFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsListFragment")
                .withString(ARG_ID, id)
                .withString(ARG_CONTENT_TYPE, contentType)
                .withInt(ARG_IS_OWNER, isOwner)
                .withInt(ARG_ADAPTER_TYPE, adapterType)
                .navigation();
    }

    @Override
    protected BaseItemAdapter createAdapter() {

        // Creates the adapter only once, so both layout paths share one instance.
        if (adapter == null) {
            adapter = new NewsTakeHandAdapter(context);
            ((NewsTakeHandAdapter) adapter).setListMode(111);
            ((NewsTakeHandAdapter) adapter).setHasMore(true);
        }
        return adapter;


    }

    @Override
    protected void initRecyclerView() {

        // Registration is guarded so that repeat setup does not register twice. onDestroyView
        // unregisters.
        if(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        scrollView = rootView.findViewById(R.id.nestedscrollview);
        mediaId = getArguments().getString(ARG_ID);
        contentTypes = getArguments().getString(ARG_CONTENT_TYPE);
        isOwner = getArguments().getInt(ARG_IS_OWNER, 0);
        // content types 17 and 13 are shown as a two-column grid
        if (contentTypes.equals("17") || contentTypes.equals("13")) {
            initGridLayout();
        } else {
            super.initRecyclerView();
        }

        // Only the follow button is handled here. Logged-in users toggle the follow state, and the
        // report gets the new state, true when not yet subscribed. Guests are sent to one-key
        // login.
        adapter.setItemViewClickListener((parent, view, position) -> {
            if (view.getId() == R.id.follow_btn) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    MediaBean mediaBean = ((NewsItemBean) adapter.getItems().get(position)).getMediaBean();
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.reportFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            }
        });



    }

    @Override
    protected void loadFirstPage() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        loadMediaNews();
    }

    @Override
    protected void loadMore() {
        loadMediaNews();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        // Only the item whose id matches is updated, and the counts change only if the praise
        // state differs. Items without a media bean are skipped and the loop goes on to later
        // items.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MediaBean mediaBean = ((NewsItemBean)adapter.getItem(i)).getMediaBean();
            if (mediaBean == null) {
                continue;
            }
            if (TextUtils.equals(mediaBean.getId(), event.getId())) {
                if (mediaBean.getIsPraise() != event.getPraiseState()) {
                    mediaBean.setIsPraise(event.getPraiseState());
                    mediaBean.setPraiseCount(event.getPraiseCount());
                }
                // Notifies the row for every matching id, even when the praise state was already
                // equal.
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        // Example: on page 1 of 3, the items are replaced, no-more stays off and the index moves
        // to 2. On page 3 the items are appended and no-more turns on.
        totalCount = result.getTotal();
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.refreshComplete(listPageSize);
        recyclerView.setNoMore(listPageIndex >= result.getPages());
        adapter.updateItems(listPageIndex == 1, result.getList());
        listPageIndex++;
        // An empty adapter after the update shows the empty view in place of the list.
        if (adapter.getItemCount() == 0) {
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult getPushUrlResult) {
        //ignore
    }

    @Override
    public void handleLiveList(NewsContentResult newsContentResult) {
        //ignore
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // Both follow callbacks mark every row of that media in the adapter with the new state.
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isNetWorkError, String code, int position, String errorMsg) {
        // Ends the refresh spinner. The empty view appears only if nothing is loaded yet, and the
        // page index stays unchanged for the retry.
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItems().size() == 0) {
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onBackPressed() {

        // Never consumes the back press.
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes handleMediaNewsList replace rather than append.
        listPageIndex = 1;
        loadMediaNews();
    }

    @Override
    public void itemClick(int position, NewsItemBean data) {
        // Items other than short videos open through NavigationUtils with an audio bean marked
        // from type 5 and this media id.
        if (data.getContentType() != 13) {
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(5);
            audioBean.setMediaId(mediaId);
            NavigationUtils.openNewsItemWithAudio(data, audioBean);
        } else {
            Bundle bundle = new Bundle();
            // The pager gets every loaded item, the next page index, the stored total and the
            // tapped position, so it can continue paging from where this list stopped.
            bundle.putParcelableArrayList("short_video_list", (ArrayList) adapter.getItems());
            bundle.putInt("page_num", listPageIndex);
            bundle.putInt("pages", totalCount);
            bundle.putInt("mPosition", position);
            bundle.putInt("type", 209);
            bundle.putString("mediaId", mediaId);
            bundle.putInt("isOwner", isOwner);
            MediaShortVideoListActivity.startAction(activity, bundle);
        }
    }
}
