/*
 * Shows the news list behind a style card: a header built from the card's title, description and
 * image, followed by paged items loaded through the presenter. Loading is callback-driven.
 * initData resolves a JSON path, either from the card or, when the card has none, from a
 * channel-info request. requestNewsList asks for a page, handleNewsListResult buffers its items in
 * newsItems, and processNewsList either commits them at once or first requests comment and visit
 * counts, which handleNewsPropertiesResult merges before committing. Each commit hands the buffer
 * to the adapter, turns off load-more once the adapter holds at least total items, and advances
 * pageIndex to the next page to fetch.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.logic.main.RequestChannelInfoLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 样式卡片的更多新闻列表
 */
@Route(path = "/news/NewsFlashMoreActivity")
public class NewsFlashMoreActivity extends BaseActivity<NewsFragmentPresenter> implements NewsFragmentWrapper.View {

    @Autowired
    String contentId;

    /**
     * Filled from the "styleCardBean" extra; it must be non-null, because initData and initHeader
     * dereference it right after injection.
     */
    @Autowired(name = "styleCardBean")
    public StyleCardBean styleCardBean;

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.title_tv)
    TextView titleTv;

    @BindView(R2.id.right_btn)
    ImageButton rightBtn;

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Assigned only in setPresenter; every request goes through it, so it must be set before
     * initData runs.
     */
    private NewsFragmentWrapper.Presenter newsPresenter;
    private NewsContentListParams listParams;
    protected LRecyclerViewAdapter wrapperAdapter;
    /**
     * Buffer for the page just received: filled in handleNewsListResult, given counts, then handed
     * to the adapter and cleared on commit.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    private NewsListAdapter newsAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    /**
     * Total item count from the last list response; once the adapter holds at least this many
     * items, load-more is switched off.
     */
    private int total;
    /**
     * Version from the last list response, sent back as currentTimeMillis with the next page
     * request; it starts at 0.
     */
    private long version;
    /**
     * jsonPath comes from the card, or from the channel-info response when the card's is empty;
     * channelId comes from the card.
     */
    private String jsonPath, channelId;
    /**
     * Inflated once and kept, so a rerun of initData from onNewIntent reuses the same header view.
     */
    private View headerView;

    @Override
    protected void initData() {
        // Injection must come first, because the next lines read styleCardBean.
        ARouter.getInstance().inject(this);
        jsonPath = styleCardBean.getJsonPath();
        channelId = styleCardBean.getChannelId();
        // initRecyclerView must run before initHeader, which adds the header to the wrapperAdapter
        // created there.
        initRecyclerView();
        initHeader();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // With no path on the card, the list request waits for handleChannelInfo, or for
        // handleError on a failed channel-info call, to issue it; with a path, the list is
        // requested at once.
        if (TextUtils.isEmpty(jsonPath)) {
            // 获取频道信息
            ChannelInfoParams params = new ChannelInfoParams();
            params.setId(channelId);
            newsPresenter.requestChannelInfo(params);
        } else {
            requestNewsList();
        }
    }

    /*
     * 获取新闻列表
     */
    private void requestNewsList() {
        // Params are created once and reused; each call overwrites every field, so a request
        // carries the current page, path and version.
        if (listParams == null) {
            listParams = new NewsContentListParams();
        }
        listParams.setChannelId(channelId);
        // pageIndex and pageSize are inherited. pageIndex only advances after a page is committed,
        // so a repeated call (load more or retry) asks for the same page until the previous one
        // lands.
        listParams.setPageNum(pageIndex);
        listParams.setPageSize(pageSize);
        listParams.setJsonPath(jsonPath);
        listParams.setCurrentTimeMillis(version);
        newsPresenter.requestNewsListResult(listParams);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    //处理直播状态及评论数、访问数
    private void processNewsList(NewsContentResult result) {
        // Builds two comma-separated ID lists from the page: every item with a non-empty ID, and
        // the subset with contentType 22 or 23. E.g. items a (type 22), b (type 1) and one with an
        // empty ID give newsIds "a,b" and audioVideoIds "a" once the trailing comma is cut below.
        String newsIds = "";
        String audioVideoIds = "";
        for (NewsItemBean newsItem : result.getList()) {
            if (!TextUtils.isEmpty(newsItem.getId())) {
                newsIds += newsItem.getId() + ",";
                // 22、23 为直播类型
                if (newsItem.getContentType() == 22 ||
                        newsItem.getContentType() == 23) {
                    audioVideoIds += newsItem.getId() + ",";
                }
            }
        }

        if (newsIds.length() > 0) newsIds = newsIds.substring(0, newsIds.length() - 1);
        if (audioVideoIds.length() > 0)
            audioVideoIds = audioVideoIds.substring(0, audioVideoIds.length() - 1);

        // The live-status request runs alongside the properties request; its answer arrives in
        // handleNewsLiveProgramList.
        if (!TextUtils.isEmpty(audioVideoIds)) {
            // 音频视频列表 获取音频视频直播状态（正在直播，即将直播）
            NewsLiveProgramParams params = new NewsLiveProgramParams();
            params.setChannelIds(audioVideoIds);
            newsPresenter.requestLiveProgram(params);
        }

        // No item had an ID, so there are no counts to fetch and the page is committed here, in
        // the same way handleNewsPropertiesResult commits it.
        if (TextUtils.isEmpty(newsIds)) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // No-data state only when both the buffer and the adapter are empty; otherwise the
            // buffer is handed over, flagged as first page when pageIndex is 1.
            if (newsItems.size() == 0 && newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                newsAdapter.updateItems(pageIndex == 1, newsItems);
                newsItems.clear();
            }
            if (newsAdapter.getItemCount() >= total) {
                recyclerView.setNoMore(true);
            }
            pageIndex++;
        } else {
            NewsPropertiesParams params = new NewsPropertiesParams();
            params.setContentIds(newsIds);
            // The page stays in newsItems until handleNewsPropertiesResult, or the properties
            // branch of handleError, commits it.
            newsPresenter.requestNewsPropertiesResult(params);
        }
    }


    private void initHeader() {
        if (headerView == null)
            headerView = View.inflate(context, R.layout.news_flash_header, null);
        ImageView ivImg = headerView.findViewById(R.id.iv_img);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        TextView tvDesc = headerView.findViewById(R.id.tv_desc);
        tvTitle.setText(styleCardBean.getTitle());
        tvDesc.setText(styleCardBean.getDescription());
        // The image view is sized and loaded only when the card has a head image; otherwise it is
        // left as inflated.
        if (!TextUtils.isEmpty(styleCardBean.getHeadImg())) {
            AspectRatioHelper.getInstance().setImageHeightByTypeWithMargin(context, ivImg, 7, 0);
            ImageLoader2.loadImage(0, context, ivImg, styleCardBean.getHeadImg());
        }
        // The header lives in the wrapper adapter, not in newsAdapter, so
        // newsAdapter.getItemCount() counts news items only.
        wrapperAdapter.addHeaderView(headerView);

    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // pageIndex was already advanced by the last commit, so this fetches the next page.
        requestNewsList();
    }


    /**
     * 刷新数据
     */
    private void refresh() {
        // Back to page 1, so the next commit passes the first-page flag to updateItems; this also
        // clears a no-more state set by an earlier last page.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        requestNewsList();
    }

    /**
     * Callbacks of NewsFragmentWrapper.View that this screen does not act on are left empty.
     */
    @Override
    public void handleInstituteList(MyInstituteResponse myInstituteResponse) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // total and version are taken from every response, an empty one included.
        total = result.getTotal();
        version = result.getVersion();
        if (result.getList() != null && result.getList().size() > 0) {
            // Only the latest page is buffered; an earlier uncommitted buffer is dropped.
            newsItems.clear();
            newsItems.addAll(result.getList());
            processNewsList(result);
        } else {
            // Empty page: the pull or load indicator stops here, because no properties request
            // will follow.
            recyclerView.refreshComplete(pageSize);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The no-data state needs both no news items and no header view; when content is
            // shown, an empty first page turns off load-more instead.
            if (newsAdapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                if (pageIndex == 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        // For each live-status entry, adapter items whose ID equals its channel ID, whose
        // contentType is 22 or 23 and that have a radio-television bean get its program name. Only
        // items already in newsAdapter are searched, not the newsItems buffer.
        List<NewsLiveProgramResponse> list = response.getList();
        if (list != null && list.size() > 0) {
            for (NewsLiveProgramResponse bean : list) {
                for (int i = 0; i < newsAdapter.getItems().size(); i++) {
                    //对比频道ID，获取状态
                    if (bean != null &&
                            TextUtils.equals(bean.getChannelId(), newsAdapter.getItems().get(i).getId())
                            && (newsAdapter.getItems().get(i).getContentType() == 22 ||
                            newsAdapter.getItems().get(i).getContentType() == 23) &&
                            newsAdapter.getItems().get(i).getRadioTelevisionBean() != null) {
                        // 获取直播状态，即将直播或正在直播
                        newsAdapter.getItems().get(i).getRadioTelevisionBean().setLiveProgramName(bean.getLiveProgramName());
                    }
                }

            }
            // One full refresh after all matches rather than one per item.
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult responses) {
        // Counts are matched case-insensitively by content ID; the inner break stops at the first
        // match, so when an ID repeats within a page, only its first occurrence gets counts.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        List<NewsPropertiesBean> list = responses.getList();
        if (list != null && !list.isEmpty()) {
            for (NewsPropertiesBean bean : list) {
                for (int i = 0; i < newsItems.size(); i++) {
                    //对比内容ID，更新评论数和访问数
                    if (bean != null && newsItems.get(i).getId() != null && newsItems.get(i).getId().equalsIgnoreCase(bean.getContentId())) {
                        newsItems.get(i).setCommentCount(bean.getCommentCount());
                        newsItems.get(i).setVisitCount(bean.getVisitCount());
                        break;
                    }
                }

            }
        }
        // Commit: the buffer goes to the adapter and is cleared. E.g. with total 25 and the
        // adapter now holding 25 items, load-more is switched off; pageIndex still advances.
        if (newsItems.size() == 0 && newsAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            newsAdapter.updateItems(pageIndex == 1, newsItems);
            newsItems.clear();
        }
        if (newsAdapter.getItemCount() >= total) {
            recyclerView.setNoMore(true);
        }
        pageIndex++;
    }

    @Override
    public void handleError(boolean isShow, String handleName, int errorCode, String msg) {
        // Errors are routed by the failing logic's class name. A failed channel-info lookup still
        // requests the list, with jsonPath left as the card gave it.
        if (RequestChannelInfoLogic.class.getName().equalsIgnoreCase(handleName)) {
            requestNewsList();
        }
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(handleName)) {
            recyclerView.refreshComplete(pageSize);
            // With nothing on screen the full-page network error shows; otherwise a tap on the
            // footer's network-error hint retries the same page through loadMore.
            if (newsAdapter.getItemCount() <= 0) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                recyclerView.setOnNetWorkErrorListener(this::loadMore);
            }
            ToastUtils.showShort(msg);
        }
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(handleName)) {
            recyclerView.refreshComplete(pageSize);
            // If the properties call fails, the page is still shown, without updated counts, and
            // the next load asks for the following page.
            if (newsItems != null && !newsItems.isEmpty()) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                newsAdapter.updateItems(pageIndex == 1, newsItems);
                newsItems.clear();
                pageIndex++;
            }

        }
    }

    /**
     * 初始化标题栏及列表
     */
    private void initRecyclerView() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // New adapters are built on each call, so a rerun from onNewIntent starts from an empty
        // list.
        newsAdapter = new NewsListAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(newsAdapter);
        // Removing the old divider first keeps repeated calls from stacking dividers.
        if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = DividerUtils.createDivider();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置下拉刷新样式及提示语
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.solmelio.gansu.common.R.drawable.ic_pulltorefresh_arrow);
        // 设置底部加载样式
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(
                getString(com.solmelio.gansu.common.R.string.list_footer_loading),
                getString(com.solmelio.gansu.common.R.string.list_footer_end),
                getString(com.solmelio.gansu.common.R.string.list_footer_network_error));
        // 加载更多监听
        recyclerView.setOnLoadMoreListener(this::loadMore);
        // 刷新监听
        recyclerView.setOnRefreshListener(this::refresh);
        // 点击监听
        newsAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                NavigationUtils.openNewsItemDefault((NewsItemBean) item);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // While a video is fullscreen, back only leaves fullscreen and the activity stays open.
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped only when no floating window is showing, so a video in the floating
        // window keeps playing after this screen closes.
        if (!FloatWindowUtils.isFloatShowing()) {
            PdmiVideoManager.stopCurrent();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the full setup with the new intent, creating new adapters but reusing the
        // existing header view. The new card starts at page 1 with loading more allowed again.
        setIntent(intent);
        pageIndex = 1;
        recyclerView.setNoMore(false);
        // initData injects from getIntent(), so the setIntent call above is what lets the new
        // card's extras take effect.
        initData();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Video playback pauses and resumes with the activity.
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PdmiVideoManager.resumeVideo();
    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {

    }

    @Override
    public void handleHot24Response(Hot24ListBean hot24Bean, Hot24Params params) {

    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse responses) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {
        // A null response keeps the card's empty jsonPath; the list is requested either way.
        if (response != null) {
            jsonPath = response.getJsonPath();
        }
        requestNewsList();
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {

    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.newsPresenter = presenter;
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams followMediaParams) {

    }
}
