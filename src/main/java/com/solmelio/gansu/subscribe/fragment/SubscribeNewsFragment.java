/*
 * Shows a paged news list in one of three modes chosen by the "type" argument: 0 loads the hot
 * list, 1 the followed-media list and 2 a keyword search. loadFirstPage reads the arguments, sets
 * up the RecyclerView and, only for the hot list with recommendType 1, a header holding a
 * carousel, horizontal recommend cards and a media rank block. Every request goes through a lazily
 * created SubscribeNewsListPresenter, and results come back through the
 * SubscribeNewsListWrapper.View callbacks. All three list results end in handleResult, which takes
 * listPageIndex from the server's page number and drives the empty and no-more states. Follow
 * state is synced from subscribe responses and MediaFollowEvent, and MediaRankEvent reloads the
 * rank block.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppConfig;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.SpaceItemDecoration;
import com.solmelio.gansu.core.widget.StandardBlockTitle;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.MediaRankEvent;
import com.solmelio.gansu.dao.model.events.RefreshOrMoreEvent;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.MediaRankAdapter;
import com.solmelio.gansu.subscribe.adapter.SubscribeRecommendAdapter;
import com.solmelio.gansu.subscribe.popup.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three getNewInstance overloads build this same path, so it must be changed there too.
 */
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends BaseRecyclerViewFragment implements SubscribeNewsListWrapper.View,
    BaseItemAdapter.ItemViewClickListener, SubscribeRecommendAdapter.ItemClickListener
{

 	/**
 	 * Shown together with the empty or error state and hidden when list data or recommend cards
 	 * arrive.
 	 */
 	@BindView(R2.id.sl_view)
	NestedScrollView scrollView;

    /**
     * Read by loadPageByType: 0 hot list, 1 followed list, 2 search; any other value loads
     * nothing.
     */
    int type;
    String searchKey;
    private boolean needCache;
    /**
     * Set to false in handleResult once the last page arrives and never set back to true here, so
     * onRefresh does nothing from then on.
     */
    private boolean hasMore = true;
    private List<SubscribeBean> followList = new ArrayList<>();

    Unbinder unbinder;
    private SubscribeNewsListWrapper.Presenter presenter;
    private ArrayList<NewsItemBean> newsList;
    /**
     * Only the value 1, together with type 0, builds the recommend header; it reads as 0 when the
     * argument is absent.
     */
    private int recommendType;
    private SubscribeRecommendAdapter recommendAdapter;
    private RecyclerView recommendRecycler;
    private String lastMediaId;
    private View headerView;
    Banner bannerView;
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Read with a default of -1, and only -1 lets the carousel load; if there are no arguments at
     * all it stays 0, so no carousel is built.
     */
    private int bannerSize;
    /**
     * Kept so a banner click can map its position back to a NewsItemBean of this result.
     */
    private NewsContentResult contentResult;
    private ConstraintLayout rankLayout;
    private RecyclerView mediaListView;
    /**
     * Mirrors the rank list shown and is sent to MediaFollowActivity when the rank title's right
     * text is tapped.
     */
    private ArrayList<MediaBean> mediaList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * recommendType and bannerSize are not put in the arguments, so loadFirstPage reads them as 0
     * and -1: no recommend header, but a carousel would still load if the header existed.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean needCache) {
        return (SubscribeNewsFragment) ARouter.getInstance()
            .build("/subscribe/fragment/SubscribeNewsFragment")
            .withInt("type", type)
            .withString("searchKey", searchKey)
            .withBoolean("needCache", needCache)
            .navigation();
    }

    /**
     * With type 0 and recommendType 1 this is the overload that builds the recommend header;
     * bannerSize is left out and so defaults to -1.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, int recommendType, boolean needCache) {
        return (SubscribeNewsFragment) ARouter.getInstance()
            .build("/subscribe/fragment/SubscribeNewsFragment")
            .withInt("type", type)
            .withInt("recommendType", recommendType)
            .withString("searchKey", searchKey)
            .withBoolean("needCache", needCache)
            .navigation();
    }

    /**
     * Any bannerSize other than -1 stops loadCarousel from requesting, so the header then shows no
     * carousel.
     */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean needCache, int bannerSize) {
        return (SubscribeNewsFragment) ARouter.getInstance()
            .build("/subscribe/fragment/SubscribeNewsFragment")
            .withInt("type", type)
            .withInt("bannerSize", bannerSize)
            .withString("searchKey", searchKey)
            .withBoolean("needCache", needCache)
            .navigation();
    }


    /**
     * Created and started on first use, so every request path shares one presenter; onDestroy
     * stops it only if it was created. The cast is needed because the field is typed by the
     * interface.
     */
    private SubscribeNewsListPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SubscribeNewsListPresenter(getContext(), this);
            presenter.start();
        }
        return (SubscribeNewsListPresenter) presenter;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // The fragment registers itself for both row clicks and child-view clicks, which arrive in
        // itemClick and itemViewClick.
        adapter = new NewsListAdapter(getContext());
        adapter.setItemClickListener(this);
        adapter.setItemViewClickListener(this);
        return adapter;
    }

    /**
     * Arguments are read before initRecyclerViewForType, which branches on type, recommendType and
     * bannerSize.
     */
    @Override
    protected void loadFirstPage() {
        // When arguments are missing the fields keep their Java defaults: type 0, needCache false,
        // recommendType 0, bannerSize 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            needCache = bundle.getBoolean("needCache");
            recommendType = bundle.getInt("recommendType");
            searchKey = bundle.getString("searchKey");
            bannerSize = bundle.getInt("bannerSize", -1);
        }
        // Must run after the fields are read and before the first request, because the header and
        // listeners depend on type, recommendType and bannerSize.
        initRecyclerViewForType();
        loadPageByType(listPageIndex);
        // This runs after initRecyclerViewForType, so it replaces the retry listener set there: a
        // tap shows the loading state and goes through refreshData, which also reloads the
        // recommend list and rank.
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refreshData();
        });
    }

    /**
     * Asks for the page after the last one handleResult recorded; listPageIndex only moves forward
     * when a result arrives.
     */
    @Override
    protected void loadMore() {
        loadPageByType(listPageIndex + 1);
    }

    /**
     * When the media is among the recommend cards, the card and the news items are updated, and
     * the early return skips the second NewsListUtils update. Otherwise only the news items are
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // recommendAdapter is null unless the recommend header was built, which skips the card
        // search.
        int recommendSize = recommendAdapter != null ? recommendAdapter.getItemCount() : 0;
        if (recommendSize > 0) {
            int recommedndItemCounts = recommendAdapter.getItemCount();
            boolean isFind = false;
            for (int i = 0; i < recommedndItemCounts; i++) {
                if (event.getMediaId().equals(recommendAdapter.getItems().get(i).getId())) {
                    recommendAdapter.getItems().get(i).setIsSubscribe(event.getIsSubscribe());
                    recommendAdapter.notifyItemChanged(i);
                    isFind = true;
                    NewsListUtils.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, adapter);
                    recommendAdapter.updateFollowState(i, event.getIsSubscribe());
                    break;
                }
            }
            if (isFind) return;
        }
        NewsListUtils.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, adapter);
    }

    /**
     * The argument is passed straight through: true enables pull-to-refresh, false disables it;
     * before the view exists the call does nothing.
     */
    public void disableRefresh(boolean enable) {
        if (recyclerView != null) {
            recyclerView.setPullRefreshEnabled(enable);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_subscribe_news;
    }

    @Override
    public void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        // Only the news rows are marked as followed here; recommend cards change through
        // MediaFollowHandle.
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCarousesResult(NewsContentResult carouseListResult) {
        this.contentResult = carouseListResult;
        // Both lists are cleared first so that a result with an empty or null list leads
        // showBanner to hide the banner.
        bannerImages.clear();
        bannerTitles.clear();
        if (carouseListResult.getList() != null && !carouseListResult.getList().isEmpty()) {
            // 设置图片集合
            bannerImages = NewsListExtractor.getCarouselImgs(carouseListResult);
            bannerTitles = NewsListExtractor.getNonNullTitles(carouseListResult);
        }
        showBanner();
    }

    @Override
    public void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isPullRefresh, String statusCode, int code, String errorMsg) {
        // Posted on failure as well as in handleResult.
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        recyclerView.refreshComplete(listPageSize);
        // The error view appears only when nothing is on screen; a failed later page leaves the
        // rows already shown.
        if (adapter != null && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleFollowListResult(NewsContentResult newsContentResult) {
        // handleResult repeats this call at its start; hot and search results take the same route.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        handleResult(newsContentResult);
    }

    @Override
    public void handleHotListResult(NewsContentResult newsContentResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        handleResult(newsContentResult);
    }



    @Override
    public void handleMediaRankList(MediaListBean mediaListBeans) {
        // rankLayout exists only when initMediaRankViews ran for the recommend header, so other
        // modes skip this.
        if (rankLayout == null) return;
        // Cleared first so the list handed to MediaFollowActivity matches the rows now shown, or
        // is empty when the block is hidden.
        if (!mediaList.isEmpty()) {
            mediaList.clear();
        }
        if (mediaListBeans.getMediaList().size() == 0) {
            rankLayout.setVisibility(View.GONE);
        } else {
            rankLayout.setVisibility(View.VISIBLE);
            ((MediaRankAdapter) Objects.requireNonNull(mediaListView.getAdapter())).updateItems(true, mediaListBeans.getMediaList());
            mediaList.addAll(mediaListBeans.getMediaList());
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult) {
        // Merges the counts into the news rows by case-insensitive id match; each property entry
        // updates only the first matching row, then breaks, and entries with no match or a null
        // entry change nothing.
        List<NewsPropertiesBean> contents = newsPropertiesResult.getList();
        if (contents != null && !contents.isEmpty()) {
            for (NewsPropertiesBean newsPropertiesBean : contents) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (newsPropertiesBean != null && ((NewsItemBean) adapter.getItems().get(i)).getId().equalsIgnoreCase(newsPropertiesBean.getContentId())) {
                        ((NewsItemBean) adapter.getItems().get(i)).setCommentCount(newsPropertiesBean.getCommentCount());
                        ((NewsItemBean) adapter.getItems().get(i)).setPraiseCount(newsPropertiesBean.getPraiseCount());
                        ((NewsItemBean) adapter.getItems().get(i)).setVisitCount(newsPropertiesBean.getVisitCount());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleRank(RankShowResponse response) {
        // Hidden first and shown again only by handleMediaRankList; the rank list is requested
        // only for a successful, non-empty response with an entry coded "mediaRank".
        if (rankLayout == null) return;
        rankLayout.setVisibility(View.GONE);
        if (response != null && response._success && response.getList() != null && !response.getList().isEmpty()) {
            for (int i = 0; i < response.getList().size(); i++) {
                // There is no break, so each entry with that code sends its own request.
                if (response.getList().get(i).getCode().equals("mediaRank")) {
                    getPresenter().requestMediaRankList();
                }
            }
        }
    }

    /**
     * Returns when no recommend header exists. A result with a list hides the empty view and shows
     * the cards; the adapter is normally created in initRecyclerViewForType, so the refresh branch is
     * the usual one.
     */
    @Override
    public void handleRecommendListResult(final SubscribeRecommendListResult recommendList) {
        if (recommendRecycler == null) {
            return;
        }
        // Shown, then hidden again when the list is null or empty, which leaves the adapter's old
        // cards in place.
        recommendRecycler.setVisibility(View.VISIBLE);
        if (recommendList.getList() == null || recommendList.getList().isEmpty()) {
            recommendRecycler.setVisibility(View.GONE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Recommend cards count as content, so the empty-state scroll view is hidden even
            // before any news arrives.
            scrollView.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
            if (recommendAdapter == null) {
                recommendAdapter = new SubscribeRecommendAdapter(getContext(), recommendList.getList());
                recommendRecycler.setAdapter(recommendAdapter);
                recommendAdapter.setOnItemClickListener(this);
                wrapperAdapter.addHeaderView(headerView);
            } else {
                // refreshItems with true replaces the cards; the wrapper is notified so the header
                // row redraws.
                recommendAdapter.refreshItems(true, recommendList.getList());
                wrapperAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void handleSearchListResult(NewsContentResult newsContentResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        handleResult(newsContentResult);
    }

    @Override
    public void itemClick(int position, Object object) {
    	// Only content types 5 and 15 get an AudioBean; all others pass null. A non-empty
    	// searchKey wins over type, e.g. type 1 with an empty key gives fromType 4, and type 2
    	// with an empty key leaves fromType unset.
    	final NewsItemBean itemBean = (NewsItemBean) object;
    	AudioBean audioBean = null;
    	if (itemBean.getContentType() == 5 || itemBean.getContentType() == 15) {
    		audioBean = new AudioBean();
    		// TextUtils.isEmpty treats a null searchKey as empty.
    		if (!TextUtils.isEmpty(searchKey)) {
                audioBean.setFromType(0);
            } else if (type == 0) {
                audioBean.setFromType(5);
            } else if (type == 1) {
                audioBean.setFromType(4);
            }
    	}
        NavigationUtils.openNewsItemWithAudio(itemBean, audioBean);
    }

    @Override
    public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        // Only the follow button is handled; clicks on other child views are ignored.
        if (view.getId() == R.id.follow_btn) {
            // A logged-out user is sent to login instead of subscribing.
            if (UserManager.getInstance().isUserIdPresent()) {
                // Nothing happens when isSubscribe() is false; otherwise the media's isSubScribe
                // of 1 means the tap unfollows.
                if (newsItemBean.isSubscribe()){
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    toggleSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    // The first argument is true when the tap follows, i.e. the media's current
                    // state is not 1.
                    StatisticsUtils.recordFollowClick(mediaBean.getIsSubScribe()!=1,1,mediaBean.getMediaId());
                }

            }else {
                NavigationUtils.startOneKeyLogin();
            }

        }
    }

    /**
     * isCancel true sends a delete, false an add; the result comes back in handleDelSubscribe or
     * handleAddSubscribe, which update the news rows. Unlike onFollowClick, the user id is set
     * here.
     */
    private void toggleSubscribe(String mediaId,boolean isCancel) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isCancel) {
            getPresenter().requestDelSubscribe(params);
        }else {
            getPresenter().requestAddSubscribe(params);
        }
    }

    /**
     * Requests the page after the last one handleResult recorded, as loadMore does.
     */
    public void loadMoreData() {
        loadPageByType(listPageIndex + 1);
    }

    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        NavigationUtils.openSubscribeDetail(subscribeBean);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped only if getPresenter created it.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        // Recorded before the login check, so taps by logged-out users are counted too.
        StatisticsUtils.recordFollowClick(subscribeBean.getIsSubscribe()!=1,1,subscribeBean.getId());
        if (NavigationUtils.isNotLoggedIn()) return;
        lastMediaId = subscribeBean.getId();
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(lastMediaId);
        // A current state of 1 means the tap unfollows; any other value follows.
        if (subscribeBean.getIsSubscribe() == 1) {
            getPresenter().requestDelSubscribe(params);
        } else {
            getPresenter().requestAddSubscribe(params);
        }
    }

    /**
     * After the last page has been seen this does nothing. The refresh listeners set in
     * initRecyclerViewForType call refreshData directly and bypass hasMore.
     */
    @Override
    public void onRefresh() {
        if (hasMore) {
            loadCarousel();
            refreshData();
        }
    }

    public void refreshData() {
        // clickRetry is true only while the requests are built, so loadHotList and loadFollowList
        // mark their params as pull refresh; e.g. a hot list refresh sends pageNum 1 with
        // pullRefresh true. Search params do not carry it.
        clickRetry = true;
        // A result with pageNum 1 makes handleResult replace the rows instead of appending.
        listPageIndex = 1;
        // Reloads recommend cards and rank too, but only in the header case.
        loadRecommendList();
        loadPageByType(listPageIndex);
        clickRetry = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRankData(MediaRankEvent event) {
        // Rank data is reloaded from the config path each time the event is posted, and only if
        // that path is set.
        loadRank();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {}

    /**
     * Page size comes from listPageSize and caching from the needCache argument.
     */
    private void loadFollowList(int pageIndex) {
        FollowListParams params = new FollowListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        params.setPullRefresh(clickRetry);
        params.setNeedCache(needCache);
        getPresenter().requestFollowList(params);
    }

    private void loadHotList(int pageIndex) {
        HotListParams params = new HotListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        params.setPullRefresh(clickRetry);
        params.setNeedCache(needCache);
        getPresenter().requestHotList(params);
    }



    /**
     * Needs headerView to be inflated already, so it is called only from the recommend-header
     * branch. Drawables switch to the blue variants in solemn or party mode, and the rank adapter
     * starts empty until handleMediaRankList fills it.
     */
    private void initMediaRankViews(){
        AppCompatImageView imgTitle=headerView.findViewById(R.id.item_media_rank_title_bg);
        AppCompatImageView listBackground=headerView.findViewById(R.id.item_media_list_header_bg);
        rankLayout=headerView.findViewById(R.id.media_rank_layout);
        imgTitle.setImageDrawable(ContextCompat.getDrawable(requireContext(),AppThemeInstance.getInstance().isSolemnOrPartyMode()?R.mipmap.ic_street_rank_item_title_blue:R.mipmap.ic_street_rank_item_title));
        listBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(),AppThemeInstance.getInstance().isSolemnOrPartyMode()?R.mipmap.ic_street_rank_item_list_blue:R.mipmap.ic_street_rank_item_list));
        rankLayout.setBackground(ContextCompat.getDrawable(requireContext(),AppThemeInstance.getInstance().isSolemnOrPartyMode()?R.drawable.shape_blue_top_10:R.drawable.shape_white_top_10));
        StandardBlockTitle rankTitle=headerView.findViewById(R.id.item_street_rank_title);
        rankTitle.getRightText().setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            // The list is bundled at tap time, so it reflects the latest handleMediaRankList
            // result.
            bundle.putParcelableArrayList("mediaList",mediaList);
            NavigationUtils.navigateWithBundle("/subscribe/activity/MediaFollowActivity", bundle);
        });
        mediaListView=headerView.findViewById(R.id.item_media_list);
        mediaListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MediaRankAdapter mediaRankAdapter=new MediaRankAdapter(requireContext(),new ArrayList<>());
        mediaListView.setAdapter(mediaRankAdapter);
    }

    private void initRecyclerViewForType(){
        LinearLayoutManager newsLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(newsLinearLayoutManager);
        com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration = DividerUtils.createDivider();
        recyclerView.addItemDecoration(itemDecoration);
        ((NewsListAdapter) adapter).setListMode(111);

        // loadFirstPage sets its own listener after this method returns, which replaces this one.
        emptyLayout.setOnLayoutClickListener(v -> {
            listPageIndex = 1;
            loadPageByType(listPageIndex);
        });
        // Search mode has its own refresh and load-more listeners that call loadSearchList
        // directly and never build the header.
        if (type == 2){
            recyclerView.setNoMore(false);
            recyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh resets to page 1 and re-enables loading more; loadCarousel does
                    // nothing here because bannerView is found only in the header branch.
                    listPageIndex = 1;
                    recyclerView.setNoMore(false);
                    loadSearchList(listPageIndex);
                    loadCarousel();
                }
            });
            recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Asks for the page after the last one a result reported.
                    loadSearchList(listPageIndex + 1);
                }
            });
        }else {
            // Starts in the no-more state; handleResult sets it from the first result's page
            // count.
            recyclerView.setNoMore(true);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(true);
            // The header with carousel, recommend cards and rank block is built only for the hot
            // list with recommendType 1.
            if (type == 0 && recommendType == 1) {
                wrapperAdapter.removeHeaderView();
                headerView = View.inflate(activity, R.layout.subscribe_recommend_type_one, null);
                headerView.setVisibility(View.VISIBLE);
                // With any other bannerSize bannerView stays null, so loadCarousel never requests
                // and showBanner is never reached.
                if(bannerSize==-1){
                    bannerView = headerView.findViewById(R.id.banner);
                    loadCarousel();
                }
                recommendRecycler = headerView.findViewById(R.id.recommend_recyclerView);
                headerView.findViewById(R.id.recommend_more).setOnClickListener(v ->
                        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation()
                );
                initMediaRankViews();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recommendRecycler.setLayoutManager(layoutManager);
                recommendRecycler.addItemDecoration(new SpaceItemDecoration(6, requireActivity(), 14));
                recommendAdapter = new SubscribeRecommendAdapter(getContext(), new ArrayList<>());
                recommendRecycler.setAdapter(recommendAdapter);
                recommendAdapter.setOnItemClickListener(this);
                // Added with an empty card adapter; loadRecommendList fills it through
                // handleRecommendListResult.
                wrapperAdapter.addHeaderView(headerView);
                loadRecommendList();
            } else {
                // Other modes drop any header and footer so the list shows news rows only.
                wrapperAdapter.removeHeaderView();
                wrapperAdapter.removeFooterView();
            }
            recyclerView.setOnRefreshListener(() -> {
                recyclerView.setNoMore(false);
                loadCarousel();
                refreshData();
            });
        }
    }

    /**
     * The params carry the keyword but neither pullRefresh nor needCache, unlike the hot and
     * followed lists.
     */
    private void loadSearchList(int pageIndex) {
        HotListParams params = new HotListParams();
        params.setKeyword(searchKey);
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        getPresenter().requestSearchList(params);
    }


    /**
     * An unknown type sends no request, so listPageIndex never advances and the list stays empty.
     */
    private void loadPageByType(int pageIndex) {
        switch (type) {
            case 0:
                loadHotList(pageIndex);
                break;
            case 1:
                loadFollowList(pageIndex);
                break;
            case 2:
                loadSearchList(pageIndex);
                break;
            default:
                break;

        }
    }

    /**
     * listPageIndex comes from the response's pageNum, not from the page asked for; pageNum 1
     * replaces the rows and any other value appends. E.g. pages 3 and pageNum 3 sets hasMore
     * false, posts RefreshOrMoreEvent(false) and turns on no-more.
     */
    private void handleResult(NewsContentResult newsContentResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.GONE);
        // The true event is posted for every result and is followed by a false one on the last
        // page.
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        final List<NewsItemBean> dataList = newsContentResult.getList();
        listPageIndex = newsContentResult.getPageNum();
        adapter.updateItems(listPageIndex == 1, dataList);
        // A result with pages 0 and pageNum 1 also counts as the last page.
        if (listPageIndex >= newsContentResult.getPages()) {
            hasMore = false;
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));
        }
        recyclerView.refreshComplete(listPageSize);
        recyclerView.setNoMore(listPageIndex >= newsContentResult.getPages());
        // Search shows its own empty type; other modes show NODATA only when there are no
        // recommend cards, otherwise the cards stay visible alone.
        if (adapter.getItemCount() == 0) {
            if (type == 2){
                // 搜索没有数据展示
                emptyLayout.setErrorType(17);
                scrollView.setVisibility(View.VISIBLE);
                emptyLayout.setFocusable(false);
                emptyLayout.setFocusableInTouchMode(false);
            }else {
                if (recommendAdapter == null || recommendAdapter.getItemCount() <= 0) {
                    // 没有数据展示
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    scrollView.setVisibility(View.GONE);
                }
                emptyLayout.setFocusable(false);
                emptyLayout.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Both conditions are needed: bannerSize -1 from the arguments and a bannerView found in the
     * recommend header.
     */
    private void loadCarousel() {
        if (bannerSize==-1 && bannerView!=null) {
            CarouseListParams carouseListParams = new CarouseListParams();
            carouseListParams.setCarouselJsonPath(AppConstants.carouselJsonPath);
            getPresenter().requestCarouses(carouseListParams);
        }
    }

    /**
     * The recommend list and the rank config apply only to the hot list with recommendType 1, the
     * same case in which initRecyclerViewForType builds the header.
     */
    private void loadRecommendList() {
        if (type == 0 && recommendType ==1) {
            getPresenter().requestRecommendList();
            loadRank();
        }
    }

    private void loadRank(){
        // The rank is requested only when the theme config gives a non-empty path.
        String rankPath = AppThemeInstance.getInstance().getPersonOtherConfigJsonPath();
        if (!TextUtils.isEmpty(rankPath)){
            UserRankParams rankParams = new UserRankParams();
            rankParams.setUrl(rankPath);
            getPresenter().requestRank(rankParams);
        }
    }

    /**
     * Reached only from handleCarousesResult, which follows a request loadCarousel sends when
     * bannerView is set.
     */
    private void showBanner() {
        if (bannerImages.isEmpty()) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            // 设置banner样式
            bannerView.setBannerStyle(5);
            // 设置图片加载器
            bannerView.setImageLoader(new BannerImageLoader(false));

            bannerView.setIndicatorGravity(6);
            // 设置点击事件
            bannerView.setOnBannerListener(position -> {
                // The click position is used as an index into the stored result's list.
                NewsItemBean carousel = contentResult.getList().get(position);
                AudioBean audioBean = new AudioBean();
                audioBean.setMediaId(carousel.getMediaBean().getMediaId());
                NavigationUtils.openNewsItemWithAudio(carousel, audioBean);
            });

            bannerView.setTitleBg(R.drawable.bg_banner_title);
            // Color.parseColor throws IllegalArgumentException if the theme colour string is not a
            // valid colour.
            bannerView.getBannerNum().setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue())); // 文本颜色
            bannerView.setBannerNumBg(getResources().getColor(R.color.color_f9_141415),
                getResources().getDrawable(R.drawable.banner_bg),
                getResources().getColor(R.color.common_title),
                getResources().getColor(R.color.color_CBCFD3),
                getResources().getColor(R.color.color_bg_f9_141415),
                getResources().getColor(R.color.color_bg_ff_1d1d1e));
            bannerView.changeTextSize(AppConfig.getTextSizeFor(requireActivity()));
            // Images and titles are passed together, along with the normal-mode flag.
            bannerView.update(bannerImages, bannerTitles, AppThemeInstance.getInstance().getNormalModeFlag());
        }
    }
}
