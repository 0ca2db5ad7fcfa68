/*
 * Shows a channel's recommended news feed under a carousel header, with pull-to-refresh and paged
 * loading. A refresh can first fetch version stamps, then requests the carousel and the style
 * cards. The style-card reply starts page 0, which requests pinned items and recommended items
 * together and merges them once both have arrived or failed. Later pages append only recommended
 * items, and pinned items marked frozen are inserted at their sort slot once the list is long
 * enough. Card rows are tracked by adapter index so their holders can follow the list's scroll and
 * follow events, while shared loading flags decide when the empty or error layout appears.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.BannerImageLoader2;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.LogoutButtonStyler;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsDataLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsLogic;
import com.solmelio.gansu.dao.logic.news.RequestTopNewsLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.RecommNewsPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.news.RecommNewsWrapper;
import com.solmelio.gansu.news.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐资讯列表
 */
@Route(path = "/news/fragment/RecommFragment")
public class RecommFragment extends BaseRecyclerViewFragment implements RecommNewsWrapper.View, OnBannerListener, BaseItemAdapter.ItemViewClickListener { //支持下拉刷新和上拉更多,显示轮播图
    /**
     * Bundle key under which newInstance stores the channel; createAdapter and loadFirstPage read
     * the channel back from it.
     */
    private static final String CHANNEL_KEY = "channel";
    /**
     * Created lazily in loadFirstPage or toggleFollow, or supplied through setPresenter. Every
     * request goes through it, and its replies come back through the handle methods below.
     */
    private RecommNewsWrapper.Presenter presenter;

    /**
     * Looked up from bannerView each time refreshBanner runs, so it stays null until the first
     * carousel reply; patternChange checks it before resizing text.
     */
    Banner banner;
    /**
     * Inflated once by initBannerView and added as a header in handleBannerResult; the
     * header-count checks keep it from being added twice.
     */
    private View bannerView;
    /**
     * Image and title lists handed to the banner. handleBannerResult clears them on every reply,
     * and an empty image list makes refreshBanner hide the banner.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * Adapter indices of style-card rows for each card type, used to reach their holders on scroll
     * or follow events. Inserts and removals shift rows, so updateCardPositions rebuilds these
     * lists after each change.
     */
    private List<Integer> cardType4Positions = new ArrayList<>();
    private List<Integer> cardType2Positions = new ArrayList<>();
    private List<Integer> cardType3Positions = new ArrayList<>();
    private List<Integer> cardType5Positions = new ArrayList<>();
    private List<Integer> cardType6Positions = new ArrayList<>();

    /**
     * Recreated on every loadFirstPage call.
     */
    LocalCacheRepository dataHelper;
    private ChannelBean channel;
    /**
     * Makes the first page-0 recommendation request of this fragment send reload type 1;
     * requestRecommNews clears it after that one request.
     */
    private boolean firstLoad = true;
    /**
     * Both are set in requestBannerData, and each reply or error clears its own flag. The error or
     * empty layout is shown only when the other request has also finished, so one failure does not
     * hide content the other delivers.
     */
    private boolean recommLoading = false;
    private boolean bannerLoading = false;
    /**
     * Starts as an empty response so requestBannerData can read its stamps before any version
     * reply; it is replaced only by a non-null reply.
     */
    private NewsVersionResponse versionResponse = new NewsVersionResponse();
    /**
     * Pinned items for page 0. mergeResults and handleFrozenAndLiveStreams remove items from this
     * list as they place them, so leftovers wait for a later page.
     */
    private NewsContentResult topResult;
    private NewsContentResult recommResult;
    /**
     * Never shown itself; filterNewsItems only copies card contents from it into matching pinned
     * cards.
     */
    private NewsContentResult styleCardResult;
    private NewsContentResult bannerResult;
    /**
     * Page 0 is merged only when both flags are true; reloadFirstPage resets them before each new
     * page 0.
     */
    private boolean topLoaded;
    private boolean recommLoaded;
    private RecommNewsParams recommParams;

    /**
     * Ids of pinned items collected during the page-0 merge. They are sent only with the page-1
     * request, so the server can leave those items out, and are cleared on every page-0 request.
     */
    private List<GetNewsRecommmentDataParams.ExcludeIdsBean> excludeIds = new ArrayList<>();
    /**
     * Card type 5 rows split by showType, filled only by updateCardPositions and scrolled with
     * view types 2051 and 2052.
     */
    private List<Integer> cardType5PlainPositions = new ArrayList<>();
    private List<Integer> cardType5ShowTypePositions = new ArrayList<>();

    @Override
    public void OnBannerClick(int position) {
        // The banner position is used directly as an index into the saved bannerResult list.
        AudioBean audioBean = new AudioBean(1);
        NewsItemBean newsItemBean = bannerResult.getList().get(position);
        NavigationUtils.openNewsItemWithAudio(newsItemBean, audioBean);
    }

    /**
     * Stores the channel as a parcelable argument. onRefresh and the request methods dereference
     * the channel, so it must be non-null.
     */
    public static RecommFragment newInstance(ChannelBean channelBean) {
        RecommFragment fragment = new RecommFragment();

        Bundle args = new Bundle();
        args.putParcelable(CHANNEL_KEY, channelBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // The channel is read here as well as in loadFirstPage, because createAdapter can run
        // before loadFirstPage.
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable(CHANNEL_KEY);
        }

        // The adapter is kept across view recreation, and the list mode is set only when the
        // adapter is first created.
        if (adapter == null) {
            adapter = new NewsListAdapter(context);
            ((NewsListAdapter) adapter).setListMode(107);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Guarded because this method can run again on the same instance, and EventBus throws if
        // one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setItemViewClickListener(this);
        // The wrapper adds header and footer support; its header count later tells whether the
        // banner header has been added.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Load-more requests listPageIndex, which mergeResults advances only after it shows a
        // non-empty page.
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);
        emptyLayout.setOnLayoutClickListener(this);
        initialized = true;
        // When a row with a video player is attached while that player is still playing and not
        // fullscreen, the current video is stopped. The early return leaves playback alone while a
        // fullscreen player is on screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                PdmiVideoPlayer gsyVideoPlayer = view.findViewById(R.id.video_view);
                if (gsyVideoPlayer != null) {
                    if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                        if (PdmiVideoManager.isFullScreenShowing(activity)) {
                            return;
                        }
                        if (gsyVideoPlayer.isInPlayingState()) {
                            PdmiVideoManager.stopCurrent();
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Only inflates the banner view here; it becomes a header when the first carousel reply
        // arrives.
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            initBannerView();
        }
    }

    @Override
    protected void loadFirstPage() {
        // The presenter may already exist from setPresenter or toggleFollow.
        if (null == presenter) {
            presenter = new RecommNewsPresenter(context, this);
        }
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable(CHANNEL_KEY);
        }
        // The loading layout stays up until a carousel or feed reply hides it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        dataHelper = new LocalCacheRepository(AppContext.getContext());
        // requestBannerData also requests the style cards, and their reply starts page 0, so the
        // feed always waits for the style cards.
        requestBannerData();
        initListeners();
    }

    private void initListeners() {
        itemDecoration = DividerUtils.createDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        // Each vertical scroll passes dy on to the card holders. The codes 2051 and 2052 tell
        // apart the two card-5 layouts, matching the split made in updateCardPositions.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateCardScroll(dy, 202, cardType2Positions);
                updateCardScroll(dy, 203, cardType3Positions);
                updateCardScroll(dy, 204, cardType4Positions);

                updateCardScroll(dy, 2051, cardType5PlainPositions);
                updateCardScroll(dy, 2052, cardType5ShowTypePositions);

                updateCardScroll(dy, 206, cardType6Positions);
            }
        });
    }

    @Override
    protected void loadMore() {
        // listPageIndex already holds the next page, because mergeResults increments it after each
        // non-empty page.
        requestRecommNews(listPageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // The first-index check skips the loop when even the lowest recorded row is beyond the
        // adapter. Each index is still checked, because rows may have been removed. Card-4 holders
        // are found by view type 204 and a key built from the item's stored position and id, and
        // updateSubscribeState then updates the ordinary rows.
        if (cardType4Positions.size() > 0 && adapter.getItemCount() > cardType4Positions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < cardType4Positions.size(); i++) {
                if (newsListAdapter.getItemCount() > cardType4Positions.get(i)) {
                    NewsItemBean newsItemBean =
                            newsListAdapter.getItems().get(cardType4Positions.get(i));
                    newsListAdapter.
                            getSubRecommendHolder(204,
                                    newsItemBean.getPosition() + newsItemBean.getId())
                            .setStauts(event.getMediaId(), event.getIsSubscribe());
                }
            }
        }
        NewsListUtils.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, adapter);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // After a successful follow, every row for that media is marked as followed.
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleBannerResult(NewsContentResult newsChannelResult) {
        // The loading layout is hidden as soon as the carousel arrives, even if the feed is still
        // loading.
        bannerLoading = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bannerResult = newsChannelResult; //保存轮播图 点击时展示资讯列表或轮播图对应的资讯
        bannerImages.clear();
        bannerTitles.clear();
        // With a null or empty list, both lists stay cleared, so refreshBanner hides the banner.
        if (newsChannelResult.getList() != null && newsChannelResult.getList().size() > 0) {
            bannerImages = NewsListExtractor.getCarouselImgs(newsChannelResult);
            bannerTitles = NewsListExtractor.getNonNullTitleList(newsChannelResult);
        }
        // The first reply inflates the view, fills the banner and then adds it as a header. Later
        // replies only refill it.
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            initBannerView();
            refreshBanner();
            wrapperAdapter.addHeaderView(bannerView);
        } else
            refreshBanner();
        // The empty layout appears only when the feed request has finished, the carousel is empty
        // and the list has no rows.
        if (!recommLoading && (newsChannelResult.getList() == null || newsChannelResult.getList().isEmpty()) && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean forceShowError, String requestName, int errorCode, String throwable) {
        // requestName is the class name of the failing logic, compared ignoring case.
        if (RequestBannerResultLogic.class.getName().equalsIgnoreCase(requestName)) {
            bannerLoading = false;
            // The error layout is shown only if the feed request has also finished.
            if (!recommLoading) {
                super.handleError(errorCode, throwable);
            }
        } else if (RequestRecommNewsLogic.class.getName().equalsIgnoreCase(requestName)) {
            recommLoading = false;
            if (!bannerLoading) {
                super.handleError(errorCode, throwable);
            }
        } else if (NewsVersionLogic.class.getName().equalsIgnoreCase(requestName)) {
            // A failed version request still loads the carousel, using the stamps held in
            // versionResponse.
            requestBannerData();
        } else if (RequestNewsStyleCardLogic.class.getName().equalsIgnoreCase(requestName)) {
            // A failed style-card request still starts page 0, and filterNewsItems then uses
            // whatever styleCardResult is already held.
            reloadFirstPage();
        } else if (RequestTopNewsLogic.class.getName().equalsIgnoreCase(requestName)) {
            // A failed pinned request counts as loaded, so the page-0 merge is not blocked;
            // topResult keeps its previous value.
            topLoaded = true;
            mergeResults();

        } else if (RequestRecommNewsDataLogic.class.getName().equalsIgnoreCase(requestName)) {
            // On later pages only the load-more is completed; the previous recommResult is not
            // merged again.
            recommLoaded = listPageIndex == 0;
            if (recommLoaded)
                mergeResults();
            else
                recyclerView.refreshComplete(listPageSize);
        } else
            super.handleError(errorCode, throwable);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        // Matches each program to rows whose id equals the program's channel id, only for rows of
        // content type 22 or 23 that carry a radio-TV bean. The adapter is notified once after all
        // matches.
        List<NewsLiveProgramResponse> newsLiveProgramBeenList = response.getList();

        if (newsLiveProgramBeenList != null && newsLiveProgramBeenList.size() > 0) {
            for (NewsLiveProgramResponse newsLiveProgramResponse : newsLiveProgramBeenList) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (newsLiveProgramResponse != null &&
                            TextUtils.equals(newsLiveProgramResponse.getChannelId(), ((NewsItemBean) adapter.getItems().get(i)).getId())
                            && (((NewsItemBean) adapter.getItems().get(i)).getContentType() == 22 || ((NewsItemBean) adapter.getItems().get(i)).getContentType() == 23)
                            && ((NewsItemBean) adapter.getItems().get(i)).getRadioTelevisionBean() != null) {
                        ((NewsItemBean) adapter.getItems().get(i)).getRadioTelevisionBean().setLiveProgramName(newsLiveProgramResponse.getLiveProgramName());
                    }

                }
            }
            // The adapter is notified only when the reply has at least one program.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse newsVersionResponse) {
        // A null reply keeps the previous stamps; the carousel is requested either way.
        if (newsVersionResponse != null)
            versionResponse = newsVersionResponse;
        requestBannerData();
    }

    @Override
    public void handleRecommDataResult(NewsContentResult newsChannelResult) {
        // Replies that arrive after the fragment is detached are ignored, because mergeResults
        // uses views and string resources.
        if (isAdded()) {
            recommLoaded = true;
            recommResult = newsChannelResult;
            recommLoading = false;
            mergeResults();
        }
    }

    @Override
    public void handleRecommNewsResult(NewsContentResult newsChannelResult) {
        recommLoading = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> newsList = new ArrayList<>();
        // Page 0 replaces the whole list, so old card-4 indices are dropped; the other card lists
        // are not cleared here.
        if (listPageIndex == 0) {
            cardType4Positions.clear();
        }
        if (newsChannelResult.getList() != null && !newsChannelResult.getList().isEmpty()) {
            for (int i = 0; i < newsChannelResult.getList().size(); i++) {
                NewsItemBean newsItemBean = newsChannelResult.getList().get(i);
                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                // Content type 20 rows are style cards, and any card whose content list is null or
                // empty is dropped.
                if (newsItemBean.getContentType() == 20) {
                    // The stored position counts the reply index, including dropped cards, and
                    // becomes part of the holder key used on scroll.
                    newsItemBean.setPosition(adapter.getItemCount() + i);
                    // Indices are computed before updateItems, so on a later page the item count
                    // plus the rows kept so far is the row's absolute index. For example, 20 items
                    // already shown and 3 rows kept gives 23. On page 0 the list is replaced, so
                    // the count is not added.
                    int index = (listPageIndex == 0 ? 0 : adapter.getItemCount()) + newsList.size();
                    if (styleCardBean.getCardType() == 4) {
                        if (styleCardBean.getContentList() == null || styleCardBean.getContentList().isEmpty())
                            continue;
                        if (!cardType4Positions.contains(index)) {  //找到4卡位置
                            cardType4Positions.add(index);
                        }
                        newsList.add(newsItemBean);
                        continue;
                    } else {
                        if (styleCardBean.getContentList() == null || styleCardBean.getContentList().isEmpty())
                            continue;
                        if (styleCardBean.getCardType() == 2) {
                            if (!cardType2Positions.contains(index)) {  //找到2卡位置
                                cardType2Positions.add(index);
                            }
                        } else if (styleCardBean.getCardType() == 3) {
                            if (!cardType3Positions.contains(index)) {  //找到3卡位置
                                cardType3Positions.add(index);
                            }
                        } else if (styleCardBean.getCardType() == 5) {
                            if (!cardType5Positions.contains(index)) {  //找到5卡位置
                                cardType5Positions.add(index);
                            }
                        } else if (styleCardBean.getCardType() == 6) {
                            if (!cardType6Positions.contains(index)) {  //找到6卡位置
                                cardType6Positions.add(index);
                            }
                        }

                        newsList.add(newsItemBean);
                    }
                } else {
                    newsList.add(newsItemBean);
                }

            }
            // The tip reports the size of the whole reply, including any dropped cards.
            showRefreshTip(getString(R.string.news_refresh_complete, getString(R.string.app_name),
                    newsChannelResult.getList() != null ? newsChannelResult.getList().size() : 0));
            // Page 0 replaces the list; other pages append to it.
            adapter.updateItems(listPageIndex == 0, newsList);
        } else {
            // An empty reply ends paging.
            recyclerView.setNoMore(true);
            showRefreshTip(getString(R.string.news_refresh_no_content));
            adapter.updateItems(listPageIndex == 0, newsChannelResult.getList());
        }
        // The empty layout needs no rows, no banner header and no carousel request still in
        // progress.
        if (!bannerLoading && adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }

        if (newsChannelResult != null && newsChannelResult.getList() != null && newsChannelResult.getList().size() > 0) {
            // Builds a comma-separated id list of live rows. For example, ids "a" and "b" give
            // "a,b," and the trailing comma is cut to "a,b".
            String ids = "";
            for (NewsItemBean newsItemBean : newsChannelResult.getList()) {
                if (!TextUtils.isEmpty(newsItemBean.getId()) && (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23)) {
                    ids = ids + newsItemBean.getId() + ",";
                }
            }
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
            if (!TextUtils.isEmpty(ids)) {
                NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
                newsLiveProgramParams.setChannelIds(ids);
                presenter.requestLiveProgram(newsLiveProgramParams);
            }
        }

    }

    @Override
    public void handleStyleCardResult(NewsContentResult newsChannelResult) {   //这个结果不展示 只作为推荐资讯数据处理的依据
        // The reply only supplies card contents for pinned items, so page 0 is reloaded for the
        // pinned cards to pick them up.
        styleCardResult = newsChannelResult;
        reloadFirstPage();
    }

    @Override
    public void handleTopDataResult(NewsContentResult newsChannelResult) {

        // Pinned items are filtered before they are stored, so mergeResults only sees cards that
        // have content.
        if (newsChannelResult != null && newsChannelResult.getList() != null)
            newsChannelResult.setList(filterNewsItems(newsChannelResult));

        topResult = newsChannelResult;
        topLoaded = true;
        recommLoading = false;
        mergeResults();

    }

    @Override
    public void itemClick(int position, Object item) {
        AudioBean bean = new AudioBean();
        bean.setFromType(0);
        NewsItemBean newsItemBean = (NewsItemBean) item;
        NavigationUtils.openNewsItemWithAudio(newsItemBean, bean);
    }

    @Override
    public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        int id = view.getId();
        // The close icon opens the shield dialog, and the row is removed only when the dialog
        // calls its listener. The card indices are then rebuilt, because the rows after it shift
        // up by one.
        if (id == R.id.iv_news_close) {
            ShieldFragment fragment = (ShieldFragment) ARouter.getInstance().build("/news/ShieldFragment")
                    .withParcelable("newsitembean", newsItemBean)
                    .navigation();
            fragment.show(getChildFragmentManager(), "ShieldFragment");
            // The position is taken at click time and used when the listener runs.
            fragment.setListener(item -> {
                adapter.removeItem(position);
                updateCardPositions();
            });
        } else if (id == R.id.follow_btn) {
            // Users without a stored user id are sent to one-key login instead of following.
            if (UserManager.getInstance().isUserIdPresent()) {
                // Only rows flagged as subscribable respond to the follow button.
                if (newsItemBean.isSubscribe()) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    // An isSubScribe value of 1 means the media is followed now, so toggleFollow
                    // cancels it. Tracking gets the new state, which is true when the tap follows
                    // the media.
                    toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.trackFollowClick(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        }
    }

    /**
     * 是否退出全屏播放
     * 相当于onbackpressed拦截
     */
    @Override
    public boolean onBackPressed() {
        // Returns true when a fullscreen player was exited, so the back press is consumed.
        return PdmiVideoManager.exitFullscreen(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter and unregisters from EventBus, pairing with the registration made in
        // initRecyclerView.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is left running while the floating window is showing.
        if (!FloatWindowUtils.isFloatWindowShowing()) {
            PdmiVideoManager.stopCurrent(); //离开当前页面释放视频
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 0. clickRetry is sent as the pull-refresh flag on the carousel and
        // style-card requests.
        listPageIndex = 0;
        clickRetry = true;
        // A channel with a version path fetches the version first. handleNewsVersionResult, or the
        // version error, then calls requestBannerData.
        if (!TextUtils.isEmpty(channel.getVersionPath())) {
            NewsVersionParams newsVersionParams = new NewsVersionParams();
            newsVersionParams.setJsonPath(channel.getVersionPath());
            presenter.requestNewsVersion(newsVersionParams);
        } else
            requestBannerData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        // The banner is resized only after it has been built and given an adapter.
        if (banner != null && banner.getAdapter() != null) {
            banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            banner.getAdapter().notifyDataSetChanged();
        }
        super.patternChange(event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback stops whenever the page is no longer visible to the user.
        if (!getUserVisibleHint()) {
            PdmiVideoManager.stopCurrent(); //离开当前页面释放视频
        }
    }

    @Override
    public void setPresenter(RecommNewsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * isFollow is the current state: true cancels the follow, false adds one.
     */
    private void toggleFollow(String mediaId, boolean isFollow) {
        if (presenter == null) {
            presenter = new RecommNewsPresenter(getContext(), this);
        }

        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());

        if (isFollow) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    private void initBannerView() {
        if (bannerView == null) {
            bannerView = View.inflate(context, R.layout.news_item_banner, null);
        }
    }

    @Override
    public boolean isHeadStatus() {
        return true;
    }

    /**
     * For each pinned item, sets its position and matches style cards by id against
     * styleCardResult. Only card types 1 to 3 take their content list from the match, and cards
     * still without content are dropped. Non-card items are always kept.
     */
    private List<NewsItemBean> filterNewsItems(NewsContentResult newsChannelResult) {
        List<NewsItemBean> newsList = new ArrayList<>();
        for (int i = 0; i < newsChannelResult.getList().size(); i++) {
            NewsItemBean newsItemBean = newsChannelResult.getList().get(i);
            // The position is the current row count plus the reply index. For example, with no
            // rows shown, three pinned items get positions 0, 1 and 2.
            newsItemBean.setPosition(adapter.getItemCount() + i);
            if (newsItemBean.getContentType() == 20) {
                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();

                if (styleCardResult != null && styleCardResult.getList() != null && !styleCardResult.getList().isEmpty()) {
                    for (int j = 0; j < styleCardResult.getList().size(); j++) {
                        NewsItemBean item = styleCardResult.getList().get(j);
                        // The first style card with the same id is used, and the loop stops there.
                        if (newsItemBean.getId().equals(item.getId())) {
                            if (styleCardBean.getCardType() >= 1 && styleCardBean.getCardType() <= 3) {
                                styleCardBean.setContentList(item.getStyleCardBean().getContentList());
                            }
                            break;
                        }
                    }
                }
                if (styleCardBean.getContentList() == null || styleCardBean.getContentList().isEmpty())
                    continue;
                newsList.add(newsItemBean);
            } else {
                newsList.add(newsItemBean);
            }
        }
        return newsList;
    }

    private void requestBannerData() {
        // Both flags are set before either request is sent, so neither reply can show the empty
        // layout too early.
        bannerLoading = true;
        recommLoading = true;
        CarouseListParams params = new CarouseListParams();
        params.setChannelId(channel.getId());
        // The carousel uses the version's C stamp, while requestStyleCards uses its S stamp.
        params.setVersion(versionResponse.getC());
        params.setCarouselJsonPath(channel.getCarouselJsonPath());
        params.setPullRefresh(clickRetry);
        presenter.requestBannerResult(params);
        // Style cards are requested right after the carousel; their reply starts page 0.
        requestStyleCards();
    }

    private void requestRecommNews(int pageNumber) {

        GetNewsRecommmentDataParams params = new GetNewsRecommmentDataParams();
        params.setPlatformId("YOUR_PLATFORM_ID");
        params.setDevId(DeviceIdUtils.getDeviceId());
        params.setUserId(UserManager.getInstance().getUserId());
        // The assignment also stores the channel's recommend code in the static
        // ApiConstants.recommendCode.
        params.setRecPosId(ApiConstants.recommendCode = channel.getRecommendCode());
        // Ten items are requested per page.
        params.setItemNumber(10);
        params.setPageNumber(pageNumber);
        // Reload type: the first page 0 of this fragment sends 1, every later page 0 sends 2, and
        // every other page sends 3. For example, a refresh after the first load sends 2, and page
        // 3 sends 3.
        if (firstLoad && pageNumber == 0) {
            params.setReloadType(1);
            firstLoad = false;
        } else {
            params.setReloadType(pageNumber == 0 ? 2 : 3);
        }
        params.setChannelName(channel.getName());
        params.setReload(pageNumber == 0);
        params.setCard(false);
        // Page 0 also requests the pinned items. The exclusions are cleared here and refilled by
        // the page-0 merge.
        if (pageNumber == 0) {
            excludeIds.clear();
            requestTopNews();
        } else if (pageNumber == 1 && excludeIds != null && excludeIds.size() > 0) {
            params.setExcludeIds(excludeIds);
        }
        presenter.requestRecommNewsDataResult(params);
    }

    /**
     * For each recorded row still inside the adapter, looks up the holder of the given view type
     * by the key made from the item's stored position and id, and passes dy to it. Missing holders
     * are skipped.
     */
    private void updateCardScroll(int dy, int viewType, List<Integer> cardPositions) {
        if (cardPositions.size() > 0 && adapter.getItemCount() > cardPositions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < cardPositions.size(); i++) {
                if (newsListAdapter.getItemCount() > cardPositions.get(i)) {
                    NewsItemBean newsItemBean =
                            newsListAdapter.getItems().get(cardPositions.get(i));
                    BaseItemHolder baseItemHolder =
                            newsListAdapter.
                                    getHolder2(viewType,
                                            newsItemBean.getPosition() + newsItemBean.getId());
                    if (baseItemHolder != null)
                        baseItemHolder.setScrollHor(dy);
                }
            }
        }
    }


    private void refreshBanner() {
        // The banner view is looked up again on every refresh.
        banner = bannerView.findViewById(R.id.banner);
        // With no images the banner is hidden, but the header view stays in place.
        if (bannerImages.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerStyle(AppThemeInstance.getInstance().getCarouselType());
            banner.setImageLoader(new BannerImageLoader2(false, AppThemeInstance.getInstance().getCarouselType()));
            banner.setOnBannerListener(this);
            banner.setTitleBg(R.drawable.bg_banner_title);
            LogoutButtonStyler.applyLogoutColor(banner.getBannerNum());
            banner.setBannerNumBg(
                    getResources().getColor(R.color.color_f9_141415),
                    getResources().getDrawable(R.drawable.banner_bg),
                    getResources().getColor(R.color.common_title),
                    getResources().getColor(R.color.color_CBCFD3),
                    getResources().getColor(R.color.color_bg_f9_141415),
                    getResources().getColor(R.color.color_bg_ff_1d1d1e)
            );
            banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            banner.update(bannerImages, bannerTitles, AppThemeInstance.getInstance().getNormalModeFlag());
        }
    }

    private void requestStyleCards() {
        NewsStyleCardParams styleCardParams = new NewsStyleCardParams();
        styleCardParams.setStyleCardJsonPath(channel.getStyleCardJsonPath());
        styleCardParams.setChannelId(channel.getId());
        styleCardParams.setVersion(versionResponse.getS());
        styleCardParams.setPullRefresh(clickRetry);
        presenter.requestStyleCardResult(styleCardParams);
    }

    /**
     * Resets both flags, so the page-0 merge waits for the new pinned and recommended replies.
     */
    private void reloadFirstPage() {
        listPageIndex = 0;
        recommLoaded = false;
        topLoaded = false;
        requestRecommNews(0);
    }

    /**
     * On page 0 this runs only once both replies are in. It puts pinned items with isTop above
     * zero first, followed by the recommendations without their pinned duplicates, and replaces
     * the list. On later pages it appends the newest recommendation page. Either way it then
     * places frozen items, asks for live program names and rebuilds the card indices.
     */
    private void mergeResults() {
        if (listPageIndex == 0) {
            if (recommLoaded && topLoaded) {
                recommLoading = false;
                List<NewsItemBean> newsList = new ArrayList<>();
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (topResult != null && topResult.getList() != null && topResult.getList().size() > 0) {
                    for (int i = 0; i < topResult.getList().size(); i++) {
                        // Each pinned id is added to the page-1 exclusions, and rows with the same
                        // id are removed from the recommendations.
                        NewsItemBean newsItemBean = topResult.getList().get(i); //结果集中 去除置顶
                        GetNewsRecommmentDataParams.ExcludeIdsBean excludeIdsBean = new GetNewsRecommmentDataParams.ExcludeIdsBean();
                        excludeIdsBean.setAppId(AppThemeInstance.getInstance().getSiteId());
                        excludeIdsBean.setContentId(newsItemBean.getId());
                        excludeIdsBean.setPlatformId("YOUR_PLATFORM_ID");
                        excludeIds.add(excludeIdsBean);
                        if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
                            for (int j = 0; j < recommResult.getList().size(); j++) {
                                if (recommResult.getList().get(j).getId().equals(newsItemBean.getId()))
                                    recommResult.getList().remove(j);
                            }
                        }
                    }
                    // Items with isTop above zero go to the top in reply order and are removed
                    // from topResult. The rest stay there for frozen placement.
                    for (Iterator<NewsItemBean> iterator = topResult.getList().iterator(); iterator.hasNext(); ) {
                        NewsItemBean newsItemBean = iterator.next();
                        if (newsItemBean.getIsTop() > 0) {
                            newsList.add(newsItemBean);
                            iterator.remove();
                        }
                    }
                }

                if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
                    int recommSize = recommResult != null && recommResult.getList() != null ?
                            recommResult.getList().size() : 0;
                    if (isAdded())
                        showRefreshTip(getString(R.string.news_refresh_complete, getString(R.string.app_name), recommSize));

                    newsList.addAll(recommResult.getList());
                } else {
                    if (isAdded())
                        showRefreshTip(getString(R.string.news_refresh_no_content));
                }
                // Page 0 replaces the list with the merged rows.
                adapter.updateItems(listPageIndex == 0, newsList);

                // The index advances only when rows are shown, so after an empty page 0, load-more
                // requests page 0 again.
                if (adapter.getItemCount() > 0) { //展示完数据之后 下次调接口pageIndex+1
                    listPageIndex++;
                }
                handleFrozenAndLiveStreams();
                if (!bannerLoading && adapter.getItemCount() == 0 && bannerTitles.size() <= 0 && bannerImages.size() <= 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }


        } else {
            // Later pages end the load-more and append only when the page has items; the index
            // then moves to the next page.
            recyclerView.refreshComplete(listPageSize);
            if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
                adapter.updateItems(listPageIndex == 0, recommResult.getList());
                listPageIndex++;
            }
            handleFrozenAndLiveStreams();
            if (!bannerLoading && adapter.getItemCount() == 0 && bannerTitles.size() <= 0 && bannerImages.size() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
        // Card indices are rebuilt after every merge, because inserted or removed rows shift them.
        updateCardPositions();
    }

    private void requestTopNews() {
        RecommNewsParams params = new RecommNewsParams();
        params.setChannelId(channel.getId());
        presenter.requestTopNewsResult(params);


    }

    private void handleFrozenAndLiveStreams() {
        if (topResult != null && topResult.getList() != null && topResult.getList().size() > 0) {
            for (Iterator<NewsItemBean> iterator = topResult.getList().iterator(); iterator.hasNext(); ) {
                NewsItemBean newsItemBean = iterator.next();
                // sort is one-based. An item is inserted only when it is frozen and its slot
                // already exists, and it is then removed so it is placed once. For example, sort
                // 15 with 10 rows is skipped; after page 1 brings 20 rows, it is inserted at index
                // 14.
                int sort = newsItemBean.getSort() - 1;
                if (sort >= 0 && sort < adapter.getItems().size() && newsItemBean.getIsFreeze() == 1) {
                    adapter.addItem(sort, newsItemBean); //添加到相应的位置
                    iterator.remove();
                }
            }
        }

        // Live rows of type 22 or 23 in the latest recommendation page get their program names
        // requested, using the same comma-joined id list as handleRecommNewsResult.
        if (recommResult != null && recommResult.getList() != null && recommResult.getList().size() > 0) {
            String ids = "";
            for (NewsItemBean newsItemBean : recommResult.getList()) {
                if (!TextUtils.isEmpty(newsItemBean.getId()) && (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23)) {
                    ids = ids + newsItemBean.getId() + ",";
                }
            }
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
            if (!TextUtils.isEmpty(ids)) {
                NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
                newsLiveProgramParams.setChannelIds(ids);
                presenter.requestLiveProgram(newsLiveProgramParams);
            }
        }
    }

    /**
     * Page 0 shows the message for 2000 ms in the given colors; other pages just end the
     * load-more.
     */
    private void showRefreshTip(String str) {
        if (listPageIndex == 0) {
            recyclerView.refreshComplete(listPageSize, str,
                    androidx.core.content.ContextCompat.getColor(context, R.color.color_4385f4),
                    androidx.core.content.ContextCompat.getColor(context, R.color.color_d7e8fa), 2000L);
        } else
            recyclerView.refreshComplete(listPageSize);
    }

    /**
     * Recomputes every card index from the adapter's current items. It must run after any insert
     * or removal, because indices shift. The lists are cleared first, and contains() keeps an
     * index from being added twice. Card type 5 is split by showType
     * "2" into a list scrolled as 2052; all others go to the one scrolled as 2051.
     */
    private void updateCardPositions() {
        cardType3Positions.clear();
        cardType2Positions.clear();
        cardType4Positions.clear();
        cardType6Positions.clear();
        cardType5PlainPositions.clear();
        cardType5ShowTypePositions.clear();
        // Items are cast one by one from the raw list. Rows that are not style cards, or whose
        // card type has no list, are skipped.
        List newsItemBeans = adapter.getItems(); //ui数据集合
        for (int i = 0; i < newsItemBeans.size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) newsItemBeans.get(i);
            if (newsItemBean.getContentType() == 20) {
                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                if (styleCardBean.getCardType() == 2) {
                    if (!cardType2Positions.contains(i)) {  //找到2卡位置
                        cardType2Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 3) {
                    if (!cardType3Positions.contains(i)) {  //找到3卡位置
                        cardType3Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 4) {
                    if (!cardType4Positions.contains(i)) {  //找到4卡位置
                        cardType4Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 5) {
                    if (TextUtils.equals(styleCardBean.getShowType(), "2")) {
                        if (!cardType5ShowTypePositions.contains(i))
                            cardType5ShowTypePositions.add(i);
                    } else {
                        if (!cardType5PlainPositions.contains(i))
                            cardType5PlainPositions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 6) {
                    if (!cardType6Positions.contains(i)) {  //找到6卡位置
                        cardType6Positions.add(i);
                    }
                }
            }

        }
    }


}
