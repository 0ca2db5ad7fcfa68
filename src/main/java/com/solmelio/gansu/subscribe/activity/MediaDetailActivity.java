/*
 * Shows the detail page of one media account: a collapsible header with logo, name, rank,
 * signature, fan count and follow and share buttons, and below it a tab strip whose pages are
 * built from the account's service list. initData prepares the layout, the app bar listener and an
 * empty pager. parseIntent then reads the id, and requestMediaInfo asks the presenter for the
 * account by id or, for doctor pages, by code. The presenter answers through handleMediaInfo,
 * handleOtherSiteMedia or handleError; handleMediaInfo fills the header, rebuilds serviceList,
 * fragments and pageTitles, and hands them to initFragments. Following and unfollowing also go
 * through the presenter: the follow icon is disabled on click and re-enabled by the success or
 * error path, fansCount is kept locally, and a MediaFollowEvent is posted that other instances
 * apply in MediaFollowHandle while they are not on top.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.ConfigUtils;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.comment.ShrinkHtmlTextView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;
import com.solmelio.gansu.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.GetMediaInfoWarpper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.FragmentTabAdapter;
import com.solmelio.gansu.subscribe.fragment.MediaLiveListFragment;
import com.solmelio.gansu.subscribe.fragment.MediaNewsListFragment;
import com.solmelio.gansu.subscribe.fragment.QueryQuestionByMediaFragment;
import com.solmelio.gansu.subscribe.fragment.ServicePrivateLettersFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/MediaDetailActivity")
public class MediaDetailActivity extends BaseActivity<GetMediaInfoPresenter> implements GetMediaInfoWarpper.View {

    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;

    @BindView(R2.id.iv_headBg)
    ImageView ivHeadBg;

    @BindView(R2.id.ll_title_container)
    LinearLayout ll_title_container;

    @BindView(R2.id.appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.collapsing_toolbar)
    CollapsingToolbarLayout ctl;

    @BindView(R2.id.empty_view_container)
    LinearLayout mEmptyLayoutContainer;

    @BindView(R2.id.empty_view_no_service)
    EmptyLayout empty_view_no_service;

    @BindView(R2.id.magic_indicator)
    MagicIndicator mIndicator;

    @BindView(R2.id.viewpager)
    ViewPager mViewPager;

    @BindView(R2.id.media_focus_icon)
    ImageView mediaFocusIcon;

    @BindView(R2.id.media_share_icon)
    ImageView mediaShareIcon;

    @BindView(R2.id.qa_questions_layout)
    LinearLayout questionLayout;

    @BindView(R2.id.media_detail_name)
    TextView detailTitle;

    @BindView(R2.id.fl_non_public)
    FrameLayout flNonPublic;

    @BindView(R2.id.pdmi_rl_viewpager_container)
    RelativeLayout rlViewPager;

    @BindView(R2.id.media_persional_head)
    ImageView personalHeadImg;

    @BindView(R2.id.media_persional_name)
    TextView personalName;

    @BindView(R2.id.media_persional_identity)
    TextView personalRank;

    @BindView(R2.id.qa_personal_question)
    TextView personaQuestionBtn;

    @BindView(R2.id.qa_personal_letters)
    TextView personalLetters;

    @BindView(R2.id.detailInfoHome)
    ShrinkHtmlTextView expandableText;

    @BindView(R2.id.v_vertical_line)
    View vLine;

    @BindView(R2.id.tv_fans_count_txt)
    TextView tvFansCountTxt;

    @BindView(R2.id.tv_fans_count)
    TextView tvFansCount;

    @BindView(R2.id.iv_vip_img)
    ImageView vipImg;

    @BindView(R2.id.personal_sign)
    TextView tvPersonalSign;

    @BindView(R2.id.cl_head_container)
    FrameLayout cl_head_container;

    @BindView(R2.id.tv_empty_title)
    TextView tvEmptyTitle;

    @BindView(R2.id.ic_back)
    ImageView icBack;

    /**
     * Id of the account shown. handleMediaInfo replaces it with the server's id, and it is then
     * used for follow requests, event matching and the extras passed to the question and message
     * screens.
     */
    @Autowired
    String mediaId;

    @Autowired
    int type;


    /**
     * Drawable chosen by setThemeBackground and used as placeholder and error image for the header
     * background, so it must be set before handleMediaInfo runs.
     */
    private int headBgRes;
    //频道的条目
    private List<MediaServiceBean> serviceList = new ArrayList<>();
    //Fragment的集合
    private List<BaseFragment> fragments = new ArrayList<>();
    //页标题数据
    private List<String> pageTitles = new ArrayList<>();
    /**
     * Created once in initMagicIndicator; initFragments only swaps its fragment list.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Created once in initMagicIndicator; initFragments calls notifyDataSetChanged on it after
     * pageTitles changes.
     */
    private CommonNavigator commonNavigator;

    private MediaBean mediaBean;
    /**
     * Value of the MESSAGE extra. When it equals MESSAGE and the account has a message service,
     * initFragments selects the last tab.
     */
    private String message;
    /**
     * Price taken from the QUESTION service's questionPrice rule and passed to the question
     * screen; stays null when no such rule exists.
     */
    private String questionPrice;
    /**
     * Code sent to the by-code lookup when isDoctorDetail is set.
     */
    private String doctorMediaId;
    /**
     * Position passed in by the caller, or -1 if absent, and echoed back in every
     * MediaFollowEvent.
     */
    private int mediaPosition;
    /**
     * Local fan counter: set from the server on each load, then moved by one per follow or
     * unfollow and floored at zero.
     */
    private int fansCount;

    /**
     * Set as soon as any service has code MESSAGE, even when its tab is not added.
     */
    private boolean hasMessageService;
    /**
     * Result of UserManager.hasMediaId for the current id. It sets the subscribed flag passed to
     * the tabs, decides whether the letters tab is added, and decides whether the follow, question
     * and letters buttons are hidden.
     */
    private boolean isSubscribed;
    /**
     * True when the doctor_detail extra equals doctor_detail; switches requests to the by-code
     * lookup.
     */
    private boolean isDoctorDetail;

    /**
     * Reads pageTitles live, so any change to that list needs commonNavigator.notifyDataSetChanged
     * before the strip redraws.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Line indicator fixed at 80 wide and 10 high, with MODE_EXACTLY so the set width
            // applies. It is blue in solemn or party mode and red otherwise.
            LinePagerIndicator indicator = new LinePagerIndicator(activity);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setLineWidth(80f);
            indicator.setLineHeight(10f);
            if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                indicator.setColors(ContextCompat.getColor(activity, R.color.color_4385F4));
            } else {
                indicator.setColors(ContextCompat.getColor(activity, R.color.color_f54d42));
            }
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(activity);
            simplePagerTitleView.setTextSize(16);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_bg_66_66));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_det_table_22_99));
            simplePagerTitleView.setText(pageTitles.get(index));
            // Tapping a title jumps straight to that page; false turns off the smooth-scroll
            // animation.
            simplePagerTitleView.setOnClickListener((View v) -> mViewPager.setCurrentItem(index, false));
            return simplePagerTitleView;
        }
    };

    /**
     * Takes a color resource id, not a color int, resolves it and tints the back, follow and share
     * icons. The app bar listener calls it on each state change.
     */
    private void setIconsColor(int color) {
        /**
         * 设置图标颜色
         */
        icBack.setColorFilter(ContextCompat.getColor(this.activity,color));
        mediaFocusIcon.setColorFilter(ContextCompat.getColor(this.activity,color));
        mediaShareIcon.setColorFilter(ContextCompat.getColor(this.activity,color));
    }

    /**
     * 解析Intent，获取传递值
     */
    private void parseIntent() {
        // Intent data wins over extras: a URI supplies the id as its id query parameter and sets
        // none of the other fields. With extras, the mediaId extra serves as the code on doctor
        // pages. With neither, no request is sent and the page keeps its initial state.
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            mediaId = intent.getData().getQueryParameter("id");
            requestMediaInfo();
        } else if (intent != null && intent.getExtras() != null) {
            mediaId = intent.getStringExtra("mediaId");
            message = intent.getStringExtra("MESSAGE");
            isDoctorDetail = TextUtils.equals("doctor_detail", intent.getStringExtra("doctor_detail"));
            if(isDoctorDetail) {
                doctorMediaId = intent.getStringExtra("mediaId");
            } else {
                mediaId = intent.getStringExtra("mediaId");
            }
            // -1 when the caller passed no position.
            mediaPosition = intent.getIntExtra("media_position", -1);
            requestMediaInfo();
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragments(String mediaId) {
        // Without an id nothing is built, and the pager keeps whatever it had.
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        // Clears the titles but not the fragments; handleMediaInfo clears fragments before calling
        // here. Every branch below adds to both lists in pairs, so they stay the same length and
        // index-aligned.
        if (pageTitles.size() > 0) {
            pageTitles.clear();
        }

        // Each service code maps to one tab type, and 111 is passed to the fragments as given.
        // Example: services QUESTION, LIVE and an unrecognized code on another site give two tabs,
        // question and news, because LIVE tabs are added only when fromSameSite is true.
        for (MediaServiceBean serviceBean : serviceList) {
            if (TextUtils.equals("QUESTION", serviceBean.getCode())) {
                fragments.add(QueryQuestionByMediaFragment.newInstance(111, mediaId));
                pageTitles.add(serviceBean.getName());
            } else if (TextUtils.equals("LIVE", serviceBean.getCode())) {
                if (mediaBean.fromSameSite()) {
                    fragments.add(MediaLiveListFragment.newInstance(isSubscribed ? 1 : 0, mediaBean.getId(), serviceBean.getId(), 111));
                    pageTitles.add(serviceBean.getName());
                }
            } else if (TextUtils.equals("XCLIVE", serviceBean.getCode())) {
                if (mediaBean.fromSameSite()) {
                    if (ConfigUtils.isXcLiveEnabled()) {
                        // The XCLIVE tab is a fragment built by ARouter path with the account id,
                        // added only when ConfigUtils enables it.
                        BaseFragment fragment = (BaseFragment) ARouter.getInstance().build("/allive/AlMediaLiveFragment").withString("mediaId", mediaBean.getId()).navigation();
                        fragments.add(fragment);
                        pageTitles.add(serviceBean.getName());
                    }
                }
            } else if (TextUtils.equals("MESSAGE", serviceBean.getCode())) {
                // Recorded even when the tab is skipped because the user is not subscribed or the
                // account is from another site.
                hasMessageService = true;
                if (isSubscribed && mediaBean.fromSameSite()) {
                    fragments.add(ServicePrivateLettersFragment.newInstance());
                    pageTitles.add(serviceBean.getName());
                }
            } else {
                fragments.add(MediaNewsListFragment.newInstance(isSubscribed ? 1 : 0, mediaBean.getId(), serviceBean.getId(), 111));
                pageTitles.add(serviceBean.getName());
            }
        }

        // Pushes the rebuilt fragments to the adapter and redraws the title strip from pageTitles.
        pagerAdapter.replaceFragments(fragments);
        commonNavigator.notifyDataSetChanged();

        // Opened with the MESSAGE extra: selects the last tab index, so three titles select index
        // 2.
        if (hasMessageService && TextUtils.equals(message, "MESSAGE")) {
            mViewPager.setCurrentItem(pageTitles.size() - 1);
        }
    }

    /**
     * 分享媒体
     */
    private void shareMedia() {
        // Builds a separate MediaBean for sharing, leaving the displayed one untouched. Both its
        // id and its mediaId come from getMediaId, and its url is the visit url.
        MediaBean bean = new MediaBean();
        bean.setUrl(mediaBean.getVisitUrl());
        bean.setTitle(mediaBean.getName());
        bean.setId(mediaBean.getMediaId());
        bean.setMediaId(mediaBean.getMediaId());
        bean.setContentType(mediaBean.getMediaType());
        // The description is the two describe strings with the app name between them, joined with
        // no separators.
        String shareDescription = String.format("%s%s%s",
                getString(R.string.string_media_share_describe1),
                getString(R.string.app_name),getString(R.string.string_media_share_describe2)
        );
        bean.setDescription(shareDescription);
        ShareInfo shareInfo = ShareInfo.getShareInfo(bean);

        ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
    }

    /**
     * 初始化mIndicator和mcPager,绑定到mIndicator
     */
    private void initMagicIndicator() {
        // Called once from initData while fragments is still empty; later loads only swap the list
        // through replaceFragments. MagicIndicatorBinder links pager page changes to the
        // indicator.
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.replaceFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);

        MagicIndicatorBinder.bind(mIndicator, mViewPager);
    }

    /**
     * Picks the header placeholder and the question button background by theme. headBgRes is only
     * stored here and is applied when the background image loads.
     */
    private void setThemeBackground() {
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            headBgRes = R.drawable.ic_media_bg_blue;

            personaQuestionBtn.setBackgroundResource(R.drawable.selector_media_follow_bg_blue);
        } else {
            headBgRes = R.drawable.ic_media_bg_red;
            personaQuestionBtn.setBackgroundResource(R.drawable.selector_media_follow_bg_red);
        }
    }

    private void requestMediaInfo() {
        // The id that will actually be sent must be non-empty; otherwise the closed-media error
        // (type 9) is shown and no request is made.
        if (isDoctorDetail) {
            if (TextUtils.isEmpty(doctorMediaId)) {
                mEmptyLayout.showError(9, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                mEmptyLayout.showError(9, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Doctor pages are looked up by code, others by id; both requests carry the current user
        // id.
        if(isDoctorDetail) {
            GetMediaInfoByCodeParams params = new GetMediaInfoByCodeParams();
            params.mediaCode = doctorMediaId;
            params.userId = UserManager.getInstance().getUserId();
            presenter.getMediaInfoByCode(params);
        } else {
            GetMediaInfoParams params = new GetMediaInfoParams();
            params.mediaId = mediaId;
            params.userId = UserManager.getInstance().getUserId();
            presenter.getMediaInfo(params);
        }

    }

    /**
     * Re-enables the follow icon disabled in onClick and broadcasts the new state with the current
     * mediaId and the caller's position.
     */
    private void postFollowEvent(int isSubscribe) {
        mediaFocusIcon.setEnabled(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MediaFollowEvent(mediaId, isSubscribe, mediaPosition));
    }


    private void setupAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new com.github.jdsjlzx.recyclerview.AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // percentage is the fraction collapsed: range 300 with offset -150 gives 0.5, so
                // the status bar takes the login_register_bg color with dark icons. At offset 0 it
                // turns transparent with light icons. With a range of 0 the offset is also 0,
                // 0f/0f is NaN, the > 0 test fails and the transparent branch runs.
                int maxScroll = appBarLayout.getTotalScrollRange();
                int absOffset = Math.abs(verticalOffset);
                if (absOffset <= maxScroll) {
                    float percentage = (float) absOffset / (float) maxScroll;

                    if (percentage > 0) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            Window window = getWindow();
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                            StatusBarUtils.setDarkMode(activity);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 21) {
                            Window window = getWindow();
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(0);
                            StatusBarUtils.setLightMode(activity);
                        }
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, com.github.jdsjlzx.recyclerview.AppBarStateChangeListener.State state) {
                // EXPANDED shows white icons over the header image with no toolbar title; any
                // other state shows dark icons, the name in the toolbar and a solid toolbar
                // background.
                switch (state) {
                    case EXPANDED:
                        setIconsColor(R.color.white);
                        detailTitle.setVisibility(View.GONE);
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    default:
                        setIconsColor(R.color.color_media_detail_name);
                        detailTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_media_detail_name));
                        detailTitle.setVisibility(View.VISIBLE);
                        mToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                        break;
                }
            }
        });
    }

    /**
     * Applies a follow change made on another screen for the same mediaId to the icon, bean and
     * fan count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // Follow events are ignored while this activity is in front, as its own handlers already
        // updated the view.
        if (isTopActivity()) {
            return;
        }

        // Same counting as the success callbacks: +1 on follow, -1 on unfollow, with 0 kept at 0.
        if (TextUtils.equals(mediaId, event.getMediaId()) && !isTopActivity()) {
            if (event.getIsSubscribe() == 1) {
                if (mediaBean != null) {
                    mediaBean.setIsSubScribe(1);
                }
                mediaFocusIcon.setImageResource(R.drawable.ic_media_focus);
                tvFansCount.setText(String.valueOf(++fansCount));
            } else {
                if (mediaBean != null) {
                    mediaBean.setIsSubScribe(0);
                }
                mediaFocusIcon.setImageResource(R.drawable.ic_media_un_focus);

                if (fansCount > 0) {
                    tvFansCount.setText(String.valueOf(--fansCount));
                } else {
                    tvFansCount.setText("0");
                    fansCount = 0;
                }
                tvFansCount.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Follow success: marks the bean followed and counts one more fan, so 41 becomes 42. It then
     * posts the event, which also re-enables the icon.
     */
    @Override
    public void handleAddSubscribe(CommonResponse response) {
        ToastUtils.showShort(getString(R.string.string_focus));
        if (mediaBean != null) {
            mediaBean.setIsSubScribe(1);
        }
        mediaFocusIcon.setImageResource(R.drawable.ic_media_focus);
        tvFansCount.setText(String.valueOf(++fansCount));

        postFollowEvent(1);
    }

    /**
     * Unfollow success: the count drops by one, but a stored 0 stays 0 rather than going to -1.
     */
    @Override
    public void handleDelSubscribe(CommonResponse response) {
        ToastUtils.showShort(getString(R.string.cancle_focus));

        if (mediaBean != null) {
            mediaBean.setIsSubScribe(0);
        }
        mediaFocusIcon.setImageResource(R.drawable.ic_media_un_focus);

        if (fansCount > 0) {
            tvFansCount.setText(String.valueOf(--fansCount));
        } else {
            tvFansCount.setText("0");
            fansCount = 0;
        }

        postFollowEvent(0);
    }

    /**
     * name identifies the logic that failed. A failed info lookup shows the closed-media error
     * with a colored, dark-icon status bar. A failed follow or unfollow re-enables the icon and
     * shows the server message. Other failures do nothing here.
     */
    @Override
    public void handleError(boolean error, String name, int errorType, String errorMsg) {
        if (name.equalsIgnoreCase(GetMediaInfoLogic.class.getName()) || name.equals(GetMediaInfoByCodeLogic.class.getName())) {
            mEmptyLayout.showError(9, getString(R.string.string_media_closed));

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            }
            StatusBarUtils.setDarkMode(activity);

            mEmptyLayoutContainer.setVisibility(View.VISIBLE);
        } else if (name.equals(FollowMediaLogic.class.getName()) || name.equals(DelFollowMediaLogic.class.getName())) {
            mediaFocusIcon.setEnabled(true);
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void handleMediaInfo(MediaBean mediaBean) {
        // Keeps the bean for the follow and share actions. mediaId takes the server's id, which on
        // doctor pages replaces the value read from the extras.
        this.mediaBean = mediaBean;
        mediaId = mediaBean.getId();
        // Read before saveMediaId stores the id, so it reflects what UserManager held before this
        // load.
        isSubscribed = UserManager.getInstance().hasMediaId(mediaId);
        UserManager.getInstance().saveMediaId(mediaId);

        // All three lists are rebuilt on every load, so they are emptied first.
        fragments.clear();
        serviceList.clear();
        pageTitles.clear();

        mEmptyLayoutContainer.setVisibility(View.GONE);

        // Falls back to the default avatar when the logo URL is empty; the same drawable is the
        // loader's placeholder and error image.
        if (!TextUtils.isEmpty(mediaBean.getLogo())) {
            ImageLoader2.loadImage(3,
                    activity, personalHeadImg, mediaBean.getLogo(), R.drawable.ic_user_default, R.drawable.ic_user_default);
        } else {
            personalHeadImg.setImageResource(R.drawable.ic_user_default);
        }

        personalName.setText(mediaBean.getName());
        detailTitle.setText(mediaBean.getName());
        // 媒体号级别或职位
        if (!TextUtils.isEmpty(mediaBean.getRank())) {
            personalRank.setText(mediaBean.getRank());
            vLine.setVisibility(View.VISIBLE);
        } else {
            personalRank.setText("");
            vLine.setVisibility(View.GONE);
        }
        // 媒体号介绍
        tvPersonalSign.setVisibility(!TextUtils.isEmpty(mediaBean.getPersonnalSign()) ? View.VISIBLE : View.GONE);
        tvPersonalSign.setText(!TextUtils.isEmpty(mediaBean.getPersonnalSign()) ? mediaBean.getPersonnalSign() : "");

        if (!isSubscribed) {
            // The icon is set from the bean only when isSubscribed is false; in the other case the
            // icon may be hidden further down.
            mediaFocusIcon.setImageResource(mediaBean.getIsSubScribe() == 0 ? R.drawable.ic_media_un_focus : R.drawable.ic_media_focus);
        }
        vipImg.setVisibility(mediaBean.getIsVipAuthentication() == 0 ? View.GONE : View.VISIBLE);

        //判断是否是医生个人号
        boolean isDoctor = false;

        // 个人详情
        if (TextUtils.isEmpty(mediaBean.getDescription())) {
            // INVISIBLE keeps the space when there is no description; it changes to GONE below if
            // the account has services.
            expandableText.setVisibility(View.INVISIBLE);
        } else {
            expandableText.setVisibility(View.VISIBLE);
            // A group whose code matches this constant marks a doctor account, whose description
            // starts expanded; other accounts start collapsed.
            if (mediaBean.getGroups().size() > 0) {
                for (int i = 0; i < mediaBean.getGroups().size(); i++) {
                    if( TextUtils.equals("yiliaozhuanjia",mediaBean.getGroups().get(i).getCode())){
                        isDoctor = true;
                        break;
                    }
                }
            }
            boolean finalIsDoctor = isDoctor;
            // Deferred with post so setLayoutWidth gets the laid-out width rather than 0.
            expandableText.post(() -> {
                expandableText.setLayoutWidth(expandableText.getWidth());
                if(finalIsDoctor){//判断是否属于医生个人号，展开描述
                    expandableText.setExpandText(mediaBean.getDescription());
                } else {
                    expandableText.setCloseText(mediaBean.getDescription());
                }
            });
        }
        // 粉丝数量
        fansCount = mediaBean.getSubscribeCount();
        tvFansCount.setText(String.valueOf(fansCount));

        List<MediaServiceBean> services = mediaBean.getServiceList();
        if (services != null && services.size() > 0) {

            ll_title_container.setVisibility(View.VISIBLE);

            if (expandableText.getVisibility() == View.INVISIBLE) {
                expandableText.setVisibility(View.GONE);
            }
            empty_view_no_service.setVisibility(View.GONE);

            // Copies each service into serviceList, which initFragments later walks. QUESTION
            // shows the question button and takes its price; MESSAGE, matched ignoring case here,
            // shows the letters button.
            for (MediaServiceBean service : services) {
                String serviceCode = service.getCode();
                this.serviceList.add(service);

                if (TextUtils.equals(serviceCode, "QUESTION")) {
                    personaQuestionBtn.setVisibility(View.VISIBLE);

                    if (service.getRule().size() > 0) {
                        for (int i = 0; i < service.getRule().size(); i++) {
                            RuleBean ruleBean = service.getRule().get(i);
                            // If several questionPrice rules exist, the last one wins.
                            if (ruleBean.getCode().equals("questionPrice")) {
                                questionPrice = ruleBean.getPrice();
                            }
                        }
                    }
                } else if (serviceCode.equalsIgnoreCase("MESSAGE")) {
                    personalLetters.setVisibility(View.VISIBLE);
                }

            }
        }
        /**
         * 处理私信、提问都没有 留一个空隙位置
         */
        if (personalLetters.getVisibility() == View.GONE && personaQuestionBtn.getVisibility() == View.GONE) {
            questionLayout.setVisibility(View.INVISIBLE);
        }

        // Stores the copied list back on the bean before the tabs are built.
        this.mediaBean.setServiceList(serviceList);
        initFragments(mediaBean.getId());

        // A logged-in user with isSubscribed true sees none of the follow, question and letters
        // buttons. Otherwise the follow button shows, and accounts from another site hide question
        // and letters.
        if (UserManager.getInstance().isUserIdPresent() && isSubscribed) {
            mediaFocusIcon.setVisibility(View.GONE);
            personaQuestionBtn.setVisibility(View.GONE);
            personalLetters.setVisibility(View.GONE);
        } else {
            mediaFocusIcon.setVisibility(View.VISIBLE);
            if (!mediaBean.fromSameSite()) {
                personaQuestionBtn.setVisibility(View.GONE);
                personalLetters.setVisibility(View.GONE);
            }
        }

        ll_title_container.setVisibility(View.VISIBLE);
        // When no tabs were built, the strip is hidden and the no-service view shows its no-data
        // state.
        if (fragments.isEmpty()) {//没有配置频道栏目
            ll_title_container.setVisibility(View.GONE);
            empty_view_no_service.setErrorType(EmptyLayout.NODATA);
        }

        if (!TextUtils.isEmpty(mediaBean.getBackgroundPic())) {
            // Uses the theme drawable from setThemeBackground as placeholder and error image; with
            // no URL the layout's default image stays.
            ImageLoader2.loadImage(0, activity, ivHeadBg, mediaBean.getBackgroundPic(), headBgRes, headBgRes);
        }
    }

    @Override
    public void handleOtherSiteMedia(MediaBean mediaBean) {
        // Hides the header, pager and error view and puts a fragment built from
        // /news/NonPublicFragment into fl_non_public. That fragment receives the account's site id
        // and type 2.
        flNonPublic.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
        mEmptyLayoutContainer.setVisibility(View.GONE);
        rlViewPager.setVisibility(View.GONE);

        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", mediaBean.getSiteId()).withInt("type", 2).navigation();
        showFragment(R.id.fl_non_public, fragment);
    }

    @OnClick({R2.id.ic_back,
            R2.id.ic_black_back,
            R2.id.media_focus_icon,
            R2.id.qa_personal_question,
            R2.id.empty_view,
            R2.id.media_share_icon,
            R2.id.qa_personal_letters})

    public void onClick(View v) {
        // Both back icons finish the activity. Follow, question and letters need a logged-in user
        // and otherwise start one-key login.
        if (v.getId() == R.id.ic_back || R.id.ic_black_back == v.getId()) {
            finish();
        } else if (v.getId() == R.id.media_focus_icon) { //点击订阅按钮
            boolean isUserLogin = UserManager.getInstance().isUserIdPresent();
            if (isUserLogin) {
                if (mediaBean != null) {
                    // Stays disabled until the success path posts the event or handleError
                    // re-enables it, which blocks repeat taps during the request.
                    mediaFocusIcon.setEnabled(false);

                    FollowMediaParams params = new FollowMediaParams();
                    params.mediaId = mediaId;
                    params.userId = UserManager.getInstance().getUserId();
                    // Follow or unfollow is chosen from the bean's current flag. The tracking call
                    // below passes true exactly when that flag is 0.
                    if (mediaBean.getIsSubScribe() == 0) {
                        presenter.addSubscribe(params);
                    } else {
                        presenter.delSubscribe(params);
                    }
                    // 统计埋点--媒体号关注
                    StatisticsUtils.trackMediaFollow(!(mediaBean.getIsSubScribe() != 0), 1, mediaId);
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        } else if (v.getId() == R.id.qa_personal_question) {//跳转到发布问答
            if(UserManager.getInstance().isUserIdPresent()){
                // Passes the price from the QUESTION rule (possibly null), the media id and source
                // 111.
                Bundle args = new Bundle();
                args.putString("questionPrice", questionPrice);
                args.putString("mediaId",mediaId);
                args.putInt("questionFrom",111);
                NavigationUtils.navigateIfLoggedInWithArgs("/subscribe/InputQuestionActivity",activity, args);
            }else{
                NavigationUtils.startOneKeyLogin();
            }

        }

        else if (v.getId() == R.id.media_share_icon) {//点击分享按钮
            // Share does nothing until the media has loaded.
            if (mediaBean == null) return;
            shareMedia();

        } else if (v.getId() == R.id.qa_personal_letters) {//跳转到留言

            if (UserManager.getInstance().isUserIdPresent()) {
                // Opens the message screen for this media with type 211.
                Bundle bundle = new Bundle();
                bundle.putString("mediaId", mediaId);
                bundle.putInt("type", 211);
                NavigationUtils.navigateIfLoggedInWithArgs("/subscribe/SendAndReplyMsgActivity", activity, bundle);
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        }
    }

    @Override
    protected void initData() {
        // Pushes the error view below the status bar and gives the toolbar half the status bar
        // height as top margin.
        mEmptyLayoutContainer.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
        layoutParams.topMargin = (ScreenUtils.getStatusBarHeight(activity)) / 2;
        mToolbar.setLayoutParams(layoutParams);
        // Caps the name at 57% of the screen width, so a 1080 px screen gives 615 px.
        personalName.setMaxWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.57));
        personalName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Order matters: headBgRes must be set before any header image loads, and the pager and
        // navigator must exist before parseIntent, because the response path calls initFragments.
        setThemeBackground();
        setupAppBarListener();
        initMagicIndicator();
        parseIntent();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_detail;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; the page is not reloaded here.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.notifyCompletion();
    }

    @Override
    public void setPresenter(GetMediaInfoWarpper.Presenter presenter) {
        // The cast assumes the presenter given is a GetMediaInfoPresenter.
        this.presenter = (GetMediaInfoPresenter) presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(LoginSuccessEvent event) {
        // After login, rechecks isSubscribed for the current id and hides the follow icon when it
        // is true; this method never shows the icon again.
        isSubscribed = UserManager.getInstance().hasMediaId(mediaId);
        if (isSubscribed) {
            mediaFocusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }
}
