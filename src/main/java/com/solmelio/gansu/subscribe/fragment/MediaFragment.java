/*
 * Builds the media page, which has a carousel banner, a "hottest media" rank list, a pager of
 * recommended media shown four per page with a dot indicator, and two news tabs that are child
 * SubscribeNewsFragments. onCreateView binds the views and calls initFragment. That method
 * registers with EventBus, makes sure a presenter exists, builds each section through initData and
 * then sets up the refresh layout. The presenter answers through the handle* callbacks, which fill
 * the banner, the rank list and the recommend pages. The child tabs report through
 * RefreshOrMoreEvent whether they can load more, and that drives the shared SmartRefreshLayout.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.widget.StandardBlockTitle;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaBannerResultLogic;
import com.solmelio.gansu.dao.model.events.RefreshOrMoreEvent;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.GridPagerAdapter;
import com.solmelio.gansu.subscribe.adapter.ImageIndicatorAdapter;
import com.solmelio.gansu.subscribe.adapter.MediaRankAdapter;
import com.solmelio.gansu.subscribe.adapter.SubscribeAdapter;
import com.solmelio.gansu.subscribe.adapter.TabNavigatorAdapter;
import com.solmelio.gansu.subscribe.popup.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 媒体页面
 */
@Route(path = "/subscribe/mediaFragment")
public class MediaFragment extends BaseFragment
        implements SubscribeRecommendListWrapper.View,
        AppBarLayout.OnOffsetChangedListener, OnBannerListener {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recommend_more)
    TextView recommendMore;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.viewpager_recommend)
    ViewPager viewpagerRecommend;
    @BindView(R2.id.indicator_subscribe_recommend)
    MagicIndicator indicatorSubscribeRecommend;
    @BindView(R2.id.rl_top_more)
    RelativeLayout rl_top_more;
    @BindView(R2.id.media_indicator)
    MagicIndicator mediaIndicator;
    @BindView(R2.id.news_viewPager)
    ViewPager newsViewPager;
    //新闻资讯
    private ArrayList<Fragment> newsFragments;
    private FragmentTabAdapter2 newsAdapter;
    /**
     * Whether the first news tab (index 0) may load more; set by RefreshOrMoreEvent type 0 and by
     * a pull refresh on that tab, and read when the tab is selected.
     */
    private boolean canRefreshFirst;
    /**
     * Same flag for the second news tab, set by any RefreshOrMoreEvent whose type is not 0.
     */
    private boolean canRefreshSecond;

    /**
     * Last vertical offset reported to onOffsetChanged; comparing against it tells which way the
     * app bar is moving.
     */
    private int scrollOffset;
    /**
     * Lets the video stop in onOffsetChanged fire only once per entry into the mostly-collapsed
     * zone; it is rearmed once the bar expands past that zone.
     */
    private boolean playbackPending = true;

    /**
     * 当前页面
     */
    int currentPage = 0;
    /**
     * tab标题
     */
    private List<String> tabTitles = new ArrayList<>();

    @BindView(R2.id.app_bar)
    AppBarLayout appBar;
    @BindView(R2.id.top_v1)
    View top_v1;
    @BindView(R2.id.top_v2)
    View top_v2;
    @BindView(R2.id.singView)
    View singView;
    @BindView(R2.id.banner)
    Banner banner;
    /**
     * Parallel to bannerImages; both lists are replaced together in handleCarousesResult and
     * passed to banner.update.
     */
    private List<String> bannerTitles = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();

    //轮播图
    private NewsContentResult carouselResult;

    @BindView(R2.id.item_street_rank_title)
    StandardBlockTitle itemRankTitle;
    @BindView(R2.id.item_media_list)
    RecyclerView itemMediaList;
    @BindView(R2.id.item_media_rank_title_bg)
    AppCompatImageView itemMediaRankTitleBg;
    @BindView(R2.id.item_media_list_header_bg)
    AppCompatImageView itemMediaListHeaderBg;
    @BindView(R2.id.media_rank_layout)
    ConstraintLayout mediaRankLayout;

    /**
     * Created in initFragment unless setPresenter supplied one first; it must exist before
     * initData, because initData issues requests through it.
     */
    private SubscribeRecommendListWrapper.Presenter presenter;
    /**
     * Carousel item count handed to the child news fragments. Since it is an int passed by value,
     * the fragments get whatever it held when initNewsFragments ran, and later updates don't reach
     * them.
     */
    private int bannerCount;
    private View rootView;
    /**
     * Released in onDestroyView, which nulls every bound view; callbacks check refreshLayout for
     * null to detect this.
     */
    Unbinder unbinder;
    /**
     * Filled from the "type" argument by ARouter injection.
     */
    @Autowired(name = "type")
    int mediaType;

    /**
     * One GridView per page of up to four recommended media. It is created empty in
     * setupRecommendPager and must exist before buildRecommendPages or setupRecommendIndicator
     * run.
     */
    private ArrayList<GridView> recommendGridViews;
    private PagerAdapter recommendAdapter;
    /**
     * 媒体列表数据
     */
    private ArrayList<MediaBean> rankMediaList = new ArrayList<>();

    /**
     * Inflates one pager page holding a grid of the given media, and opens the detail screen of
     * the tapped item.
     */
    private GridView createRecommendPage(final ArrayList<SubscribeBean> subscribes) {
        GridView recommendGridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_viewpager, null).findViewById(R.id.gv_viewpager_item);
        recommendGridView.setAdapter(new SubscribeAdapter(getContext(), subscribes));
        recommendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is relative to this page's own list, not to the whole recommend list.
                SubscribeBean subscribeBean = subscribes.get(position);
                NavigationUtils.openSubscribeDetail(subscribeBean);
            }
        });
        return recommendGridView;
    }

    /**
     * Indicator width is 7dp per dot plus an 8dp gap between neighbours; for example, 3 pages give
     * 21 + 16 = 37dp, converted to pixels.
     */
    private int recommendIndicatorWidth() {
        return DensityUtils.dp2px(recommendGridViews.size() * 7 + (recommendGridViews.size() - 1) * 8);
    }

    /**
     * 推荐媒体样式解析
     */
    private void buildRecommendPages(List<SubscribeBean> subscribes) {
        // Splits the list into pages of four with a shared running offset. For example, 10 items
        // give pageCount 2 and lastCount 2, so the pages hold items 0–3, 4–7 and 8–9.
        ArrayList<ArrayList<SubscribeBean>> pageLists = new ArrayList<>();
        int pageSize = 4;
        int pageCount = subscribes.size() / pageSize;
        int lastCount = subscribes.size() % pageSize;
        int offset = 0;
        //创建完整的页面
        for (int i = 0; i < pageCount; i++) {
            ArrayList<SubscribeBean> subscribeList = new ArrayList<>();
            for (int j = 0; j < pageSize; j++) {
                SubscribeBean subscribeBean = subscribes.get(offset);
                subscribeList.add(subscribeBean);
                offset += 1;
            }
            pageLists.add(subscribeList);
        }
        //创建最后一个不规则页面
        ArrayList<SubscribeBean> lastList = new ArrayList<>();
        for (int k = 0; k < lastCount; k++) {
            SubscribeBean subscribeBean = subscribes.get(offset);
            lastList.add(subscribeBean);
            offset += 1;
        }
        if (lastList.size() > 0) {
            pageLists.add(lastList);
        }
        // The old grids are cleared only when at least one page was built, so an empty input
        // leaves the previous pages in place.
        if (pageLists.size() > 0) {
            recommendGridViews.clear();
        }
        for (ArrayList<SubscribeBean> pageList : pageLists) {
            recommendGridViews.add(createRecommendPage(pageList));
        }
        // A fresh adapter is installed instead of notifying the old one, and then the indicator is
        // rebuilt for the new page count.
        recommendAdapter = new GridPagerAdapter(recommendGridViews);
        viewpagerRecommend.setAdapter(recommendAdapter);
        //设置指示器
        setupRecommendIndicator();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Order matters. setupRankSection installs the rank adapter that handleMediaRankList
        // casts, setupNewsSection creates newsFragments that handleRecommendListResult iterates,
        // and setupRecommendPager creates recommendGridViews before it requests any data.
        requestCarousels();
        setupRankSection();
        setupNewsSection();
        setupRecommendPager();
    }

    /**
     * 初始化新闻fragment和标题
     */
    private void initNewsFragments() {
        // Titles are reset so that running this again doesn't duplicate tabs; index 0 is "latest"
        // and index 1 is "follow", matching currentPage and the RefreshOrMoreEvent type.
        if (!tabTitles.isEmpty()) {
            tabTitles.clear();
        }
        tabTitles.add(getString(R.string.string_latest));
        tabTitles.add(getString(R.string.string_follow));
        //fragment数据集合
        newsFragments = new ArrayList<>();
        // The first argument is the tab index, so each child fragment knows which tab it serves.
        newsFragments.add(SubscribeNewsFragment.getNewInstance(0, "", true, bannerCount));
        newsFragments.add(SubscribeNewsFragment.getNewInstance(1, "", true, bannerCount));
    }

    /**
     * 设置推荐媒体指示器
     */
    private void setupRecommendIndicator() {
        // Rebuilds the dot navigator each time, with one dot per recommend page.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ImageIndicatorAdapter(recommendGridViews.size()));
        indicatorSubscribeRecommend.setNavigator(commonNavigator);
        //根据指示器数量，调整指示器宽度
        ViewGroup.LayoutParams params = indicatorSubscribeRecommend.getLayoutParams();
        params.width = recommendIndicatorWidth();
        indicatorSubscribeRecommend.setLayoutParams(params);
        // Old listeners are cleared before binding, so repeated calls from buildRecommendPages
        // don't leave earlier indicator bindings attached to the pager.
        viewpagerRecommend.clearOnPageChangeListeners();
        ViewPagerHelper.bind(indicatorSubscribeRecommend, viewpagerRecommend);
        // A single page, or none, needs no dots.
        if (recommendGridViews.size() > 1) {
            indicatorSubscribeRecommend.setVisibility(View.VISIBLE);
        } else {
            indicatorSubscribeRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * 设置今日最热
     */
    private void setupRankSection() {
        // Solemn or party theme mode switches the title image, the list header and the section
        // background to the blue variants.
        itemMediaRankTitleBg.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                (AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.mipmap.ic_street_rank_item_title_blue : R.mipmap.ic_street_rank_item_title)));
        itemMediaListHeaderBg.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                (AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.mipmap.ic_street_rank_item_list_blue : R.mipmap.ic_street_rank_item_list)));
        mediaRankLayout.setBackground(ContextCompat.getDrawable(requireContext(),
                (AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.shape_blue_top_10 : R.drawable.shape_white_top_10)));
        // The "more" text passes the current rankMediaList, as filled by handleMediaRankList, to
        // the follow screen under the key "mediaList".
        itemRankTitle.getRightText().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("mediaList", rankMediaList);
            NavigationUtils.navigateWithBundle("/subscribe/activity/MediaFollowActivity", bundle);
        });

        itemMediaList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Starts empty so that handleMediaRankList can cast the RecyclerView's adapter and update
        // it in place.
        MediaRankAdapter rankAdapter = new MediaRankAdapter(requireContext(), new ArrayList<>());
        itemMediaList.setAdapter(rankAdapter);
    }

    /**
     * 设置新闻资讯相关
     */
    private void setupNewsSection() {
        // The fragments and titles must exist before the adapter and indicator are built from
        // them.
        initNewsFragments();
        newsAdapter = new FragmentTabAdapter2(getChildFragmentManager(), newsFragments);
        newsViewPager.setAdapter(newsAdapter);
        //设置TAB导航
        setupNewsIndicator();
        // On every tab switch, video playback stops unless the floating window is showing, and
        // load-more is restored from the newly selected tab's flag.
        newsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (!FloatWindowUtils.isShowing()) {
                    PdmiVideoManager.stopCurrent();
                }
                currentPage = i;
                if (i == 0) {
                    refreshLayout.setEnableLoadMore(canRefreshFirst);
                } else {
                    refreshLayout.setEnableLoadMore(canRefreshSecond);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置新闻Indicator
     */
    private void setupNewsIndicator() {
        mediaIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg_ff_1d1d1e));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(tabTitles, newsViewPager);
        commonNavigator.setAdapter(navigatorAdapter);

        CommonNavigator secondNavigator = new CommonNavigator(getContext());
        secondNavigator.setAdjustMode(true);
        secondNavigator.setAdapter(navigatorAdapter);
        mediaIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mediaIndicator, newsViewPager);
    }

    /**
     * 设置推荐媒体ViewPager
     */
    private void setupRecommendPager() {
        // An empty pager and indicator are installed first; buildRecommendPages later refills this
        // same list when the recommend result arrives.
        recommendGridViews = new ArrayList<>();
        recommendAdapter = new GridPagerAdapter(recommendGridViews);
        viewpagerRecommend.setAdapter(recommendAdapter);
        //设置指示器
        setupRecommendIndicator();
        //请求数据
        requestRecommendData();
    }

    /**
     * 请求热榜、推荐媒体数据
     */
    private void requestRecommendData() {
        // Results come back through handleMediaRankList and handleRecommendListResult.
        presenter.requestMediaRankList();
        presenter.requestRecommendList();
    }

    /**
     * 设置刷新控件
     */
    private void setupRefreshLayout() {

        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));
        // Pull refresh stays off until handleRecommendListResult turns it on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads the banner, rank and recommend data, marks the visible
                // tab as able to load more, and then asks that tab's fragment to refresh; the cast
                // holds because initNewsFragments adds only SubscribeNewsFragment instances.
                requestCarousels();
                requestRecommendData();
                if (currentPage == 0) {
                    canRefreshFirst = true;
                } else {
                    canRefreshSecond = true;
                }
                ((SubscribeNewsFragment) newsFragments.get(currentPage)).refreshData();
            }

            // Load-more goes only to the fragment of the currently selected tab.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((SubscribeNewsFragment) newsFragments.get(currentPage)).loadMoreData();
            }
        });
        // Offset changes drive the video stop in onOffsetChanged.
        appBar.addOnOffsetChangedListener(this);
    }

    /**
     * 请求轮播图
     */
    private void requestCarousels() {
        // The carousel is requested by the JSON path held in AppConstants, and the answer arrives
        // in handleCarousesResult.
        CarouseListParams carouseListParams = new CarouseListParams();
        carouseListParams.setCarouselJsonPath(AppConstants.carouselJsonPath);
        presenter.requestCarouses(carouseListParams);
    }

    /**
     * 显示轮播图
     */
    private void showBanner() {
        // With no images the banner is hidden entirely instead of showing an empty carousel.
        if (bannerImages.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            //设置banner样式
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader(false));
            //设置指示器位置
            banner.setIndicatorGravity(6);
            //设置点击事件
            banner.setOnBannerListener(this);

            banner.setTitleBg(R.drawable.bg_banner_title);
            // The page-number text takes the theme colour string, parsed by Color.parseColor.
            banner.getBannerNum().setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
            banner.setBannerNumBg(getResources().getColor(R.color.color_f9_141415), getResources().getDrawable(R.drawable.banner_bg),
                    getResources().getColor(R.color.common_title), getResources().getColor(R.color.color_CBCFD3),
                    getResources().getColor(R.color.color_bg_f9_141415), getResources().getColor(R.color.color_bg_ff_1d1d1e));
            banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            // The normal-mode flag from the theme is passed along with the image and title lists.
            banner.update(bannerImages, bannerTitles, AppThemeInstance.getInstance().getNormalModeFlag());
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position is used directly as an index into the stored carousel result's list.
        NewsItemBean newsItemBean = carouselResult.getList().get(position);
        AudioBean audioBean = new AudioBean();  //设置媒体id参数
        // The item's media id is copied into a new AudioBean so that the opened news item carries
        // it.
        audioBean.setMediaId(newsItemBean.getMediaBean().getMediaId());
        NavigationUtils.openNewsItemWithAudio(newsItemBean, audioBean);
    }

    /**
     * 订阅刷新处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(RefreshOrMoreEvent event) {
        // Type 0 refers to the first news tab; any other type refers to the second.
        if (event.getType() == 0) {
            canRefreshFirst = event.isCanRefresh();
        } else {
            canRefreshSecond = event.isCanRefresh();
        }
        // The flags are still saved, but once onDestroyView has unbound the views refreshLayout is
        // null; EventBus stays registered until onDestroy, so events can arrive in between.
        if (refreshLayout == null) {
            return;
        }
        // When more data is possible, both loading spinners finish and load-more is enabled;
        // otherwise load-more is turned off.
        if (event.isCanRefresh()) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    protected void initFragment() {
        // Injection also runs in onCreateView; a second pass simply reassigns mediaType.
        ARouter.getInstance().inject(this);
        // The check avoids registering twice if this runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            presenter = new SubscribeRecommendListPresenter(getContext(), this);
        }
        // initData runs before setupRefreshLayout, so the listeners are attached after the first
        // requests are issued.
        initData();
        setupRefreshLayout();
    }

    @Override
    public void handleError(boolean requireLogin, String type, int resultCode, String message) {
        // A failed banner request only resets bannerCount to 0; every other error shows its
        // message in a toast.
        if (TextUtils.equals(type, RequestMediaBannerResultLogic.class.getName())) {
            bannerCount = 0;
        } else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse result) {

    }

    @Override
    public void handleDelSubscribe(CommonResponse result) {

    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        // Results that arrive after the views are unbound are ignored.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        List<SubscribeBean> subscribeList = result.getList();
        // The first recommend result enables pull refresh here and in every child news tab.
        refreshLayout.setEnableRefresh(true);
        for (int i = 0; i < newsFragments.size(); i++) {
            ((SubscribeNewsFragment) newsFragments.get(i)).disableRefresh(false);
        }
        // The recommend pager and its decorations are shown only for a non-empty list; an empty or
        // null list hides them all.
        if (subscribeList != null && subscribeList.size() > 0) {
            buildRecommendPages(subscribeList);
            viewpagerRecommend.setVisibility(View.VISIBLE);
            top_v1.setVisibility(View.VISIBLE);
            top_v2.setVisibility(View.VISIBLE);
            singView.setVisibility(View.VISIBLE);
        } else {
            viewpagerRecommend.setVisibility(View.GONE);
            top_v1.setVisibility(View.GONE);
            top_v2.setVisibility(View.GONE);
            singView.setVisibility(View.GONE);
        }
        // The dots are shown only while the pager is visible and has more than one page.
        indicatorSubscribeRecommend.setVisibility(viewpagerRecommend.getVisibility() == View.VISIBLE && recommendGridViews.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleCarousesResult(NewsContentResult result) {
        // Late results after unbinding are ignored, as in handleRecommendListResult.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        this.carouselResult = result;
        // The lists are cleared first, so an empty or null result leaves no images and showBanner
        // hides the banner; bannerCount keeps its previous value in that case.
        bannerImages.clear();
        bannerTitles.clear();
        if (result.getList() != null && !result.getList().isEmpty()) {
            bannerImages = NewsListExtractor.getCarouselImgs(result);
            bannerTitles = NewsListExtractor.getNonNullTitles(result);
            bannerCount = result.getList().size();
        }
        showBanner();
    }

    @Override
    public void handleMediaRankList(MediaListBean mediaListBean) {
        // The list is refilled from scratch, so the "more" screen always receives the latest rank
        // data.
        if (!rankMediaList.isEmpty()) {
            rankMediaList.clear();
        }

        // An empty rank list hides the whole rank section.
        if (mediaListBean.getMediaList().size() == 0) {
            mediaRankLayout.setVisibility(View.GONE);
        } else {
            mediaRankLayout.setVisibility(View.VISIBLE);
            ((MediaRankAdapter) Objects.requireNonNull(itemMediaList.getAdapter()))
                .updateItems(true, mediaListBean.getMediaList());
            rankMediaList.addAll(mediaListBean.getMediaList());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before initFragment, because every setup step
        // touches the bound views.
        rootView = inflater.inflate(R.layout.fragment_media, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        initFragment();
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops RefreshOrMoreEvent delivery; the presenter is stopped only if one
        // was created or supplied.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view field becomes null from here on.
        unbinder.unbind();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset i is 0 when the bar is fully expanded and falls towards -offset as it
        // collapses.
        int offset = appBarLayout.getTotalScrollRange();
        // Only movement towards expanding is checked. For example, with offset 500 and i rising to
        // -450, -450 + 400 = -50 < 0, so a playing video is stopped once; at -350, 50 ≥ 0 rearms
        // the flag.
        if (i > scrollOffset) {
            //下拉
            if (((double) i + offset * 0.8) < 0) {
                // The video is stopped only while it is playing, and not while the floating window
                // is showing; the flag is cleared either way, so this fires once.
                if (PdmiVideoManager.getInstance().isPlaying() && playbackPending) {
                    if (!FloatWindowUtils.isShowing()) {
                        PdmiVideoManager.stopCurrent();
                    }
                    playbackPending = false;
                }
            } else {
                // Expanding past the 80% mark rearms the stop for the next time.
                playbackPending = true;
            }
        }
        // The offset is stored on every change, in either direction, so the next comparison uses
        // the latest value.
        scrollOffset = i;
    }

    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        // A presenter set before initFragment runs is kept, and none is created there.
        this.presenter = presenter;
    }

    @OnClick(R2.id.recommend_more)
    public void onViewClicked() {
        // Opens the full list of recommended media.
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
    }
}
