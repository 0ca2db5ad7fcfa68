/*
 * Shows a topic page: a header with a logo, a folded description and a carousel, followed by one
 * TopicView per channel stacked in a scroll container, with a tab strip that tracks the sections
 * and jumps between them. initView either takes the topic and channel list from route arguments or
 * asks TopicChannelDetailPresenter for them. The presenter's callbacks feed the same
 * updateTopicInfo and bindChannels steps. The indicator adapter, the scroll callback and the tab
 * clicks all index channelNames and topicViews by the same position. Read counts and EventBus
 * item-change events are routed to the matching TopicView.
 */
package com.solmelio.gansu.news.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.CenterImageSpan;
import com.solmelio.gansu.common.widget.CustomScrollView;
import com.solmelio.gansu.core.base.LazyFragment;
import com.solmelio.gansu.core.utils.BannerImageLoader2;
import com.solmelio.gansu.core.utils.LogoutButtonStyler;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicChannelDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.widget.TopicView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @remark    : 联动版专题首页
 */
@Route(path = "/news/TopicDetailWithChannelFragment")
public class TopicDetailWithChannelFragment extends LazyFragment implements TopicChannelDetailWrapper.View, OnBannerListener {

    /**
     * Bound by ButterKnife.bind in initView and set back to null on unbind, so these views are
     * usable only between those two calls.
     */
    @BindView(R2.id.iv_pic)
    ImageView topicIv;
    @BindView(R2.id.end_tv_desc)
    EndTextView endTVDesc;
    @BindView(R2.id.magic_indicator_topic)
    MagicIndicator magicIndicatorTopic;
    @BindView(R2.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.ll_header_view)
    LinearLayout headerView;
    @BindView(R2.id.banner)
    Banner banner;

    /**
     * Copied from topicDetail in initView and sent with each article request in loadTopicDetail.
     */
    String topicId;

    String detailJsonPath;

    // 轮播图地址信息
    private NewsContentResult newsContent;

    protected LRecyclerViewAdapter adapter;

    private boolean userScrolling;

    /**
     * Refilled from newsContent by initBanner each time the banner is shown.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();

    //栏目名称列表
    private List<String> channelNames = new ArrayList<>();

    /**
     * Cleared by bindChannels; handleError checks it, together with topicDetail, to decide whether
     * to show a toast.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();

    /**
     * Held in a field so the listener can remove itself after its first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Created lazily by getPresenter, or handed in through setPresenter.
     */
    private TopicChannelDetailPresenter presenter;

    /**
     * Last tab chosen by selectTab, so repeated scroll events within one section do not re-notify
     * the indicator.
     */
    private int selectedTabIndex = 0;

    /**
     * One view per channel, in channel order; entry i matches channelNames entry i, the tab at
     * index i and the position given to handleNewsPropertiesResult.
     */
    private List<TopicView> topicViews = new ArrayList<>();

    /**
     * Filled from route arguments by ARouter inject in initView; if topicDetailJsonResponse is
     * also present, its topic detail replaces this value.
     */
    @Autowired
    TopicDetailResult topicDetail;

    @Autowired
    TopicDetailJsonResponse topicDetailJsonResponse;

    public TopicDetailWithChannelFragment() {
    }

    /**
     * Reuses one presenter for every request, unless setPresenter has already stored one.
     */
    private TopicChannelDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TopicChannelDetailPresenter(getContext(), this);
        }
        return presenter;
    }

    /**
     * Full display height in pixels, used to size the last channel section.
     */
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 请求获取栏目文章列表
     *
     * @param isRefresh 是否刷新
     */
    private void loadTopicDetail(boolean isRefresh) {
        // pageIndex and pageSize are inherited fields; the presenter replies through this view's
        // handle callbacks.
        TopicArticleParams topicArticleParams = new TopicArticleParams();
        topicArticleParams.setDetailJsonPath(detailJsonPath);
        topicArticleParams.setTopicId(topicId);
        topicArticleParams.setPageNum(pageIndex);
        topicArticleParams.setPageSize(pageSize);
        getPresenter().requestTopicDetail(isRefresh, topicArticleParams);
    }


    /**
     * Builds one TopicView per channel, appends it to container and topicViews, and records the
     * channel name for the tab strip.
     */
    private void bindChannels(List<TopicChannelBean> channels) {
        channelNames.clear();
        newsItems.clear();
        // For a null or empty list, no views are added and no read counts are requested, but the
        // indicator and scroll listeners are still set up, giving an empty tab strip.
        if (channels != null && channels.size() > 0) {
            for (TopicChannelBean item : channels) {
                //栏目名称
                channelNames.add(item.getName());

                // requireActivity throws if the fragment is no longer attached when this runs.
                TopicView topicView = new TopicView(requireActivity());
                topicView.setTopicDetail(topicDetail);
                topicView.setTopicBean(item);

                topicViews.add(topicView);
                //添加到容器里
                container.addView(topicView);
            }

            // 请求阅读量
            getPresenter().requestNewsListProperties(channels);
        }
        // Runs after the loop so the adapter's getCount sees the filled channelNames.
        initMagicIndicator();
        initScrollListeners();
    }


    /**
     * Shows or hides the logo, the description and the banner depending on which data is present;
     * callers set topicDetail and newsContent first, since both are dereferenced here.
     */
    private void updateTopicInfo() {
        if (!TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
            topicIv.setVisibility(View.VISIBLE);
            AspectRatioHelper.getInstance().setImageHeightByTypeFull(getContext(), topicIv, 7);
            ImageLoader2.loadImage(0, getContext(), topicIv, topicDetail.getMTopicLogo());
        } else {
            topicIv.setVisibility(View.GONE);
        }

        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTVDesc.setVisibility(View.VISIBLE);
            endTVDesc.initWidth(DensityUtils.getScreenWidth(getContext()));
            endTVDesc.setMaxLines(4);
            // The two leading spaces make room for the icon. Character 0 is covered by the tag
            // image span, and character 1 remains as a gap before the text.
            SpannableString spannable = new SpannableString("  " + topicDetail.getDescription());
            Drawable drawable = getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            // An image span draws nothing useful without bounds, so they are set to the drawable's
            // own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannable.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTVDesc.setCloseSuffix("");
            endTVDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view is checked again because unbind may have set endTVDesc to null
                    // during the 500 ms delay.
                    if (null != endTVDesc) {
                        endTVDesc.setOriginalText(spannable);
                    }
                }
            }, 500);

        } else {
            endTVDesc.setVisibility(View.GONE);
        }
        // The banner is shown only for a non-null, non-empty carousel list; OnBannerClick indexes
        // this same list.
        if (newsContent.getList() != null && newsContent.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 指示器
     */
    private void initMagicIndicator() {
        // The adapter reads channelNames on each call, so the tab count follows whatever
        // bindChannels last stored.
        if (magicIndicatorTopic != null) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return channelNames.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // The underline colour comes from the current app theme rather than a fixed
                    // resource.
                    LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                    indicator.setColors(ColorUtils
                            .parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getScene()
                                    .getDetailTabUnderLine()));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    // Selected titles turn bold and deselected ones return to normal, on top of
                    // the colour transition.
                    ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            super.onDeselected(index, totalCount);
                            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//取消选中状态
                        }

                        @Override
                        public void onSelected(int index, int totalCount) {
                            super.onSelected(index, totalCount);
                            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置选中状态
                        }
                    };
                    titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_66));
                    titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.common_title));
                    titleView.setTextSize(16);
                    titleView.setText(channelNames.get(index));

                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击指示器，跳转到对应位置
                            userScrolling = false;
                            // Scrolls so the section starts just under the indicator: its top
                            // inside container, plus header height, minus indicator height. For
                            // example, top 900, header 600 and indicator 48 give a target of 1452.
                            int top = topicViews.get(index).getTop();
                            scrollView.scrollToOffset(0, top + headerView.getHeight() - magicIndicatorTopic.getHeight());

                            // No pager is bound to this indicator, so selection and offset are
                            // pushed by hand, just as selectTab does during scrolling.
                            magicIndicatorTopic.onPageSelected(index);
                            magicIndicatorTopic.onPageScrolled(index, 0, 0);
                        }
                    });
                    return titleView;
                }
            });
            magicIndicatorTopic.setNavigator(commonNavigator);
        }
    }

    private void initScrollListeners() {
        //动态修改背景最后一个栏目的大小
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Minimum height for the last section: screen height minus status bar, indicator
                // and 48 px. For example, 2340 − 80 − 120 − 48 = 2092; stretching the last section
                // to this lets its tab scroll up to the top.
                int needHeight = getScreenHeight() - DensityUtils.getStatusBarHeight(getContext())
                        - magicIndicatorTopic.getHeight() - 48;
                // There may be no TopicView yet when the channel list was empty.
                TopicView view = topicViews.isEmpty() ? null : topicViews.get(topicViews.size() - 1);
                if (view != null && view.getHeight() < needHeight) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then overridden
                    // with needHeight.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.height = needHeight;
                    view.setLayoutParams(layoutParams);
                }
                // Removes itself so the resize happens on the first layout pass only.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        //滚动到对应的栏目位置
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userScrolling = true;
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works.
                return false;
            }
        });
        scrollView.setCallbacks(new CustomScrollView.ScrollCallbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // The tab strip appears only once the content has scrolled more than 100 px.
                if (y > 100) {
                    magicIndicatorTopic.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTopic.setVisibility(View.GONE);
                }
                // Walks sections from last to first and selects the first whose top, less 10 px,
                // lies below the adjusted offset. For example, header 600, indicator 48 and y 1460
                // give 908, so a section at top 900 is picked over one at 1800.
                for (int index = topicViews.size() - 1; index >= 0; index--) {
                    if (y - headerView.getHeight() + magicIndicatorTopic.getHeight() > topicViews.get(index)
                            .getTop() - 10) {
                        selectTab(index);
                        break;
                    }
                }
            }
        });
    }

    private void initBanner() {
        // Image URLs and titles are taken from the same newsContent list that OnBannerClick
        // indexes.
        bannerImages = NewsListExtractor.getCarouselImgUrls(newsContent);
        bannerTitles = NewsListExtractor.getNonNullTitleList(newsContent);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader2(false, 1));
        banner.setOnBannerListener(this);
        banner.setTitleBg(R.drawable.bg_banner_title);
        LogoutButtonStyler.applyLogoutColor(banner.getBannerNum());
        banner.setBannerNumBg(getResources().getColor(R.color.color_f9_141415),
                getResources().getDrawable(R.drawable.banner_bg),
                getResources().getColor(R.color.common_title),
                getResources().getColor(R.color.color_CBCFD3),
                getResources().getColor(R.color.color_bg_f9_141415),
                getResources().getColor(R.color.color_bg_ff_1d1d1e));
        banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
        // The theme's normal-mode flag is passed along with the images and titles.
        banner.update(bannerImages, bannerTitles, AppThemeInstance.getInstance().getNormalModeFlag());
    }

    private void selectTab(int index) {
        // The indicator is notified only when the index changes; the field is stored either way.
        if (selectedTabIndex != index) {
            magicIndicatorTopic.onPageSelected(index);
            magicIndicatorTopic.onPageScrolled(index, 0, 0);
        }
        selectedTabIndex = index;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_detail_with_channel;
    }

    @Override
    protected void initView(View rootView) {
        // Views are bound before anything touches them, then route arguments are injected into the
        // @Autowired fields.
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        // The guard keeps a repeated initView from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A passed-in JSON response takes priority; its carousel list is copied onto the topic
        // detail so both paths read carousels from topicDetail.
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse.getTopicDetail();
            topicDetail.setCarouselList(topicDetailJsonResponse.getCarouseList());
        }

        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();

            newsContent = new NewsContentResult();
            // Without a carousel list, newsContent keeps a null list, which updateTopicInfo treats
            // as no banner.
            if (topicDetail != null && topicDetail.getCarouselList() != null) {
                newsContent.setList(topicDetail.getCarouselList());
            }
            updateTopicInfo();
        }

        // With a passed-in response, the channels bind at once; otherwise a refresh request fills
        // the header and channels through the presenter callbacks.
        if (topicDetailJsonResponse != null) {
            bindChannels(topicDetailJsonResponse.getChannelList());
        } else {
            loadTopicDetail(true);
        }
    }

    @Override
    public void setPresenter(TopicChannelDetailWrapper.Presenter presenter) {
        // Assumes the presenter is a TopicChannelDetailPresenter; any other implementation makes
        // the cast throw.
        this.presenter = (TopicChannelDetailPresenter) presenter;
    }

    @Override
    public void OnBannerClick(int position) {
        // The clicked item's id is stored in the shared AppConstants field before opening it.
        AppConstants.clickedContentId = newsContent.getList().get(position).getId();
        NavigationUtils.openNewsItemDefault(newsContent.getList().get(position));
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String message) {
        // A toast is shown only when nothing has been displayed yet; later failures stay silent.
        if (topicDetail == null && newsItems.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult, int position) {
        // position selects the TopicView for this channel; if no views exist yet, the result is
        // dropped.
        List<NewsPropertiesBean> list = newsPropertiesResult.getList();
        if (topicViews != null && !topicViews.isEmpty()) {
            topicViews.get(position).updateReadCounts(list);
        }
    }

    @Override
    public void handleTopicChannel(TopicChannelArticleListResponse data) {
        bindChannels(data.getChannelList());
    }

    @Override
    public void handleTopicDetail(NewsDetailResult data) {
        // A missing topic is replaced by an empty TopicDetailResult so updateTopicInfo can still
        // run.
        topicDetail = data.getTopicDetailResult();
        if (topicDetail == null) {
            topicDetail = new TopicDetailResult();
        }
        newsContent = new NewsContentResult();
        newsContent.setList(topicDetail.getCarouselList());
        updateTopicInfo();
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse data) {
        // Only the first page updates the header and carousel; the channel list is bound on every
        // page.
        if (pageIndex == 1) {
            topicDetail = data.getTopicDetail();
            if (topicDetail == null) {
                topicDetail = new TopicDetailResult();
            }
            newsContent = new NewsContentResult();
            newsContent.setList(data.getCarouseList());
            updateTopicInfo();
        }
        //栏目列表
        bindChannels(data.getChannelList());
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
    }


    /**
     * Delivered on the main thread. Events without a content id are ignored, and every TopicView
     * filters its own list by the given id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        if (event == null || TextUtils.isEmpty(event.getContentId())) {
            return;
        }
        //分发item刷新通知
        for (TopicView topicView : topicViews) {
            topicView.filterAdapter(event.getContentId());
        }
    }
}
