/*
 * Shows a paged news list for the channel taken from the injected `styleCardBean`, under a
 * collapsing header image. `initData` injects the extras, builds the list and asks the presenter
 * for page 1. The presenter answers through `handleNewsListResponse` or `handleError`. Successful
 * pages go through `appendNewsItems`, which fills the adapter and advances `pageIndex`, and the
 * load-more footer then requests the next page with the same params. An app-bar offset listener
 * switches the toolbar and status bar between a transparent and an opaque look. A scroll listener
 * writes the first visible item's date into the title, and shared video playback follows the
 * activity lifecycle.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.RequestNewsListLogic;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.NewsListPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.TodayNewsAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/NewsFlashActivity")
public class NewsFlashActivity extends BaseActivity<NewsListPresenter> implements NewsListWrapper.View {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.title_bg)
    ImageView mIvBg;
    @BindView(R2.id.left_btn_normal)
    ImageButton ibCloseNormal;

    /**
     * Wraps `newsAdapter` so `LRecyclerView` can add its header and footer rows around the news
     * rows.
     */
    protected LRecyclerViewAdapter wrapperAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration footerView;

    @Autowired
    String contentId;
    @Autowired(name = "styleCardBean")
    StyleCardBean styleCardBean;

    private NewsContentListParams requestParams;
    /**
     * The total reported by the latest response; once the adapter holds at least this many rows,
     * the footer switches to "no more".
     */
    private int totalCount;
    private TodayNewsAdapter newsAdapter;
    /**
     * Holds only the items of the most recent non-empty page, because each such response clears it
     * before adding.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    /**
     * Copied from `styleCardBean` in `initData`; it is sent with every page request and attached
     * to the audio info when an item is opened.
     */
    private String channelId;

    /**
     * Set once a response arrives for page 1. Until then, and while the adapter has no items, the
     * scroll listener leaves the title alone, so it never reads the adapter's items before any
     * exist.
     */
    private boolean firstPageLoaded;

    private NewsListWrapper.Presenter listPresenter;

    private long lastUpdateTime;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent before the layout is returned, which matches the
        // expanded state the offset listener later keeps.
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        StatusBarUtils.refreshStatusBar(this);
        return R.layout.activity_news_flash_more;
    }

    private void followMedia(String mediaId, boolean isFollow) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
    }

    /**
     * 设置Presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(NewsListWrapper.Presenter presenter) {
        // Once a presenter is set here, `loadNewsList` uses it instead of creating its own.
        this.listPresenter = presenter;
    }

    /**
     * The presenter is created on first use if none was set. The params object is reused for every
     * page: pageIndex is sent as the page number and pageSize as the page size.
     */
    private void loadNewsList() {
        if (null == listPresenter) {
            listPresenter = new NewsListPresenter(context, this);
        }
        if (null == requestParams) {
            requestParams = new NewsContentListParams();
        }

        requestParams.setChannelId(channelId);
        requestParams.setPageNum(pageIndex);
        requestParams.setPageSize(pageSize);
        // `pageIndex` is not changed here; only `appendNewsItems` advances it, so a failed or
        // empty request leaves the next call asking for the same page.
        listPresenter.requestNewsList(requestParams);
    }

    private void updateSubscribeState(String dataId, boolean subcribeState) {
        // Only rows flagged as subscribe rows are checked. Each one whose media id equals `dataId`
        // gets 1 or 0 and is redrawn at its own index, so several matching rows are all updated.
        if (newsItems == null || newsItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < newsItems.size(); i++) {
            NewsItemBean bean = newsItems.get(i);
            if (bean.isSubscribe()) {
                MediaBean mediaBean = bean.getMediaBean();
                if (dataId.equals(mediaBean.getMediaId())) {
                    mediaBean.setIsSubScribe(subcribeState ? 1 : 0);
                    newsAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The ids string only serves as a test that at least one item has a non-empty id. For example,
     * ids "a", "" and "b" build "a,b," and trimming gives "a,b". If every id is empty, the adapter
     * is left alone and `pageIndex` stays put.
     */
    private void appendNewsItems(NewsContentResult newsContentResult) {
        String contentIds = "";
        for (NewsItemBean item : newsContentResult.getList()) {
            if (!TextUtils.isEmpty(item.getId())) {
                contentIds += item.getId() + ",";
            }
        }
        if (contentIds.length() > 0) {
            contentIds = contentIds.substring(0, contentIds.length() - 1);
        }

        if (!TextUtils.isEmpty(contentIds)) {
            // The empty view is hidden first, so it stays hidden unless the no-data check below
            // turns it back on.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (newsItems.size() == 0 && newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);

            } else {
                // The first argument is true only for page 1. The adapter receives `newsItems`,
                // which at this point holds just this page.
                newsAdapter.updateItems(pageIndex == 1, newsItems);
            }
            // For example, with `totalCount` 25, the footer stops offering more once the adapter
            // reports 25 or more items.
            if (newsAdapter.getItemCount() >= totalCount) {
                recyclerView.setNoMore(true);
            }
            pageIndex++;
        }
    }

    @Override
    public void handleError(boolean isPullDown, String wrapperName, int errorCode, String tips) {
        // Only errors from the news-list request are handled here; errors reported under any other
        // wrapper name are ignored.
        if (RequestNewsListLogic.class.getName().equalsIgnoreCase(wrapperName)) {
            // Ends the footer's loading state whether or not rows already exist.
            recyclerView.refreshComplete(pageSize);
            if (newsAdapter.getItemCount() <= 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                // The list keeps what it already shows. Tapping the network-error footer asks
                // again for the same page, since pageIndex was not advanced.
                recyclerView.setOnNetWorkErrorListener(() -> loadNextPage());
            }
            ToastUtils.showShort(tips);
        }

    }

    @Override
    public void handleNewsListResponse(NewsContentResult newsContentResult) {
        // The total is taken from every response, so a later page can change the point at which
        // loading stops.
        totalCount = newsContentResult.getTotal();
        if (pageIndex == 1) {
            // Set for page 1 even when that page is empty, which lets the scroll listener run;
            // that listener still checks separately for an empty adapter.
            firstPageLoaded = true;
        }
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            // Replaces rather than adds, so `newsItems` never grows across pages.
            newsItems.clear();
            newsItems.addAll(newsContentResult.getList());
            recyclerView.refreshComplete(pageSize);
            appendNewsItems(newsContentResult);
        } else {
            recyclerView.refreshComplete(pageSize);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty page with no rows shown means no data. With rows already shown, an empty
            // page 1 stops load-more, while an empty later page does not.
            if (newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                if (pageIndex == 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Must run first, because the next line reads `styleCardBean` from the intent.
        ARouter.getInstance().inject(this);
        channelId = styleCardBean.getChannelId();

        // The adapter has to exist before `loadNewsList`, since both response handlers call into
        // `newsAdapter`.
        initRecyclerView();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        // With no header image URL, a bundled drawable is used; the same drawable also serves as
        // placeholder and error image when a URL is loaded.
        if (TextUtils.isEmpty(styleCardBean.getHeadImg())) {
            mIvBg.setBackgroundResource(R.drawable.ic_news_flash_bg);
        } else {
            ImageLoader2.loadImageWithTargetSize(0, mIvBg.getContext(), mIvBg, styleCardBean.getHeadImg(), 0, null, R.drawable.ic_news_flash_bg, R.drawable.ic_news_flash_bg);
        }

        loadNewsList();

        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar below the status bar, because the window is laid out under the
        // transparent status bar.
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        toolbar.setLayoutParams(layoutParams);

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int showTotalRange = appBarLayout.getTotalScrollRange();
                // Example: a range of 300 with an offset of -150 gives 0.5, which keeps the
                // toolbar hidden, and -300 gives 1, which shows it. A range of 0 with offset 0
                // gives NaN in float division, which fails `>= 1` and takes the expanded branch.
                float scale = (float) Math.abs(i) / showTotalRange;
                if (scale >= 1) {
                    // Fully collapsed: uses the dark back arrow and gives the status bar and
                    // toolbar the same solid color.
                    leftBtn.setImageResource(R.drawable.ic_left_back_black);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.login_register_bg));
                    StatusBarUtils.refreshStatusBar(activity);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.login_register_bg));
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    // Not fully collapsed: hides the toolbar and keeps the status bar transparent
                    // over the header image.
                    toolbar.setVisibility(View.INVISIBLE);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#00000000"));
                    StatusBarUtils.refreshStatusBar(activity);
                }
            }
        });

        ibCloseNormal.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // When a video was in fullscreen and `exitFullscreen` reports it, the back press is
        // consumed and the activity stays open.
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    private void initRecyclerView() {
        leftBtn.setOnClickListener((v) -> {
            finish();
        });
        newsAdapter = new TodayNewsAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // Pull-to-refresh is turned off, so after the first request new pages come in through the
        // load-more footer.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        // The three strings are the footer's texts for loading, end of list and network error.
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));

        recyclerView.setOnLoadMoreListener(() -> loadNextPage());
        recyclerView.setOnRefreshListener(() -> refreshNewsList());
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Only rows that contain a video player are checked.
                PdmiVideoPlayer player = view.findViewById(R.id.video_play);
                if (player != null && !player.isIfCurrentIsFullscreen()) {
                    // While any fullscreen video is showing, attaching rows never stops playback.
                    boolean fullScreen = PdmiVideoManager.isFullScreenShowing(activity);
                    if (fullScreen) {
                        return;
                    } else {
                        boolean currentPlaying = player.isInPlayingState();
                        if (currentPlaying) {
                            // A newly attached row whose player reports a playing state stops the
                            // current video.
                            PdmiVideoManager.stopCurrent();
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        newsAdapter.setItemClickListener((position, item) -> {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            // The audio info carries this activity's channel id along with the opened item.
            AudioBean audioBean = new AudioBean(2);
            audioBean.setChannelId(channelId);
            NavigationUtils.openNewsItemWithAudio(newsItemBean, audioBean);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips work until page 1 has answered and the adapter has rows, so the lookups
                // below have an item to read.
                if (!firstPageLoaded || newsAdapter.getItems().isEmpty()) {
                    return;
                }
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Uses the first visible position minus one when it is above 1, and 0
                    // otherwise. For example, 0 and 1 give 0, 2 gives 1 and 5 gives 4.
                    int position = layoutManager.findFirstVisibleItemPosition() != 0 && layoutManager.findFirstVisibleItemPosition() > 1 ? layoutManager.findFirstVisibleItemPosition() - 1 : 0;
                    int visibleType = newsAdapter.getItems().get(position).getContentType();
                    // show the publish date of the first visible item in the title
                    if (visibleType >= 6 && visibleType != 8 && visibleType != 9 && visibleType != 10) {
                        if (visibleType == 6) {
                            titleTv.setText(DateUtils2.formatDayOrDate(newsAdapter.getItems().get(position).getTopicBean().getPublishTime()));
                        } else if (visibleType == 7) {
                            titleTv.setText(DateUtils2.formatDayOrDate(newsAdapter.getItems().get(position).getLiveBean().getPublishTime()));
                        } else if (visibleType == 11 || visibleType == 13 || visibleType == 14 || visibleType == 15 ||
                                visibleType == 17) {
                            titleTv.setText(DateUtils2.formatDayOrDate(newsAdapter.getItems().get(position).getMediaBean().getPublishTime()));
                        }
                    } else {
                        titleTv.setText(DateUtils2.formatDayOrDate(newsAdapter.getItems().get(position).getArticleBean().getPublishTime()));
                    }
                }
            }
        });
    }

    private void loadNextPage() {
        // Requests whatever page `pageIndex` now names; a page that failed is asked for again
        // because the index was not advanced.
        loadNewsList();
    }

    private void refreshNewsList() {
        // Resets paging and re-enables the footer before asking for page 1 again.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        loadNewsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback in the shared video manager follows the activity lifecycle: it resumes here,
        // pauses in `onPause` and stops in `onDestroy`.
        PdmiVideoManager.resumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PdmiVideoManager.stopCurrent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData injects from getIntent and builds a new, empty adapter, so the new card starts
        // at page 1 with loading more allowed again.
        setIntent(intent);
        pageIndex = 1;
        recyclerView.setNoMore(false);
        initData();
    }
}
