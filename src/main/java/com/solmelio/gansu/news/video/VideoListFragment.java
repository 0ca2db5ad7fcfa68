/*
 * Shows a paged list of video news, optionally filtered by a search keyword passed in through
 * ARouter. createAdapter injects searchKey, and initRecyclerView creates the presenter and the
 * request params. loadFirstPage, loadMore and onRefresh all go through requestNewsList, which
 * sends the current page index and page size. Results come back in handleVideoNewsList, which
 * wraps each article as a list item, adds the items to the adapter or replaces them, and advances
 * the page index; errors go to handleError. Playback stops when the tab is hidden unless a
 * floating window is active.
 */
package com.solmelio.gansu.news.video;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.presenter.news.VideoListPresenter;
import com.solmelio.gansu.dao.wrapper.news.VideoListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 视频新闻列表
 */
@Route(path = "/news/videoFragment")
public class VideoListFragment extends BaseRecyclerViewFragment implements VideoListWrapper.View {

    @Autowired
    String searchKey;
    private VideoListWrapper.Presenter presenter;
    private VideoNewsParams params;
    private NewsListAdapter newsAdapter;

    private void requestNewsList() {
        // The keyword is set only when searchKey is non-empty and not the literal text null;
        // otherwise the reused params keeps whatever keyword it already had.
        if(!TextUtils.isEmpty(searchKey) && !searchKey.equals("null")){
            params.setKeyword(searchKey);
        }
        // Pagination follows listPageIndex, which onRefresh resets to 1 and handleVideoNewsList
        // increments after each non-empty page.
        params.setPageNum(listPageIndex);
        params.setPageSize(listPageSize);
        presenter.requestVideoNewsList(params);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Injection runs here, so searchKey is filled from the arguments before the adapter is
        // built.
        ARouter.getInstance().inject(this);
        newsAdapter = new NewsListAdapter(context);
        newsAdapter.setListMode(101);
        return newsAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        presenter = new VideoListPresenter(context, this);
        params = new VideoNewsParams();
    }


    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestNewsList();
    }


    @Override
    protected void loadMore() {
        requestNewsList();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //切换了tab且没有悬浮窗时停止视频播放
        if (!getUserVisibleHint() && !FloatWindowUtils.isFloatWindowActive()) {
            // Reached when the fragment is no longer visible and no floating video window is open.
            PdmiVideoManager.stopCurrent();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }

    @Override
    public void handleError(boolean isLoadMore, String type, int code, String msg) {
        // Hides the loading layout first, then passes the code and message to the base class's
        // two-argument handleError.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // 父类处理
        super.handleError(code, msg);
    }

    @Override
    public void handleVideoNewsList(NewsVideoListResult result) {
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsArticleBean> articleList = result.getList();
        List<NewsItemBean> newsList = new ArrayList<>();
        if (articleList != null && !articleList.isEmpty()) {
            for (NewsArticleBean content : articleList) {
                NewsItemBean newsItemBean = new NewsItemBean();
                newsItemBean.setArticleBean(content);
                newsItemBean.setId(content.getId());
                newsItemBean.setContentType(4);
                newsList.add(newsItemBean);
            }
            // A short page ends paging: with a page size of 10, 7 results set noMore while 10
            // leave it open. The first page (index 1) replaces the items and later pages are
            // appended.
            recyclerView.setNoMore(articleList.size() < listPageSize);
            adapter.updateItems(listPageIndex == 1, newsList);
            listPageIndex++;
        } else {
            // An empty or null list also ends paging, and the page index stays where it was.
            recyclerView.setNoMore(true);
        }
        // 无数据
        if (adapter.getItemCount() == 0) {
            // When the adapter holds no items at all, a search shows the no-result state and a
            // plain list shows the no-data state.
            if (!TextUtils.isEmpty(searchKey))
                emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            else
                emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }


    @Override
    public void itemClick(int position, Object itemData) {
        NewsItemBean itemBean = (NewsItemBean) itemData;
        // 跳转视频新闻详情
        NavigationUtils.openNewsItemDefault(itemBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter on destroy, if one was created.
        if (presenter != null) {
            presenter.stop();
        }
    }


    @Override
    public void onRefresh() {
        // A refresh starts over from page 1, so its response replaces the list.
        listPageIndex = 1;
        requestNewsList();
    }

    @Override
    public void setPresenter(VideoListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


}
