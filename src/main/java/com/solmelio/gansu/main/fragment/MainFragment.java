/*
 * Builds one bottom-tab page of the home screen from the theme's foot-list entry at the FOOT_INDEX
 * argument. initView binds views, registers with EventBus and creates the presenter. initPager
 * then fills the fragments and statisticItems lists from the entry's tool type and attaches the
 * pager adapter and MagicIndicator. For channel-driven pages, requestChannels asks the presenter,
 * handleChannelResult receives the list, and setChannelList or updatePullChannel rebuild titles,
 * fragments and statistics in place for the adapter and navigator to read. Only footIndex 0
 * filters channels by subscription, loads hot-search keywords and supports the share-mode popup on
 * the selected tab.
 */
package com.solmelio.gansu.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.base.LazyFragment;
import com.solmelio.gansu.core.utils.BranchPopup;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.SharePopup;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.model.events.ChannelListChangeEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.ResetIndexEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.config.NavListBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.main.MainNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.guide.SplashActivity;
import com.solmelio.gansu.main.guide.UrlActivity;
import com.solmelio.gansu.main.launch.ChannelFragmentFactory;
import com.solmelio.gansu.main.testData.TestFragment;
import com.solmelio.gansu.main.widget.CustomTitleBar;
import com.solmelio.module_uar.statistic.ModuleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends LazyFragment implements MainNewsFragmentWrapper.View {


    /**
     * Argument key for the position in appTheme.getFootList(). initView reads it with getInt,
     * which yields 0 when the key is absent, so a missing argument makes this the first (home)
     * tab.
     */
    private static final String FOOT_INDEX_KEY = "FOOT_INDEX";
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.customTitleBar)
    CustomTitleBar customTitleBar;
    /**
     * Holds the ButterKnife binding made in initView; onDestroyView releases it.
     */
    Unbinder unbinder2;
    @BindView(R2.id.emptyLayout)
    EmptyLayout emptyLayout;
    private Context context;
    private AppTheme appTheme;
    /**
     * Created once, on the first initPager call. Later channel loads only swap its page list
     * through setFragments instead of building a new adapter.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * initView creates a presenter only when this is still null, so one handed in earlier through
     * setPresenter is kept.
     */
    private MainNewsFragmentWrapper.Presenter presenter;
    /**
     * Tab texts read by navigatorAdapter for both its count and each title view. It can differ in
     * length from fragments, because setChannelList adds a title for every kept channel but a page
     * only for channels with a source type.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Pages handed to pagerAdapter. createFragmentList, setChannelList and updatePullChannel clear
     * and refill this same list object rather than replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Statistic records filled side by side with fragments in most branches and handed to the
     * adapter through setStatistics.
     */
    private List<ModuleInfo> statisticItems = new ArrayList<>();
    /**
     * Indicator chosen by createFragmentList from the title bar. Its tag is a Boolean, true for
     * the top channel bar and false for the middle nav bar, and navigatorAdapter picks its colours
     * and text sizes from it. It stays null for pages without a tab bar, and then
     * bindMagicIndicator does nothing.
     */
    private MagicIndicator magicIndicator;
    /**
     * Latest channel result from the presenter. The title-bar buttons and onChannelListChangeEvent
     * read its list, and the latter also overwrites its contents.
     */
    private ChannelListResult channelListResult;
    private AlertDialog inviteDialog;
    /**
     * pastedInviteCode comes from request 1002 in onActivityResult and pre-fills the next invite
     * dialog. pendingInviteCode holds the code sent by submitInviteCode until
     * handleSetInviteCodeResult stores it on the user.
     */
    private String pastedInviteCode, pendingInviteCode;
    private FootListBean footBean;
    /**
     * footIndex is this page's foot-list position. selectedIndex is the page that setChannelList
     * and onChannelSelectOpenEvent move the pager to.
     */
    private int footIndex, selectedIndex;
    /**
     * Alias of the channel to reselect once the list is rebuilt. It is set from the current page
     * before the channel editor opens and from ChannelListChangeEvent.
     */
    private String channelAlias;
    private ViewFlipper hotSearchFlipper;
    private String currentHotSearch;
    /**
     * Kept so the title-bar search button can pass the hot keywords on to the search screen.
     */
    private GetHotSearchListResponse hotSearchResponse;
    /**
     * Last tab title that updateTabDrawable drew. The share popup's onDismiss redraws it in the
     * non-share state.
     */
    private SimplePagerTitleView selectedTab;
    /**
     * Title views in the order getTitleView built them. setChannelList clears the list before the
     * navigator rebuilds, so positions line up with page indexes after a rebuild.
     */
    private ArrayList<SimplePagerTitleView> tabTitleViews = new ArrayList<>();
    /**
     * Channels in display order, with fixed ones moved to the front. On the home tab it also holds
     * channels that get no page, so a page index is not a position in this list.
     */
    private List<ChannelBean> channels;
    /**
     * Toggled by tapping the already selected home tab. While true, the tab shows the "bottom"
     * drawable and the share popup is opened.
     */
    private boolean isShareMode;//是否可分享模式
    private SharePopup sharePopup;
    private BranchPopup branchPopup;
    private String selectedTitle;//分类标题
    /**
     * Channel id from the arguments that the first setChannelList call selects. It is then emptied
     * so later reloads do not jump back to it.
     */
    private String selectChannelId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view) {

        // getArguments() must be non-null here, because both this value and FOOT_INDEX are read
        // from it.
        selectChannelId = getArguments().getString("selectChannelId");

        context = getContext();
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        // The translucent status bar is applied only on Lollipop or newer and only for the
        // immersive theme. initCustomBarHeight later pads the title bar for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(AppThemeInstance.getInstance().isImmersiveTheme()) {
                StatusBarUtils.setTranslucentStatus(activity);
            }
        }

        // Binding must happen before initPager, which uses customTitleBar, viewPager and
        // emptyLayout.
        unbinder2 = ButterKnife.bind(this, view);
        // initView can run again on the same instance. EventBus throws if a subscriber is
        // registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        footIndex = getArguments().getInt(FOOT_INDEX_KEY);
        // footBean must be set before initPager, because createFragmentList switches on its tool
        // type.
        footBean = appTheme.getFootList().get(footIndex);

        initPager();

        /**热文搜索*/
        if (footIndex == 0) {
            // The flipper reference must be set before the hot-search request returns, because
            // handleHotSearchResult fills it and the search button reads its current view.
            hotSearchFlipper = customTitleBar.getViewFlipper();
            GetHotSearchListParams param = new GetHotSearchListParams();
            presenter.requestHotSearch(param);
        }

    }

    /**
     * Draws the arrow icon on a home-tab title. In share mode it uses the "bottom" icon and opens
     * the share popup under the title bar for the current channel; otherwise it uses the "top"
     * icon. White variants are used for the white-title and immersive styles. Share mode requires
     * sharePopup, which setChannelList creates through initSharePopups. The tab is remembered as
     * selectedTab.
     */
    private void updateTabDrawable(SimplePagerTitleView tab) {
        if (footIndex > 0) {
            return;
        }
        // Converts a 5 dp gap between text and icon into pixels.
        tab.setCompoundDrawablePadding(DensityUtils.dp2px(5));
        if (isShareMode) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_bottom);
            if (AppThemeInstance.getInstance().isWhiteTitleStyle()||AppThemeInstance.getInstance().isImmersiveTheme()) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_bottom_white);
            }
            StringUtils.modifyTextViewDrawable(tab, drawable, 2);
            // The channel is refreshed on each opening, so the popup follows the page now
            // selected.
            if (!sharePopup.isShowing()) {
                sharePopup.setChannel(getCurrentChannel());
                sharePopup.showPopupWindow(customTitleBar);
            }
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top);
            if (AppThemeInstance.getInstance().isWhiteTitleStyle()||AppThemeInstance.getInstance().isImmersiveTheme()) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top_white);
            }
            StringUtils.modifyTextViewDrawable(tab, drawable, 2);
        }
        selectedTab = tab;
    }

    /**
     * Clears fragments and statisticItems, then chooses pages from footBean's tool type.
     * AppTheme.ToolType.valueOf throws IllegalArgumentException for a name that is not in the
     * enum. Channel-driven branches add no page here; the pager stays empty until
     * handleChannelResult fills it. The parameter shadows the footIndex field with the same value.
     */
    private void createFragmentList(int footIndex) {
        fragments.clear();
        statisticItems.clear();
        BaseFragment fragment;
        switch (AppTheme.ToolType.valueOf(footBean.getToolType())) {
            case news://新闻
                // channelShow 1 means a top channel bar, 2 a single channel or middle nav chosen
                // by the nav's channel type, and 0 no title at all.
                if (footBean.getChannelShow() == 1) {//顶部导航条
                    customTitleBar.setAddChannelVisible(footIndex == 0);//展示标题栏加号
                    magicIndicator = customTitleBar.getMagicIndicatorContent();
                    // A true tag tells navigatorAdapter to use the channelNav style and 15sp
                    // titles.
                    magicIndicator.setTag(true);
                    requestChannels(footBean);

                } else if (footBean.getChannelShow() == 2) {//单频道或者中部导航
                    // The result is null when no nav entry of type channel carries a channel type,
                    // and that case falls to the placeholder page below.
                    NavListBean.ChannelType findChannelType = findChannelType(footBean.getTopNav().getNavList());
                    if (findChannelType != null) {
                        if (findChannelType == NavListBean.ChannelType.title) {//展示单个频道并显示标题

                            // The single page gets a ChannelBean holding only the entry's channel
                            // id, with jsonPath and alias null, passed under the "channel" key.
                            Bundle localBundle = new Bundle();
                            ChannelBean channelBean = new ChannelBean();
                            channelBean.setId(footBean.getChannelId());
                            channelBean.setJsonPath(null);
                            channelBean.setAlias(null);
                            localBundle.putParcelable("channel", channelBean);
                            Fragment newsFragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                                    .with(localBundle).navigation();
                            statisticItems.add(new ModuleInfo(footBean.getToolType(),footBean.getName(),channelBean.getId()));
                            fragments.add(newsFragment);

                        } else if (findChannelType == NavListBean.ChannelType.level) {//导航条 固定频道
                            // The middle bar uses a false tag, so navigatorAdapter takes the
                            // topNav style for news and 16sp titles.
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(false);
                            requestChannels(footBean);
                        } else if (findChannelType == NavListBean.ChannelType.pull) {//下拉列表频道
                            // Pull mode binds no indicator. handleChannelResult detects this case
                            // and calls updatePullChannel, which shows only the first channel.
                            requestChannels(footBean);
                        }
                    } else {//未配置频道类型
                        // When no channel type is set, the page becomes a placeholder titled with
                        // the entry name.
                        TestFragment testFragment = TestFragment.newInstance(footBean.getName(),null);
                        statisticItems.add(new ModuleInfo(footBean.getToolType()));
                        fragments.add(testFragment);
                    }
                } else if (footBean.getChannelShow() == 0) {//无标题
                    // Same single-page setup as the "title" case, but without any tab or title.
                    Bundle localBundle = new Bundle();
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setId(footBean.getChannelId());
                    channelBean.setJsonPath(null);
                    channelBean.setAlias(null);
                    localBundle.putParcelable("channel", channelBean);
                    Fragment newsFragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                            .with(localBundle).navigation();
                    statisticItems.add(new ModuleInfo(footBean.getToolType(),footBean.getName(),channelBean.getId()));
                    fragments.add(newsFragment);
                }
                break;
            case paipai://搜拍
                // The value is passed under "type" inside a bundle named "bundle"; the routed page
                // reads it there.
                int spttType = 210;
                Bundle bundle =new Bundle();
                bundle.putInt("type",spttType);
                Fragment paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                        .withBundle("bundle",bundle)
                        .navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(paiFragment);
                break;
            case bbs://论坛
                Fragment bbsFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community")
                        .withBoolean("community_type", false)
                        .navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(bbsFragment);
                break;
            case showlive://直播
                // Live streaming gets only a placeholder whose text reads "unsupport" followed by
                // the tool type.
                TestFragment showliveFragment = TestFragment.newInstance(String.format("%s %s", "unsupport", footBean.getToolType()),null);
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(showliveFragment);
                break;
            case lighthouse://灯塔
                Fragment lighthouseFragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment")
                        .navigation(context);
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(lighthouseFragment);
                break;
            case community://社区
                Fragment communityFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community")
                        .withBoolean("community_type", true)
                        .navigation(context);
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(communityFragment);
                break;
            case epaper://报纸
                BaseFragment paperFragment = (BaseFragment) ARouter.getInstance()
                        .build("/main/paperFragment")
                        .navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(paperFragment);
                break;
            case topic://专题
                fragment = (BaseFragment) ARouter.getInstance().build("/news/topicFragment").navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(fragment);
                break;
            case wemedia://媒体订阅
                //wemediaType  媒体订阅 wemediaType == 1 是分类 0不分类
                if(footBean.getWemediaType() == 1 ){
                    //媒体订阅有分类类型
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    // The false tag makes navigatorAdapter use the wemedia tab colours.
                    magicIndicator.setTag(false);
                    // Titles must be loaded before the loop, since the loop runs titles.size()
                    // times. Page i gets "type" i, counted from 0.
                    loadWemediaTitles();//设置tab的标题
                    for (int i = 0; i < titles.size(); i++) {
                        BaseFragment subscribeFragment = (BaseFragment) ARouter.getInstance().build("/subscribe/subscribeFragment")
                                .withInt("type", i)
                                .navigation();
                        statisticItems.add(new ModuleInfo(footBean.getToolType()));
                        fragments.add(subscribeFragment);
                    }
                }else{
                    // Without categories the tab shows one media page and no tab bar.
                    fragment = (BaseFragment) ARouter.getInstance().build("/subscribe/mediaFragment")
                            .navigation();
                    statisticItems.add(new ModuleInfo(footBean.getToolType()));
                    fragments.add(fragment);
                }
                break;
            case politic:

                 BaseFragment politicFragment = (BaseFragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
                 statisticItems.add(new ModuleInfo(footBean.getToolType()));
                 fragments.add(politicFragment);
                break;
            case burst://随拍
                BaseFragment burstFragment = (BaseFragment) ARouter.getInstance().build("/me/burstFragment").navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(burstFragment);
                break;
            case rft:
                //rft 组件
                if(footBean.getWemediaType() == 3){
                    // wemediaType 3 gives a single GansuRftFragment with type 1, and 4 a single
                    // RadioFragment with type 2.
                    BaseFragment rftFragment = (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment")
                            .withInt("type", 1).navigation();
                    statisticItems.add(new ModuleInfo(footBean.getToolType()));
                    fragments.add(rftFragment);
                }else if(footBean.getWemediaType()==4){
                    BaseFragment rftFragment = (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment")
                            .withInt("type", 2).navigation();
                    statisticItems.add(new ModuleInfo(footBean.getToolType()));
                    fragments.add(rftFragment);
                }else if(footBean.getWemediaType()==5){//表示有下面的导航条
                    // wemediaType 5 shows the middle tab bar over one page per title in the rft
                    // string array.
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadRftTitles();//设置tab的标题
                    // The loop is 1-based. The first title gets GansuRftFragment with type 1;
                    // every later title gets RadioFragment with type equal to its position plus
                    // one. For example, three titles give types 1, 2 and 3, with statistic names
                    // read from titles.get(i - 1).
                    for (int i = 1; i <= titles.size(); i++) {
                        BaseFragment rftFragment ;
                    if(i==1){
                         rftFragment= (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment")
                                    .withInt("type", i).navigation();
                    }else{//其余界面显示电台
                         rftFragment = (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment")
                                 .withInt("type", i).navigation();
                    }
                        statisticItems.add(new ModuleInfo(footBean.getToolType(),titles.get(i - 1),null));
                        fragments.add(rftFragment);
                    }
                }else {
                    // Any other wemediaType is logged and shown as a placeholder page.
                    LogUtils.w(TAG, "createFragmentList: rft getWemediaType()"+footBean.getWemediaType());
                    TestFragment rftTestFragment = TestFragment.newInstance(footBean.getName(),null);
                    fragments.add(rftTestFragment);
                }
                break;
            case serve:
                // The service tab name defaults to the entry name. The last nav entry whose tool
                // type is navCenter overrides it.
                String cameraName = footBean.getName();//服务名称
                if (footBean.getTopNav() != null) {//中部标题 名字为navCenter
                    List<NavListBean> navList = footBean.getTopNav().getNavList();
                    if (navList != null && !navList.isEmpty()) {
                        for (NavListBean navListBean : navList) {
                            if (navListBean != null) {
                                String toolTypeC = navListBean.getToolType();
                                if (TextUtils.equals(AppTheme.ToolType.navCenter.name(), toolTypeC)) {
                                    cameraName = navListBean.getName();
                                }
                            }
                        }
                    }
                }
                // The chosen name is passed to the service list page as "tabName".
                BaseFragment fragmentService = (BaseFragment) ARouter.getInstance().build("/main/serviceListFragment")
                        .withString("tabName", cameraName).navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(fragmentService);
                break;
            case personal2://个人中心
                BaseFragment meFragmentNewStyle = (BaseFragment) ARouter.getInstance().build("/me/MeFragmentNewStyle")
                        .navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(meFragmentNewStyle);
                break;
            case personal://个人中心
                BaseFragment meFragment = (BaseFragment) ARouter.getInstance().build("/me/meFragment").navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(meFragment);
                break;
            case scene://互动


                BaseFragment sceneFragment = (BaseFragment) ARouter.getInstance().build("/news/liveFragment").navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(sceneFragment);
                break;
            case video://视听
                BaseFragment videoFragment = (BaseFragment) ARouter.getInstance().build("/news/videoFragment").navigation();
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(videoFragment);
                break;
            default://unsupport
                // Tool types not listed above get a placeholder page titled with the entry name.
                TestFragment fragmentUnsupport = TestFragment.newInstance(footBean.getName(),null);
                statisticItems.add(new ModuleInfo(footBean.getToolType()));
                fragments.add(fragmentUnsupport);
        }
        // A page whose route is not in the build comes back null: it gets the placeholder, as in
        // ChannelFragmentFactory.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) == null) {
                fragments.set(i, TestFragment.newInstance(String.format("%s %s", "unsupport", footBean.getToolType()), null));
            }
        }
    }

    /**
     * 标题栏按钮点击事件
     *
     * @param type
     */
    private void handleTitleBarClick(String type) {
        // Maps a title-bar button type to an action. An empty type is ignored, and a name missing
        // from AppTheme.ToolType makes valueOf throw.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // 按 ToolType 的序号区分标题栏按钮
        switch (AppTheme.ToolType.valueOf(type).ordinal()) {
            // The case labels are ordinals of AppTheme.ToolType, so reordering or inserting enum
            // constants changes which button does what.
            case 2:
            case 3://个人中心
                ARouter.getInstance().build("/me/meActivity")
                        .withString("type",type).navigation();
                break;
            case 4://随拍
                // The burst screen needs a login; without one, one-key login starts instead.
                if (UserManager.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/me/burstActivity")
                            .navigation();
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
                break;
            case 5:
                NavigationUtils.navigate("/me/HistoryActivity");
                break;
            case 1:
            case 15:
                // The channel editor needs a loaded, non-empty list. Otherwise the click is only
                // logged.
                if (channelListResult == null || channelListResult.getList().isEmpty()) {
                    LogUtils.e(TAG, "customTitleBarClick() type:logo  mChanneList is null");
                    return;
                }
                // The alias at the current page position is remembered so setChannelList can
                // reselect that channel after the edit.
                channelAlias = channelListResult.getList().get(viewPager.getCurrentItem()).getAlias();

                NavigationUtils.openChangeChannel(channelListResult);

                break;
            case 7:
                // The selection screen receives the whole channel list as a parcelable list under
                // "channel".
                if (channelListResult != null && channelListResult.getList() != null) {
                    ARouter.getInstance().build("/main/selectChannelActivity").withParcelableArrayList(
                            "channel", (ArrayList<? extends Parcelable>) channelListResult.getList()).navigation();
                }
                break;
            case 6:
                // With no hot keywords, plain search opens. Otherwise the keyword on the flipper's
                // visible item (its tag, set in handleHotSearchResult) becomes the hint. Both
                // calls pass the current page as a 1-based number.
                if (hotSearchResponse == null || hotSearchResponse.getStringList().isEmpty()) {
                    NavigationUtils.openSearch(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1);
                } else {
                    NavigationUtils.openSearchWithHint(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1,
                            hotSearchFlipper.getCurrentView().getTag().toString(), hotSearchResponse, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取导航中频道的展示类型
     *
     * @param list
     * @return
     */
    private NavListBean.ChannelType findChannelType(List<NavListBean> list) {
        // Scans every nav entry and keeps the channel type of the last one whose tool type is
        // channel. valueOf throws for an unknown tool type or channel type string. A null or empty
        // result returns null.
        String typeStr = null;
        if (list != null && !list.isEmpty()) {
            for (NavListBean bean : list) {
                if (bean != null) {
                    String toolType = bean.getToolType();
                    //单频道 与下拉列表
                    if (AppTheme.ToolType.valueOf(toolType) == AppTheme.ToolType.channel) {
                        typeStr = bean.getChannelType();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(typeStr)) {
            return NavListBean.ChannelType.valueOf(typeStr);
        }
        return null;
    }

    /**
     * 发现选择index在title list里面的位置
     * 通过选中的标题
     *
     * @return
     */
    private int findSelectedTitleIndex() {
        // Returns the first index whose title equals selectedTitle. It returns -1 when titles is
        // empty, when selectedTitle is empty, or when nothing matches.
        if (titles != null&&titles.size()>0) {
            for (int i = 0; i < titles.size(); i++) {
                String title = titles.get(i);
                if(!TextUtils.isEmpty(selectedTitle)){
                    if (selectedTitle.equals(title)) {
                        return i;
                    }
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * 获取当前模块类型
     *
     * @return
     */
    private String getToolType() {
        // Reads the tool type from the theme again rather than from footBean; both come from the
        // same foot-list position.
        String toolType = appTheme.getFootList().get(footIndex).getToolType();
        return toolType;
    }

    /**
     * 初始化标题栏与 viewPager
     */
    private void initPager() {
        // The steps run in order: bind the title bar, build the pages (which also picks
        // magicIndicator), attach the adapter, then bind the indicator. bindMagicIndicator must
        // come after createFragmentList, or it would see no indicator.
        customTitleBar.bindTheme(appTheme, footIndex, type -> {
            handleTitleBarClick(type);
            LogUtils.d("initCustomTitleBar()", "type:" + type);
        });
        //数据需要请求
        createFragmentList(footIndex);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        }
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setStatistics(statisticItems);
        viewPager.setAdapter(pagerAdapter);


        // A listener is added on every initPager call. Its work is limited to the home tab.
        viewPager.addOnPageChangeListener(pageChangeListener);
        emptyLayout.setVisibility(View.GONE);
        // Tapping the error view re-requests channels for this entry and shows the pager again, so
        // handleChannelResult can refill it.
        emptyLayout.setOnLayoutClickListener(v -> {
            requestChannels(appTheme.getFootList().get(footIndex));
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        });

        //设置系统状态栏高度
        initCustomBarHeight();
        // Channel-driven pages get their titles later; setChannelList calls notifyDataSetChanged
        // to refresh the navigator bound here.
        bindMagicIndicator();

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // On the home tab, the newly selected page's title is redrawn using the current share
            // mode.
            if (footIndex == 0) {
                if (tabTitleViews != null && tabTitleViews.size() >= selectedIndex) {
                    updateTabDrawable(tabTitleViews.get(i));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Supplies MagicIndicator with one title view per entry in titles and a line indicator. The
     * navigator calls getTitleView again for every index whenever it rebuilds.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // Colours apply only when the indicator's Boolean tag is set. Immersive uses white;
            // the top bar uses the channelNav underline colour. The middle bar uses the rft,
            // topNav, wemedia or politic colour by tool type, and any other type passes null to
            // parseColor.
            if (magicIndicator != null && magicIndicator.getTag() != null) {
                boolean showTopStyle = (boolean) magicIndicator.getTag();
                if (AppThemeInstance.getInstance().isImmersiveTheme()) {
                    indicator.setColors(getResources().getColor(R.color.white));
                } else {
                    if (showTopStyle) {
                        indicator.setColors(ColorUtils.parseColor(appTheme.getStyle().getChannelNav().getUnderLineColor()));
                    } else {
                        String tabUnderLineColor = null;
                        if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabUnderLineColor = appTheme.getStyle().getRft().getTabUnderLineColor();
                        } else if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabUnderLineColor = appTheme.getStyle().getTopNav().getUnderLineColor();
                        } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabUnderLineColor = appTheme.getStyle().getWemedia().getTabUnderLineColor();
                        } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabUnderLineColor = appTheme.getStyle().getPolitic().getTabUnderLineColor();
                        }
                        indicator.setColors(ColorUtils.parseColor(tabUnderLineColor));
                    }
                }
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            final CustomColorTransitionPagerTitleView clipPagerTitleView = new CustomColorTransitionPagerTitleView(
                    context);
            // Immersive uses white for both states. The top bar uses 15sp text and channelNav
            // colours, the middle bar 16sp and per-type colours. Night mode replaces theme colours
            // with color_99 for normal text and color_dd for selected text.
            if (magicIndicator != null && magicIndicator.getTag() != null) {
                boolean showTopNav = (boolean) magicIndicator.getTag();
                if (AppThemeInstance.getInstance().isImmersiveTheme()) {
                    clipPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                } else {
                    if (showTopNav) {
                        clipPagerTitleView.setTextSize(15);
                        if (ThemeManager.getInstance().isNightMode()) {
                            clipPagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                            clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                        } else {
                            clipPagerTitleView.setNormalColor(ColorUtils.parseColor(appTheme.getStyle()
                                    .getChannelNav().getDefaultColor()));
                            clipPagerTitleView.setSelectedColor(ColorUtils.parseColor(appTheme.getStyle()
                                    .getChannelNav().getActiveColor()));

                        }
                    } else {
                        String tabDefaultColor = null;
                        String tabActiveColor = null;
                        if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabDefaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                            tabActiveColor = appTheme.getStyle().getRft().getTabActiveColor();
                        } else if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabDefaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                            tabActiveColor = appTheme.getStyle().getTopNav().getActiveColor();
                        } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabDefaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                            tabActiveColor = appTheme.getStyle().getWemedia().getTabActiveColor();
                        } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                            tabDefaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                            tabActiveColor = appTheme.getStyle().getPolitic().getTabActiveColor();
                        }
                        clipPagerTitleView.setTextSize(16);
                        clipPagerTitleView.setNormalColor(ThemeManager.getInstance().isNightMode() ? getResources()
                                .getColor(R.color.color_99) : ColorUtils.parseColor(tabDefaultColor));
                        clipPagerTitleView.setSelectedColor(ThemeManager.getInstance().isNightMode() ? getResources()
                                .getColor(R.color.color_dd) : ColorUtils.parseColor(tabActiveColor));
                    }
                }

            }
            clipPagerTitleView.setText(titles.get(index));
            // At creation only the initially selected home tab gets the arrow icon; the rest get
            // it when selected.
            if (index == selectedIndex && footIndex == 0) {
                updateTabDrawable(clipPagerTitleView);
            }
            clipPagerTitleView.setOnClickListener((v) -> {
                // On non-home tabs, a quick second tap on the same index posts a RefreshEvent
                // instead of switching pages.
                if (footIndex > 0) {
                    if (ClickUtils.isDoubleClick(index)) {
                        EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        viewPager.setCurrentItem(index, false);
                    }
                } else {//footIndex==0
                    // On the home tab, tapping the current tab toggles share mode. Tapping another
                    // tab turns share mode off, redraws, then switches page, after which
                    // onPageSelected redraws that tab again.
                    if (viewPager.getCurrentItem() == index) {
                        isShareMode = !isShareMode;
                        updateTabDrawable(clipPagerTitleView);
                    } else {
                        isShareMode = false;
                        updateTabDrawable(clipPagerTitleView);
                        viewPager.setCurrentItem(index, false);
                    }
                }

            });

            // Appended on each call, so the list relies on setChannelList clearing it before the
            // navigator rebuilds.
            tabTitleViews.add(clipPagerTitleView);
            return clipPagerTitleView;
        }

    };
    /**
     * Registered with the shortcut helper in initSharePopups; its async-create callback does
     * nothing.
     */
    private com.muugi.shortcut.core.Shortcut.Callback shortcutCallback = new com.muugi.shortcut.core.Shortcut.Callback() {
        @Override
        public void onAsyncCreate(String actionId, String channelId) {
        }
    };
    /**
     * Every outcome of pinning a shortcut (created, updated, or a permission prompt) shows
     * branchPopup if it is not already showing. The status values are not read.
     */
    private com.muugi.shortcut.core.ShortcutAction shortcutListener = new com.muugi.shortcut.core.ShortcutAction() {
        @Override
        public void onCreateAction(boolean status, int statusCode, com.muugi.shortcut.core.Executor shortCutInfo) {
            if (!branchPopup.isShowing()) {
                branchPopup.showPopupWindow();
            }
        }

        @Override
        public void onUpdateAction(boolean status) {
            if (!branchPopup.isShowing()) {
                branchPopup.showPopupWindow();
            }
        }

        @Override
        public void showPermissionDialog(Context context, int count, com.muugi.shortcut.core.Executor storageHelper) {
            if (!branchPopup.isShowing()) {
                branchPopup.showPopupWindow();
            }
        }
    };

    /**
     * Maps the pager position to a channel. On the home tab, pages exist only for shown channels
     * that are default-subscribed or fixed, so it counts those in order. For example, with A
     * fixed, B unsubscribed and C subscribed, page 1 skips B and returns C. Other tabs, and a home
     * position with no match, fall back to channels.get(page). channels must already be set by
     * setChannelList.
     */
    private ChannelBean getCurrentChannel() {
        int page = viewPager.getCurrentItem();
        if (footIndex == 0) {
            int kept = 0;
            for (ChannelBean bean : channels) {
                if (bean != null && bean.getIsshow() != 0
                        && (bean.getIsDefaultSub() == 1 || bean.getIsFixed() == 1)) {
                    if (kept == page) {
                        return bean;
                    }
                    kept++;
                }
            }
        }
        return channels.get(page);
    }

    /**
     * Each popup is created once. Its callbacks call getCurrentChannel at click time, so they act
     * on the page now shown rather than the channel passed at creation. The shortcut callback is
     * added on every call.
     */
    private void initSharePopups() {
        ChannelBean channelBean = getCurrentChannel();
        if (sharePopup == null) {
            sharePopup = new SharePopup(context, channelBean, new SharePopup.SharePopupCallback() {
                @Override
                public void onAddToDesktop() {

                    ChannelBean channelBean = getCurrentChannel();
                    //关闭pop
                    sharePopup.dismiss();
                    //桌面
                    Intent twoIntent = new Intent(activity, SplashActivity.class);
                    // The pinned shortcut opens SplashActivity with the channel id extra. The
                    // shortcut id is the channel id, so pinning the same channel again reuses that
                    // id.
                    twoIntent.setAction(Intent.ACTION_VIEW);
                    twoIntent.putExtra("channelId", channelBean.getId());
                    ShortcutInfoCompat shortcutInfoD = new ShortcutInfoCompat.Builder(context, channelBean.getId())
                            .setShortLabel(channelBean.getName())
                            .setIcon(IconCompat.createWithResource(context, R.mipmap.navdesktopdefaulticon))
                            .setIntent(twoIntent).build();
                    com.muugi.shortcut.core.Shortcut.getSingleInstance().requestPinShortcut(context, shortcutInfoD, true, true, shortcutListener);

                }

                @Override
                public void onShare() {
                    ChannelBean channelBean = getCurrentChannel();
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareTitle(channelBean.getName());
                    shareInfo.setShareSummary(channelBean.getName());
                    shareInfo.setType(998);
                    // The share link is the share page plus siteId, pid and channelId query
                    // parameters, appended without encoding. For example, siteId 5, pid 2 and
                    // channelId 9 give "?siteId=5&pid=2&channelId=9".
                    StringBuffer shareUrlSb = new StringBuffer();
                    shareUrlSb.append("https://share.example/html/channel/sharepage.html");
                    shareUrlSb.append("?");
                    shareUrlSb.append("siteId");
                    shareUrlSb.append("=");
                    shareUrlSb.append(AppThemeInstance.getInstance().getAppTheme().getSiteId());

                    shareUrlSb.append("&");
                    shareUrlSb.append("pid");
                    shareUrlSb.append("=");
                    shareUrlSb.append(channelBean.getPid());

                    shareUrlSb.append("&");
                    shareUrlSb.append("channelId");
                    shareUrlSb.append("=");
                    shareUrlSb.append(channelBean.getId());

                    shareInfo.setShareUrl(shareUrlSb.toString());
                    ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);

                    sharePopup.dismiss();
                }


                @Override
                public void onDismiss() {
                    // Any dismissal, including those in the two actions above, leaves share mode
                    // and redraws the last tab with the "top" icon.
                    isShareMode = false;
                    updateTabDrawable(selectedTab);
                }


            });
        }
        if (branchPopup == null) {
            branchPopup = new BranchPopup(context, new BranchPopup.BranchPopupCallback() {
                @Override
                public void onRightClick() {
                    // The right button closes the prompt and opens the web page in UrlActivity.
                    branchPopup.dismiss();
                    UrlActivity.startAction(activity, new WebBean(
                            2
                            , null, "https://m.share.example/html/startAppBranch/startAppBranch.html"));
                }

                @Override
                public void onleftClick() {
                    branchPopup.dismiss();
                }
            });
        }
        com.muugi.shortcut.core.Shortcut.getSingleInstance().addShortcutCallback(shortcutCallback);

    }

    /**
     * Uses a fresh CommonNavigator on the shared navigatorAdapter. ViewPagerHelper.bind makes the
     * indicator follow the pager's scrolling and selection.
     */
    private void bindMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
    }

    private void loadPoliticsTitles() {
        // Each loader replaces titles entirely with one string-array resource.
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
    }

    private void loadRftTitles() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_rft_type)));
    }

    private void loadWemediaTitles() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_wemedia_type)));
    }


    /**
     * 显示邀请码弹框
     *
     * @param inputCode
     */
    private void showInviteDialog(String inputCode) {
        // The dialog object is reused, but a new content view is inflated on every call. It is
        // shown before its window content is set.
        if (inviteDialog == null) {
            inviteDialog = new AlertDialog.Builder(getActivity()).create();
        }
        if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_input_invite, null);

        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_tip = dialogView.findViewById(R.id.tv_tip);
        LinearLayout view_input = dialogView.findViewById(R.id.view_input);
        EditText et_invite_code = dialogView.findViewById(R.id.et_invite_code);
        ImageButton imight_btn_camera = dialogView.findViewById(R.id.img_btn_camera);
        LinearLayout view_invite_code_bind_finished = dialogView.findViewById(R.id.view_invite_code_bind_finished);
        ImageButton btn_close = dialogView.findViewById(R.id.btn_close);
        Button btn_input = dialogView.findViewById(R.id.btn_input);
        TextView tv_ignore = dialogView.findViewById(R.id.tv_ignore);

        btn_close.setOnClickListener((view) -> this.inviteDialog.dismiss());

        // A scanned or passed-in code overrides a pasted one, and it also hides the "ignore" link.
        if (!TextUtils.isEmpty(pastedInviteCode)) {
            et_invite_code.setText(pastedInviteCode);
        }
        if (!TextUtils.isEmpty(inputCode)) {

            et_invite_code.setText(inputCode);
            tv_ignore.setVisibility(View.GONE);

        }

        tv_ignore.setOnClickListener((v) -> this.inviteDialog.dismiss());

        btn_input.setOnClickListener((view) -> {
            // The button submits only when its text is "验证"; with any other label it just closes
            // the dialog.
            if (btn_input.getText().toString().equals("验证")) {
                submitInviteCode(et_invite_code.getText().toString().trim());
            } else {
                this.inviteDialog.dismiss();
            }
        });

        // Scanning uses request code 10001. The dialog closes, and onActivityResult reopens it
        // with the scanned code.
        imight_btn_camera.setOnClickListener((view) -> {
            //扫一扫
            ARouter.getInstance().build("/main/ScanQRCodeActivity")
                    .navigation(getActivity(), 10001);
            this.inviteDialog.dismiss();
        });


        // Not cancelable, so it closes only through the close, ignore or button actions, or after
        // a successful result.
        this.inviteDialog.setCancelable(false);
        this.inviteDialog.getWindow().setContentView(dialogView);
        this.inviteDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //允许输入框弹出软键盘
        this.inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    /**
     * Rebuilds titles, title views, pages and statistics from scratch, and resets the selection to
     * the first page.
     */
    private void setChannelList(List<ChannelBean> channelList) {
        titles.clear();
        tabTitleViews.clear();
        fragments.clear();
        statisticItems.clear();
        selectedIndex = 0;

        channels = new ArrayList<>();
        int topPostion = 0;
        // Fixed channels move to the front while keeping server order, and null entries are
        // dropped. For example, A, F1, B, F2 becomes F1, F2, A, B.
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean channelBean = channelList.get(i);
            if (channelBean != null) {
                int isFixed = channelBean.getIsFixed();
                if (isFixed == 1) {//按照服务器端排序后，依次排在最前面
                    channels.add(topPostion, channelBean);
                    topPostion++;
                } else {
                    channels.add(channelBean);
                }
            }
        }

        // tempIndex counts the home-tab pages actually kept. Each kept channel stores it through
        // setIndex, and the event handlers later use it to reach that page.
        int tempIndex = 0;
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean channelBean = channels.get(i);
            if (channelBean != null) {
                // 首页设置默认不显示频道
                if (footIndex == 0) {

                    // The home tab keeps only channels that are subscribed by default or fixed and
                    // not hidden by isshow 0.
                    if (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1) {
                        if (channelBean.getIsshow() == 0) {
                            continue;
                        }
                        if (channelBean.getId().equals(selectChannelId)) {
                            selectedIndex = tempIndex;
                        }
                    } else {
                        continue;
                    }
                    channelBean.setIndex(tempIndex);
                    tempIndex++;
                }

                titles.add(channelBean.getName());

                // Only channels with a source type get a page, but every kept channel gets a
                // title.
                if (!TextUtils.isEmpty(channelBean.getSourceType())) {
                    Fragment fragment = ChannelFragmentFactory.createFragment(channelBean);
                    statisticItems.add(new ModuleInfo(footBean.getToolType(),channelBean.getName(),channelBean.getId()));
                    fragments.add(fragment);
                }
                // An alias match restores the channel chosen before editing. Home uses the page
                // index; other tabs use the position in channels.
                if (!TextUtils.isEmpty(channelAlias)
                        && channelAlias.equals(channelBean.getAlias())
                        && channelBean.getIsDefaultSub() == 1) {
                    selectedIndex = footIndex == 0 ? channelBean.getIndex() : i;
                }
            }
        }
        // A title match, when found, overrides both the id and alias choices.
        if (findSelectedTitleIndex()!=-1) {
            selectedIndex =findSelectedTitleIndex();
        }

        pagerAdapter.setFragments(fragments);
        navigatorAdapter.notifyDataSetChanged();
        // The pager jumps without animation. selectChannelId is cleared so a later reload does not
        // return to it.
        viewPager.setCurrentItem(selectedIndex, false);
        selectChannelId = "";

        // The popups read the current channel, so they are created only after channels is filled.
        initSharePopups();
    }

    /**
     * Pull mode keeps one page, for the channel at index. It returns early if the title bar has no
     * pull label, or if the label already shows that channel's name, which avoids rebuilding the
     * same page.
     */
    private void updatePullChannel(List<ChannelBean> channelList, int index) {
        if (customTitleBar.getPullChannelTV() == null) {
            return;
        }
        if (customTitleBar.getPullChannelTV().getText().toString().equals(channelList.get(index).getName())) {
            return;
        }
        statisticItems.clear();
        fragments.clear();
        customTitleBar.getPullChannelTV().setText(channelList.get(index).getName());
        ChannelBean channelBean = channelList.get(index);
        if (!TextUtils.isEmpty(channelBean.getSourceType())) {
            Fragment fragment = ChannelFragmentFactory.createFragment(channelBean);
            statisticItems.add(new ModuleInfo(footBean.getToolType(),channelBean.getName(),channelBean.getId()));
            fragments.add(fragment);
        }
        pagerAdapter.setFragments(fragments);

    }

    public List<Fragment> getFragmentList() {
        // Returns the live list that this fragment clears and refills, not a copy.
        return fragments;
    }

    private void requestChannels(FootListBean footBean) {
        ChannelListParams channelListParams = new ChannelListParams();
        // The request asks for the children of the entry's channel id. The cache is used only on
        // the home tab, and local sorting is always requested.
        channelListParams.setPid(footBean.getChannelId());
        channelListParams.setUseCache(footIndex == 0);
        channelListParams.setUseLocalSort(true);
        presenter.requestChannelResult(channelListParams);
    }

    private void submitInviteCode(String inviteCode) {
        // Stored before the request so the success handler can save the same code on the user.
        pendingInviteCode = inviteCode;
        SetInviteCodeParams params = new SetInviteCodeParams();
        params.setInviteCode(inviteCode);
        presenter.setInviteCode(params);
    }

    public void initCustomBarHeight() {
        // In immersive mode the title bar becomes 70dp tall with 20dp top padding, so its content
        // sits below the translucent status bar.
        if(AppThemeInstance.getInstance().isImmersiveTheme()) {
            customTitleBar.getConstrainLayout().setLayoutParams(new ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(context, 70)));
            customTitleBar.getConstrainLayout().setPadding(0,
                    ScreenUtils.dip2px(context, 20), 0, 0);
            customTitleBar.getConstrainLayout().setBackgroundResource(R.drawable.status_bar_bg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a successful scan (10001), the text after the first "code=" is Base64-decoded and
        // opens the invite dialog. Text without "code=" shows a toast instead.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("text");
                    //取URL中code参数
                    if (result.contains("code=")) {
                        String code = result.substring(result.indexOf("code=") + 5);
                        code = Base64Utils.decodeBase64String(code);
                        showInviteDialog(code);
                    } else {
                        ToastUtils.showShort(getString(R.string.qrcode_unused));
                    }
                }
            }
        }
        // For a paste (1002), the decoded code is only stored; no dialog is opened here.
        if (requestCode == 1002 && data != null) {
            String pasteString = data.getStringExtra("pasteString");
            if (pasteString.contains("code=")) {
                // Keeps only the text after the first "code=". "a?code=XYZ" gives "XYZ".
                // The result pre-fills the next invite dialog.
                pastedInviteCode = pasteString.substring(pasteString.indexOf("code=") + 5);
                pastedInviteCode = Base64Utils.decodeBase64String(pastedInviteCode);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        // Only the home tab of a news entry reacts to channel list changes.
        if (event == null || !AppTheme.ToolType.news.name().equals(getToolType()) || footIndex != 0) {
            return;
        }
        if (event.getSelectChannel() != null) {
            channelAlias = event.getSelectChannel().getAlias();
        }
        // When channels were edited, the stored result list is overwritten in place, cached under
        // this entry's channel id, and then rebuilt into pages. channelListResult must already be
        // set by handleChannelResult.
        if (event.isChangeChannel) {
            List<ChannelBean> allChannel = event.getChannelList();
            if (allChannel == null || allChannel.isEmpty()) {
                return;
            }
            List<ChannelBean> mChannels = channelListResult.getList();
            //listResult 内容清理 存储频道弹框变化后的数据,方便添加选择频道时候使用
            mChannels.clear();
            mChannels.addAll(allChannel);
            ChannelListParams channelListParams = new ChannelListParams(appTheme.getFootList().get(footIndex).getChannelId());
            presenter.cacheChannelResult(channelListParams, channelListResult);
            setChannelList(allChannel);
        } else {
            // Without an edit, the event only moves to the chosen channel's page.
            if (event.getSelectChannel() != null) {
                // Its page is the index setChannelList gave it, as the result list also holds the
                // channels the tab shows no page for.
                int selectedIndex = channelListResult.getList().indexOf(event.getSelectChannel());
                if (selectedIndex >= 0) {
                    viewPager.setCurrentItem(channelListResult.getList().get(selectedIndex).getIndex(), false);
                }
            }
        }

    }

    /**
     * 选择频道打开指定频道
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectOpenEvent(ChannelSelectOpenEvent event) {

        // Moves the home tab to the channel whose id the event carries.
        if (event == null) {
            return;
        }
        if (channels != null && channels.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
                ChannelBean channelBean = channels.get(i);
                if (channelBean != null && footIndex == 0) {//首页
                    // The last matching channel wins. If none matches, the previous selectedIndex
                    // is kept. Its page is the index setChannelList gave it, as channels also
                    // holds the channels the tab shows no page for; such a channel matches none.
                    if (channelBean.getId().equals(event.getChannelId()) && channelBean.getIsshow() != 0
                            && (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1)) {
                        selectedIndex = channelBean.getIndex();
                    }
                }

            }
            // The pager moves and the tab is redrawn even when nothing matched, using the previous
            // selectedIndex. The pending id and title are then cleared.
            viewPager.setCurrentItem(selectedIndex, false);

            if (tabTitleViews != null) {
                if (tabTitleViews.size() >= selectedIndex) {
                    updateTabDrawable(tabTitleViews.get(selectedIndex));
                }
            }
            selectChannelId="";
            selectedTitle="";
        }


    }

    @Override
    public void onDestroy() {
        // The presenter stops only when the fragment itself is destroyed; view-bound cleanup
        // happens in onDestroyView.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here stops event handlers from touching views that are gone.
        // initView registers again when the view is recreated.
        unbinder2.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * @param event 改变登录信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {

        // After a login, the title bar reloads the user's head icon.
        if (event != null) {
            if (customTitleBar != null) {
                customTitleBar.refreshHeadIcon();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIndex(ResetIndexEvent resetIndexEvent) {
        // Returns to the first page using ViewPager's default smooth scroll.
        viewPager.setCurrentItem(0);
    }

    public void setUpHeadImg() {
        if (customTitleBar != null) {
            // Re-applies the theme to the title bar with the same click handler as initPager.
            customTitleBar.bindTheme(appTheme, footIndex, type -> {
                handleTitleBarClick(type);
                LogUtils.d("initCustomTitleBar()", "type:" + type);
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When this page stops being visible, all videos are released unless the floating player
        // window is showing.
        if (!getUserVisibleHint()) {
            //停止切换或隐藏不需要视频播放
            if (!FloatWindowUtils.isShowing()) {
                PdmiVideoManager.releaseAllVideos();
            }
        }
    }

    /*-----------------------监听事件----------------------------*/
    @Override
    public void handleChannelResult(ChannelListResult channelListResult) {
        // An empty or null result hides the pager and shows the no-data view.
        if (channelListResult == null || channelListResult.getList() == null
                || channelListResult.getList().size() <= 0) {
            //初始化标题栏显示为空 展示加载界面
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            List<ChannelBean> channelList = channelListResult.getList();
            //针对推荐频道处理
            if (footIndex == 0) {
                //查询 是否屏蔽推荐频道
                LocalCacheRepository localCacheRepository = new LocalCacheRepository(getContext());
                // Recommendation channels follow the local setting through hideRecommend ^ 1. When
                // disallowed, 1 ^ 1 = 0 hides the channel; when allowed, 0 ^ 1 = 1 shows it. Any
                // such channel also flags the app as having one.
                int hideRecommend = localCacheRepository.isRecommendChannelDisallowed() ? 1 : 0;
                for (int i = 0; i < channelList.size(); i++) {
                    ChannelBean channelBean = channelList.get(i);
                    //处理状态
                    if (footIndex == 0 && channelBean.getIsOpenRecommend() == 1) {
                        AppThemeInstance.getInstance().setHasRecommendChannel(true);
                        int isShow = hideRecommend ^ 1;
                        channelBean.setIsshow(isShow);
                    }
                }
            }
            // The result is stored before the pages are built. Pull mode shows only the first
            // channel; every other mode rebuilds the tabs.
            this.channelListResult = channelListResult;
            if (footBean.getChannelShow() == 2 &&
                    //下拉列表频道
                    findChannelType(footBean.getTopNav().getNavList()) == NavListBean.ChannelType.pull
            ) {
                updatePullChannel(channelListResult.getList(), 0);
            } else {
                setChannelList(channelListResult.getList());
            }
        }
        // The tab strip is shown only for a news entry with a top channel bar and a non-empty
        // list.
        if (customTitleBar.getTabContent() != null) {
            customTitleBar.getTabContent().setVisibility(channelListResult != null && channelListResult.getList() != null
                    && channelListResult.getList().size() > 0 && AppTheme.ToolType.valueOf(footBean.getToolType()) == AppTheme.ToolType.news
                    && footBean.getChannelShow() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handleError(boolean isShowFailDialog, String requestName, int responseCode, String errorMessage) {
        ToastUtils.showShort(errorMessage);
        // Invite-code failures only show a toast. Other failures hide the pager and show the
        // network-error view, whose tap retries through the listener set in initPager.
        if (requestName.contains("SetInviteCodeLogic")) {
            return;
        }
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleHotSearchResult(GetHotSearchListResponse response) {
        // Builds one flipper item per keyword, tagged with that keyword so the title-bar search
        // button can read the visible one. Taps on the flipper row and its search icon are
        // forwarded to the visible item.
        hotSearchResponse = response;
        if (response.getList() != null && response.getList().size() > 0) {
            customTitleBar.getLl_flipper().setVisibility(View.VISIBLE);
            customTitleBar.getIvSearchBox().setVisibility(View.GONE);
            customTitleBar.getLl_flipper().setOnClickListener(v -> hotSearchFlipper.getCurrentView().performClick());
            customTitleBar.getIv_flipper_search().setOnClickListener(v -> hotSearchFlipper.getCurrentView().performClick());
            hotSearchFlipper.setVisibility(View.VISIBLE);
            hotSearchFlipper.removeAllViews();
            for (String keyword : response.getStringList()) {
                View item = View.inflate(context, R.layout.item_main_hot_search, null);
                TextView titleView = item.findViewById(R.id.tv_title);
                if ((AppThemeInstance.getInstance().getIsOpenHpb() ==1 && footIndex ==0 && !TextUtils.isEmpty(AppThemeInstance.getInstance().getHpbUrl()))||
                        (AppThemeInstance.getInstance().isWhiteTitleStyle()&&footIndex ==0)||AppThemeInstance.getInstance().isImmersiveTheme()&&footIndex ==0){
                    titleView.setTextColor(Color.parseColor("#ffffff"));
                }
                titleView.setText(keyword);
                // After the loop this holds the last keyword.
                currentHotSearch = keyword;
                item.setTag(keyword);
                item.setOnClickListener(v -> {
                    NavigationUtils.openSearchWithHint(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1, keyword, response, false);
                });
                hotSearchFlipper.addView(item);
            }

            //轮播图动画
            hotSearchFlipper.setAutoStart(response.getList().size() > 1);
            if (response.getList().size() > 1) {
                hotSearchFlipper.startFlipping();
            }
            customTitleBar.getSearchNavTopMiddle().setVisibility(View.GONE);
        } else {
            // With no keywords, the plain middle search box is shown instead of the flipper.
            hotSearchFlipper.setVisibility(View.GONE);
            customTitleBar.getLl_flipper().setVisibility(View.GONE);
            customTitleBar.getSearchNavTopMiddle().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse response) {
        // On success the dialog closes and the pending code is saved on the stored user info. A
        // failed response leaves the dialog open.
        if (response != null && response.is_success()) {
            if (inviteDialog.isShowing()) {
                inviteDialog.dismiss();
            }
            ToastUtils.showShort("设置成功");
            UserManager.getInstance().getUserInfo().setInviteCode(pendingInviteCode);
        }
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

}
