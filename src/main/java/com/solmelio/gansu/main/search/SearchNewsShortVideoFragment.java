/*
 * Shows short-video search results in a two-column grid and keeps video playback in check as rows
 * scroll and the page is hidden. loadFirstPage reads the arguments and asks the presenter for page
 * 1; each result is stored in items, pushed to the adapter, and passed to checkContentIds. That
 * call ends the page itself when no item has an id. handleNewsPropertiesResult merges praise,
 * visit and comment counts into the stored items by content id, pushes them again and moves the
 * page index on. The total from the last list result decides when paging stops in both places.
 */
package com.solmelio.gansu.main.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImageAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.SearchNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsShortVideoFragment extends BaseRecyclerViewFragment implements
        SearchNewsFragmentWrapper.View {

    /**
     * Holds the items of the latest list result, which the properties handler updates and pushes
     * again.
     */
    private List<NewsItemBean> items = new ArrayList<>();
    private SearchNewsFragmentWrapper.Presenter presenter;
    private int pageCount;
    /**
     * Total result count from the latest list response, compared with the adapter size to stop
     * paging.
     */
    private int total;
    private long version;

    private CarouseListParams carouselParams;
    private String channelId;
    private String channelAlias;
    private String jsonPath;
    private NewsContentResult contentResult;
    private int channelType;
    private String searchKey;

    /**
     * Unlike the news list, no channel code is sent, only the channel id read from the arguments.
     */
    private void requestContents() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(channelId);
        params.setPageNum(listPageIndex);
        params.setPageSize(listPageSize);
        params.setKeyword(searchKey);
        params.setColor(AppThemeInstance.getInstance().getThemeColorHexValue());
        presenter.requestChannelAllContents(params);
    }


    /**
     * 拼接内容 id，没有 id 时直接刷新列表
     * @param result
     */
    private void checkContentIds(NewsContentResult result) {
        // Only items with a non-empty id are joined, each followed by a comma. Example: ids a,
        // empty and b give a non-empty builder, so the early-completion branch below is skipped.
        StringBuilder ids = new StringBuilder();
        for (NewsItemBean item : result.getList()) {
            if (!TextUtils.isEmpty(item.getId())) {
                ids.append(item.getId()).append(",");
            }
        }
        if (ids.length() > 0) {
            ids.substring(0, ids.length() - 1);
        }
        // When no item in the batch has an id, the page is completed here: a first page is pushed
        // and the batch is cleared. The page index advances either way.
        if (TextUtils.isEmpty(ids)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The no-data state is used only when neither this batch nor the adapter holds
            // anything.
            if (items.size() == 0 && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                if (listPageIndex == 1) {
                    adapter.updateItems(true, items);
                }
                items.clear();
            }
            // Example: total 25 and 25 rows in the adapter stop paging.
            if (adapter.getItemCount() >= total) {
                recyclerView.setNoMore(true);
            }
        }
        listPageIndex++;
    }

    /**
     * No channel type is put, so loadFirstPage reads 0, and json_path is absent, so it reads null.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelAlias, String searchKey) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        args.putString("channel_alias", channelAlias);
        args.putString("search_key", searchKey);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Reuses an adapter that initRecyclerView may already have made, so the list keeps one
        // adapter instance.
        if (adapter == null) {
            adapter = new ShortVideoImageAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        // The LRecyclerViewAdapter wrapper carries the refresh header and footer.
        // handleChannelAllContentsResult also reads its header count.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        //设置Divider
        itemDecoration = DividerUtils.createDefault();
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setRefreshProgressStyle(23);//设置下拉刷新样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> loadMore());
        recyclerView.setOnRefreshListener(() -> onRefresh());
        emptyLayout.setOnLayoutClickListener(this);

        initialized = true;

        // When a row holding a player comes back into view while that player is in a playing
        // state, the current playback is stopped. The fullscreen checks return first, so nothing
        // is stopped while the row's player or the activity shows fullscreen video.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {
                PdmiVideoPlayer mGsyVideoPlayer = view.findViewById(R.id.video_view);
                if (mGsyVideoPlayer == null) {
                    return;
                }

                if (mGsyVideoPlayer.isIfCurrentIsFullscreen()) {
                    return;
                }

                if (PdmiVideoManager.isFullScreenShowing(activity)) {
                    return;
                }

                if (mGsyVideoPlayer.isInPlayingState()) {
                    PdmiVideoManager.stopCurrent();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {}
        });
    }

    @Override
    protected void loadFirstPage() {
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // getArguments is assumed non-null, which both factory methods ensure. Keys a factory did
        // not put come back as null or 0.
        channelId = getArguments().getString("channel_id");
        channelAlias = getArguments().getString("channel_alias");
        jsonPath = getArguments().getString("json_path");
        searchKey = getArguments().getString("search_key");
        channelType = getArguments().getInt("channel_type");
        carouselParams = new CarouseListParams();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestContents();
    }

    @Override
    protected void loadMore() {
        requestContents();
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        total = result.getTotal();
        version = result.getVersion();
        // Rounds up: total 25 with listPageSize 10 gives 2, then 3 because 20 < 25. listPageSize must
        // not be 0.
        pageCount = result.getTotal() / listPageSize;
        if (pageCount * listPageSize < result.getTotal()) {
            pageCount += 1;
        }
        if (result.getList() != null && result.getList().size() > 0) {
            items.clear();
            items.addAll(result.getList());
            // The adapter gets the raw page right away, before any counts are merged. Paging stops
            // when the index equals the server's page count, not the pageCount worked out above.
            // Example: pages 3 at index 3 ends paging.
            adapter.updateItems(listPageIndex == 1, result.getList());
            recyclerView.setNoMore(listPageIndex == result.getPages());
            checkContentIds(result);
        } else {
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The empty state is used only if neither the adapter nor its wrapper shows anything.
            // Otherwise an empty page just stops paging.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(17);
            } else {
                recyclerView.setNoMore(true);
            }
        }

    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleError(boolean fromCache, String logicName, int errorCode, String errorMsg) {
        // Only two logic names are handled. A list failure goes to the base error handling. A
        // properties failure still shows the stored items without counts, so the page is not lost.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logicName)) {
            super.handleError(errorCode, errorMsg);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(logicName)) {
            recyclerView.refreshComplete(listPageSize);
            if (items != null && !items.isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.updateItems(listPageIndex == 1, items);
            }
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        // Each properties bean is compared with every stored item. Items of content type 13 take
        // the counts on their MediaBean; all other types take them on their ArticleBean, whose
        // visit count goes into the init-visit field.
        List<NewsPropertiesBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            NewsArticleBean articleBean;
            MediaBean mediaBean;
            for (NewsPropertiesBean bean : list) {
                for (int i = 0; i < items.size(); i++) {
                    if (bean != null) {
                        if (items.get(i).getContentType() == 13) {
                            mediaBean = items.get(i).getMediaBean();
                            if (TextUtils.equals(bean.getContentId(), mediaBean.getId())) {
                                mediaBean.setPraiseCount(bean.getPraiseCount());
                                mediaBean.setVisitCount(bean.getVisitCount());
                                mediaBean.setCommentCount(bean.getCommentCount());
                                items.get(i).setMediaBean(mediaBean);
                            }
                        } else {
                            articleBean = items.get(i).getArticleBean();
                            if (TextUtils.equals(bean.getContentId(), articleBean.getId())) {
                                articleBean.setPraiseCount(bean.getPraiseCount());
                                articleBean.setInitvisitCount(bean.getVisitCount());
                                articleBean.setCommentCount(bean.getCommentCount());
                                items.get(i).setArticleBean(articleBean);
                            }
                        }
                    }
                }
            }
        }

        // The stored items are pushed again, replacing the list only on page 1. Then the index
        // moves on, so the next loadMore asks for the following page.
        if (items.size() == 0 && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(17);
        } else {
            adapter.updateItems(listPageIndex == 1, items);
        }
        // Paging ends once the adapter holds at least the total from the last list result.
        if (adapter.getItemCount() >= total) {
            recyclerView.setNoMore(true);
        }
        listPageIndex++;
    }

    @Override
    public void itemClick(int position, Object item) {
        //跳转到二级页面，并将数据传过去
        NavigationUtils.openShortVideoDetail((ArrayList) adapter.getItems(), position);
    }

    @Override
    public boolean onBackPressed() {
        // Back is used up only when a fullscreen video was there to leave; otherwise the host
        // handles it.
        if (PdmiVideoManager.exitFullscreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 again makes the next update replace the grid, and the no-more flag is cleared
        // first so paging can resume.
        listPageIndex = 1;
        recyclerView.setNoMore(false);
        requestContents();
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, playback stops unless a float window is showing, so a floating
        // video keeps playing.
        if (!getUserVisibleHint() && !FloatWindowUtils.isFloatWindowShowing()) {
            PdmiVideoManager.stopCurrent();
        }
    }



    /**
     * No search key is put, so requests from such a fragment send a null keyword.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String jsonPath, int channelType) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        args.putString("json_path", jsonPath);
        args.putInt("channel_type", channelType);

        fragment.setArguments(args);
        return fragment;
    }

}
