/*
 * Shows the items of one style card as a two-column staggered grid of short videos, with
 * pull-to-refresh and load-more paging. First load, refresh and load more all send the same
 * style-card request through the presenter. The reply comes to handleStyleCardContents, which
 * passes it to handleNewsListResult to fill the adapter and advance the page. Each non-empty page
 * then sends a second request with the page's joined content ids, and handleNewsPropertiesResult
 * writes praise, visit and comment counts back into the loaded items. An EventBus subscription,
 * registered in onStart and removed in onDestroy, copies praise counts from update events into
 * matching items.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImageAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks, but only the style card, list, properties and error
 * callbacks do any work; the banner, follow, advance, hot list, channel, institute, version and
 * live program callbacks have empty bodies.
 */
@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends BaseRecyclerViewFragment
        implements NewsFragmentWrapper.View {

    /**
     * Read from the fragment arguments in initRecyclerView and used for the channel id, card id
     * and json path of every request, so it must be present: requestStyleCardContents dereferences
     * it with no null check.
     */
    private StyleCardBean styleCardBean;
    /**
     * Created on the first properties request and then reused; only its content ids are replaced
     * for each page.
     */
    private NewsPropertiesParams propertiesParams;
    private long version;
    /**
     * Total item count from the latest list result; requestNewsProperties compares the adapter
     * size with it to decide whether to show the no-more footer.
     */
    private int total;
    /**
     * Set through setPresenter or created in loadFirstPage when none was set; stopped in
     * onDestroy.
     */
    private NewsFragmentWrapper.Presenter presenter;
    private int pageTotal;

    private ArrayList<NewsItemBean> newsItems;

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {

    }

    /**
     * Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items between
     * spans to close gaps. Called from loadFirstPage, so the grid and empty view are set up again
     * on every first load.
     */
    private void initStaggeredGrid() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        //设置头部加载颜色
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载颜色
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setEmptyView(emptyLayout);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // The existing adapter is reused, so a repeated call keeps the items already loaded.
        if (adapter == null) {
            adapter = new ShortVideoImageAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // The arguments can be absent, in which case styleCardBean stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            styleCardBean = bundle.getParcelable("styleCardBean");
        }
        super.initRecyclerView();
    }

    @Override
    public void itemClick(int position, Object data) {
        // The whole adapter list and the tapped position are passed, so the detail screen gets
        // every loaded item, not only the tapped one.
        NavigationUtils.openShortVideoDetail((ArrayList) adapter.getItems(), position);
    }

    @Override
    protected void loadFirstPage() {
        // A presenter injected through setPresenter takes precedence; one is created only when
        // none exists.
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        initStaggeredGrid();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestStyleCardContents();
    }

    @Override
    public void onRefresh() {
        // The adapter is not cleared here; when the page-1 result arrives, handleNewsListResult
        // replaces the items because updateItems then gets a true flag.
        listPageIndex = 1;
        recyclerView.setNoMore(false);
        requestStyleCardContents();
    }

    @Override
    protected void loadMore() {
        // listPageIndex already points one past the last page that came back non-empty, so this
        // asks for the next page.
        requestStyleCardContents();
    }

    /**
     * All three paths (first load, refresh, load more) use the same request. The page number comes
     * from listPageIndex, which handleNewsListResult advances only after a non-empty page.
     */
    private void requestStyleCardContents() {
        StyleCardContentsParams styleCardContentsParams = new StyleCardContentsParams();
        styleCardContentsParams.setChannelId(styleCardBean.getChannelId());
        styleCardContentsParams.setStyleCardId(styleCardBean.getId());
        styleCardContentsParams.setPageNum(listPageIndex);
        styleCardContentsParams.setPageSize(listPageSize);
        styleCardContentsParams.setJsonPath(styleCardBean.getJsonPath());
        presenter.requestStyleCardContents(styleCardContentsParams);
    }


    @Override
    public void handleError(boolean isNetWork, String requestTag, int status, String errorMsg) {
        //是新闻列表请求的错误，才显示错误布局
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestTag)) {
            // Errors carrying any other tag are ignored and leave the current list and empty state
            // as they are; the tag test ignores case.
            super.handleError(status, errorMsg);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Passes a non-empty page to updateItems with a flag that is true only for page 1, marks
        // no more when the index equals the server's page count, requests properties and advances
        // the page. For example, with pages 3, loading page 3 sets no more and moves listPageIndex
        // to 4. An empty page ends the refresh and shows either no data or the no-more footer.
        total = newsContentResult.getTotal();
        version = newsContentResult.getVersion();
        // Ceiling division. For example, total 25 with listPageSize 10 gives 2, then 20 < 25 raises
        // it to 3.
        pageTotal = total / listPageSize;
        if (pageTotal * listPageSize < newsContentResult.getTotal()) {
            pageTotal += 1;
        }
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            adapter.updateItems(listPageIndex == 1, newsContentResult.getList());
            // The server's page count decides the footer here; for example page 3 of 3 sets no
            // more.
            recyclerView.setNoMore(listPageIndex == newsContentResult.getPages());
            requestNewsProperties(newsContentResult);
            // Advanced only after a page is shown, so a failed or empty request repeats the same
            // page next time.
            listPageIndex++;
        } else {
            // Called directly because no properties request follows an empty page; after a
            // non-empty page, handleNewsPropertiesResult ends the refresh once the properties
            // arrive.
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty page is reached only when nothing was returned. On any page with existing
            // items the footer is set to no more.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                if (listPageIndex >= 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult) {
        // Ends the refresh and hides the empty layout even when the list is empty.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        // For each property bean every adapter item is scanned, covering all loaded pages and not
        // only the last, and counts go to the item whose nested bean id equals the bean's content
        // id. Items with content type 13 hold their counts in a MediaBean; all others hold them in
        // a NewsArticleBean, whose visit count is written to the init visit field.
        List<NewsPropertiesBean> newsProperties = newsPropertiesResult.getList();
        if (newsProperties != null && !newsProperties.isEmpty()) {
            for (NewsPropertiesBean propertiesBean : newsProperties) {
                for (int i = 0; i < ((ShortVideoImageAdapter) adapter).getItems().size(); i++) {
                    if (propertiesBean != null) {
                        if (((NewsItemBean) ((ShortVideoImageAdapter) adapter).getItems().get(i)).getContentType() == 13) {
                            MediaBean item = ((NewsItemBean) ((ShortVideoImageAdapter) adapter).getItems().get(i)).getMediaBean();
                            if (TextUtils.equals(propertiesBean.getContentId(), item.getId())) {
                                item.setPraiseCount(propertiesBean.getPraiseCount());
                                item.setVisitCount(propertiesBean.getVisitCount());
                                item.setCommentCount(propertiesBean.getCommentCount());
                                ((NewsItemBean) ((ShortVideoImageAdapter) adapter).getItems().get(i)).setMediaBean(item);
                            }
                        } else {
                            NewsArticleBean item = ((NewsItemBean) ((ShortVideoImageAdapter) adapter).getItems().get(i)).getArticleBean();
                            if (TextUtils.equals(propertiesBean.getContentId(), item.getId())) {
                                item.setPraiseCount(propertiesBean.getPraiseCount());
                                item.setInitvisitCount(propertiesBean.getVisitCount());
                                item.setCommentCount(propertiesBean.getCommentCount());
                                ((NewsItemBean) ((ShortVideoImageAdapter) adapter).getItems().get(i)).setArticleBean(item);
                            }
                        }
                    }
                }
            }
            // One full refresh after all copies, and only when at least one property came back.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        // Style card contents go through the same paging and property steps as a news list.
        handleNewsListResult(newsContentResult);
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

    }

    private void requestNewsProperties(NewsContentResult newsContentResult) {
        // Joins the page's non-empty content ids with commas and then cuts the trailing comma, so
        // ids 7, empty and 9 give "7,9".
        String contentIds = "";
        for (NewsItemBean item : newsContentResult.getList()) {
            if (!TextUtils.isEmpty(item.getContentId())) {
                contentIds = contentIds + item.getContentId() + ",";
            }
        }
        if (contentIds.length() > 0) {
            contentIds = contentIds.substring(0, contentIds.length() - 1);
        }
        // With no ids to look up, no properties request is sent, so the empty state and the footer
        // are set here instead; the footer shows no more once the adapter holds total items or
        // more.
        if (TextUtils.isEmpty(contentIds)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (newsContentResult.getList().size() == 0 && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            if (adapter.getItemCount() >= total) {
                recyclerView.setNoMore(true);
            }
        } else {
            if (propertiesParams == null) {
                propertiesParams = new NewsPropertiesParams();
            }
            propertiesParams.setContentIds(contentIds);
            presenter.requestNewsPropertiesResult(propertiesParams);
        }
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult doAdvanceResult) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult doAdvanceResult) {

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {

    }

    @Override
    public void handleHot24Response(Hot24ListBean hot24ListBean, Hot24Params hot24Params) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {

    }

    @Override
    public void handleInstituteList(MyInstituteResponse myInstituteResponse) {

    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse newNewsInfo) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the video manager left fullscreen, so a first back press exits
        // fullscreen and otherwise the press is left to the caller.
        if (PdmiVideoManager.exitFullscreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops the presenter and unregisters from EventBus, undoing the registration made in
        // onStart.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times; the check prevents a second registration, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is no longer visible the current video is stopped, except while a float
        // window is showing, so floating playback continues.
        if (!getUserVisibleHint()) {
            if (!FloatWindowUtils.isFloatWindowShowing()) {
                PdmiVideoManager.stopCurrent();
            }
        }
    }

    /**
     * Runs on the main thread. Items are matched on getId, not on the content ids used for
     * properties, and only the praise count is copied, for every loaded item and event item pair
     * with equal ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        ArrayList temp = (ArrayList) adapter.getItems();
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (((NewsItemBean) temp.get(i)).getId().equals(((NewsItemBean) event.getmNewsList().get(j)).getId())) {
                        ((NewsItemBean) adapter.getItems().get(i)).setPraiseCount(((NewsItemBean) event.getmNewsList().get(j)).getPraiseCount());
                    }
                }
            }
        }
    }
}
