/*
 * Shows the detail screen for an on-demand program, with a video player supplied by a subclass, a
 * title and summary, a two-tab pager (program list and chat), and a popup list of activities for
 * the channel. initData reads the intent extras, creates the presenter, then requests the program
 * info and the activity list. The presenter answers through the handle* callbacks.
 * handleRTFLiveInfo stores the chat settings and calls postStartTimeEvent, which may go on to
 * requestUserSig and then to either the IM address request or a Netty connection. Fragments and
 * other screens are reached through EventBus events, which this activity registers for in onStart
 * and unregisters from in onDestroy.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.gift.fragment.LivePresentActivity;
import com.solmelio.gansu.core.netty.connection.NettyClient;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.comment.ScreenUtil;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.rtf.GetRftImAddrLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImUserSignLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RftStartTimeEvent;
import com.solmelio.gansu.dao.model.events.RtfFinishVodNettyEvent;
import com.solmelio.gansu.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.solmelio.gansu.dao.model.events.RtfUpdateActivityEvent;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.RTFProgramInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.utils.DesUtils;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.fragment.RftProgramVodListFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply the player through getPlayer and may set it up in initVideo. initVideo
 * runs once in initData and again each time program info arrives.
 */
public abstract class RftVodDetailActivity extends LivePresentActivity<ProgramVodDetailPresenter>
        implements ProgramVodDetailWrapper.View {
    @BindView(R2.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.vodTitle)
    TextView vodTitle;
    @BindView(R2.id.tv_summary)
    TextView tvSummary;
    @BindView(R2.id.iv_show_more)
    ImageView ivShowMore;
    @BindView(R2.id.iv_activity)
    AppCompatImageView iv_activity;
    @BindView(R2.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Copied from the "RTFType" extra. buildPageInfo maps 2 to content type 27 and every other
     * value to 26, and the value is passed on to both tab fragments.
     */
    protected int rtfType;
    protected String channelId;
    protected String programId;
    protected String programCover;
    protected String programName;
    /**
     * Set from the "RTFFrom" extra and may be null at first. handleRTFLiveInfo creates it if it is
     * still null, so code that runs after that callback finds it non-null.
     */
    protected VodProgramBean vodProgram;
    /**
     * Holds the intent values together with the chat settings. handleRTFLiveInfo updates its chat
     * type, room type and room id when the server answers.
     */
    protected RadioTelevisionBean radioTelevision;
    protected String shareUrl;
    /**
     * Kept in the same order as tabFragments: index 0 is the program list and index 1 is the chat.
     * The indicator reads its count and its labels from this list.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    protected RftProgramVodListFragment vodListFragment;
    private FragmentTabAdapter2 pagerAdapter;


    /**
     * Not read or written anywhere in this class.
     */
    protected boolean loaded = false;
    private LRecyclerView activityRecycler;
    private ActivityAdapter activityAdapter;
    private PopupWindow activityPopup;
    /**
     * The last start-time event posted. The page listener posts this same object again, so
     * listeners that attach later still get its current value.
     */
    private RftStartTimeEvent startTimeEvent;
    private String contentId;

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        // The cast assumes the presenter is a ProgramVodDetailPresenter. initData also sets the
        // field directly when it creates one.
        this.presenter = (ProgramVodDetailPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rft_vod_detail;
    }

    /**
     * Reports one play for the given id. bindVodInfo calls it each time a program is bound, so
     * binding the same program twice reports two plays.
     */
    private void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        presenter.addPlayCount(params);
    }

    /**
     * Asks for the IM address that handleGetIMRequestAddr will split into room ids. A guest sends
     * the device id as its user id. The user name comes from the logged-in user if there is one,
     * else from the name in the user-sig response.
     */
    private void requestImAddr(String userName) {
        LiveImAddrParams params = new LiveImAddrParams();
        if (!UserManager.getInstance().isUserIdPresent()) {
            params.setmUserId(DeviceIdUtils.getDeviceId());
        }
        params.setRoomId(RftVodDetailActivity.this.roomId);
        params.setFaceUrl(userAvatar);
        // The chat type in maxRetries is sent as the channel type, the same as in requestUserSig.
        params.setChannelType(maxRetries);
        params.setUserName(UserManager.getInstance().isUserIdPresent() ? UserManager.getInstance().getUserInfo().getUsername() : userName);
        presenter.getIMRequestAddr(params);
    }

    /**
     * Builds the same page description for the enter report in initData and the leave report in
     * onDestroy. For example, rtfType 2 gives content type 27 and rtfType 1 gives 26. The publish
     * time is empty while vodProgram is null.
     */
    private PageInfoBean buildPageInfo() {

        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setContentId(programId);
        pageInfo.setUrl(shareUrl);
        pageInfo.setTitle(programName);
        pageInfo.setPubTime(vodProgram != null ? vodProgram.getCreatetime() : "");
        if (rtfType == 2) {
            pageInfo.setContentType(27);
        } else {
            pageInfo.setContentType(26);
        }
        pageInfo.setGroupName(AppConstants.openedTopicId);

        return pageInfo;
    }

    private void requestProgramInfo() {
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(programId);
        presenter.requestRTFProgramInfo(params);
    }

    /**
     * Type "1" marks a logged-in user and "0" a guest. Only a guest sends the device id, so the
     * server can tell guests apart. The answer arrives in handleGetUserSig, and a failure ends in
     * handleError.
     */
    private void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserManager.getInstance().isUserIdPresent() ? "1" : "0");
        params.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
        params.setChannelType(maxRetries);
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        if (!UserManager.getInstance().isUserIdPresent()) {
            params.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        presenter.getUserSig(params);
    }

    /**
     * Called at startup, on notice messages, on gift messages with an activity type, and on
     * RtfUpdateActivityEvent. Each call asks again for the first page, so the list is refreshed in
     * place, not extended.
     */
    private void requestActivities() {
        // Returns before the popup is built when there is no presenter yet. onViewClick relies on
        // activityAdapter, which only initActivityPopup creates.
        if (presenter == null) {
            return;
        }
        // The popup and its recycler are built on the first request only. The adapter is created
        // once and kept, so it still holds the last list.
        if (activityPopup == null) {
            initActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        // One page of up to 60 items. Pull-to-refresh and load-more are turned off in the popup,
        // so nothing past this page is ever shown.
        params.setPageSize(60);
        presenter.requestActivityResult(params);
    }

    /**
     * Builds the bottom popup once. Its cancel button and each item click dismiss it, and
     * dismissing sets the window alpha back to 1 to undo the dimming that showActivityPopup
     * applies.
     */
    private void initActivityPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityRecycler = view.findViewById(R.id.irc_activity);
        TextView btnCancel = view.findViewById(R.id.tv_chart_cancel);
        btnCancel.setOnClickListener(itemView -> activityPopup.dismiss());
        activityRecycler.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        activityAdapter.setActivityType(2);
        activityRecycler.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecycler.setRefreshProgressStyle(23);
        activityRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecycler.setLoadingMoreProgressStyle(23);
        activityRecycler.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        activityRecycler.setLoadMoreEnabled(false);
        activityRecycler.setPullRefreshEnabled(false);
        // The last argument makes the popup focusable, so it takes touch and back-key input while
        // it is shown.
        activityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutPa = activity.getWindow().getAttributes();
            layoutPa.alpha = 1;
            activity.getWindow().setAttributes(layoutPa);
        });

        activityAdapter.setItemClickListener((position, item) -> {
            // Only RftActivityListResult items open the vote-detail route, using the activity id
            // and type. Other item types are ignored and the popup stays open.
            if (item instanceof RftActivityListResult) {
                RftActivityListResult activityResult = (RftActivityListResult) item;
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", activityResult.getActivityId())
                        .withInt("contentType", activityResult.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }
        });
    }


    @Override
    protected void initData() {
        // a channel has no live-show settings: its chat messages are never shielded
        liveInfo = new NewsLiveBean();
        keepScreenOn();
        if (FloatWindowUtils.isFloatShowing()) {
            FloatWindowUtils.setFloatEnabled(false);
        }
        // The presenter must exist before requestProgramInfo and requestActivities below.
        // requestActivities does nothing while it is null.
        presenter = new ProgramVodDetailPresenter(context,this);

        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        programCover = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");


        // RTFType, maxRetries and retryCount default to 1 when the intent does not carry them.
        rtfType = getIntent().getIntExtra("RTFType", 1);

        maxRetries = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        vodProgram = getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");
        contentId = getIntent().getStringExtra("contentId");

        // Mirrors the intent values. The chat fields are set again in handleRTFLiveInfo once the
        // server sends its own values.
        radioTelevision = new RadioTelevisionBean();
        radioTelevision.setChannelId(channelId);
        radioTelevision.setProgramId(programId);
        radioTelevision.setCoverImg(programCover);
        radioTelevision.setLiveProgramName(programName);
        radioTelevision.setType(rtfType);
        radioTelevision.setShareUrl(shareUrl);
        radioTelevision.setChatType(maxRetries);
        radioTelevision.setChatRoomType(retryCount);
        radioTelevision.setRoomId(roomId);

        // Tapping the empty layout repeats the program-info request, which works as a retry.
        emptyLayout.setOnClickListener(v -> requestProgramInfo());

        // When the caller passed a program, its title and summary are shown at once, before the
        // network answer, and a play count is reported for it.
        if (vodProgram != null) {
            bindVodInfo(vodProgram);
        }

        // Asked for even when a program was passed in. The answer replaces the chat settings and
        // starts the start-time and chat setup through postStartTimeEvent.
        requestProgramInfo();

        initViewPager();

        // The full summary is only shown once a program is known. A tap before that does nothing.
        ivShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vodProgram != null) {
                    showSummaryPopup(vodProgram.getSummary());
                }
            }
        });

        initVideo();
        StatisticsUtils.reportPageEnter(buildPageInfo());
        // Runs last, after the presenter exists, and builds the activity popup on its first call.
        requestActivities();
    }

    /**
     * Empty hook for subclasses. It runs once during initData and again after each program-info
     * answer, so an override sees the updated chat settings.
     */
    protected void initVideo() {

    }

    /**
     * Marks the current program as selected or not in the list tab. Only the fragment at index 0
     * is checked, and only when it is a RftProgramVodListFragment and a program is known.
     */
    protected void updateVideoListStatus(boolean status) {
        /**
         * 更新列表内当前视频的选中状态
         */
        if (tabFragments != null && tabFragments.size() > 0) {
            if (tabFragments.get(0) instanceof RftProgramVodListFragment) {
                RftProgramVodListFragment first = (RftProgramVodListFragment) tabFragments.get(0);
                if (first != null && vodProgram != null) {
                    first.setVideoListStatus(vodProgram.getId(),status);
                }
            }
        }
    }

    /**
     * Posts RftStartTimeEvent(false) first. When retryCount is 1 and maxRetries is 1 or 3, the
     * matching true event is left to the user-sig and IM callbacks or their error paths. In every
     * other case true follows at once. The last event is kept in startTimeEvent so page changes
     * can post it again.
     */
    private void postStartTimeEvent() {
        // The false event goes out at once, whatever the chat settings are.
        startTimeEvent = new RftStartTimeEvent(false);
        EventBus.getDefault().post(startTimeEvent);
        // Only room type 1 needs a user signature. Chat type 3 later leads to a Netty connection
        // and chat type 1 to an IM chat room, both through handleGetUserSig.
        if (retryCount == 1) {
            if (maxRetries == 3) {
                requestUserSig();
            } else if (maxRetries == 1) {
                requestUserSig();
            } else {
                startTimeEvent = new RftStartTimeEvent(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * 初始化控件
     */

    private void initViewPager() {
        tabTitles.add("点播");
        tabTitles.add("聊天室");

        // The list fragment gets the program id, the current program id (or an empty string when
        // none was passed), and the type.
        vodListFragment = RftProgramVodListFragment.newInstance(programId, vodProgram == null ? ""
                : vodProgram.getId(), rtfType);

        //绑定viewpager和fragmentadapter

        tabFragments.add(vodListFragment);

        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        Fragment chatFragment = createChatFragment();
        tabFragments.add(chatFragment);

        // The adapter is created only once and holds the same tabFragments list that was filled
        // just above.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(),tabFragments);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面被选中时触发
             * @param position 选中的页面
             */
            @Override
            public void onPageSelected(int position) {
                if (startTimeEvent != null) {
                    EventBus.getDefault().post(startTimeEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        initMagicIndicator();
    }

    /**
     * 初始化顶部指示器
     */
    private void initMagicIndicator() {
        // Gives the indicator one title view per entry in tabTitles, with a line indicator under
        // the selected one.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(RftVodDetailActivity.this.context, R.color.news_related_title));
                titleView.setSelectedColor(ContextCompat.getColor(RftVodDetailActivity.this.context, R.color.common_title));
                titleView.setTextSize(16);
                titleView.setPadding(DensityUtils.dp2px(30), 0, DensityUtils.dp2px(30), 0);

                titleView.setText(tabTitles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that page. The bind call below keeps
                        // the indicator in step when the user swipes the pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 创建聊天Fragment
     *
     * @return Fragment
     */
    private Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        return NavigationUtils.getFragmentWithBundle("/rft/RftChatFragment", bundle);
    }


    /**
     * Shows the summary in a popup under the player. The text ends in four spaces, and an image
     * span over the last three characters draws a close icon. A clickable span over the same range
     * dismisses the popup when tapped.
     */
    private void showSummaryPopup(String summary) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_rtf, null, false);
        view.measure(0, 0);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(TextUtils.isEmpty(summary) ? "暂无简介" : "简介：" + summary + "    ");
        SpannableString spannableString = new SpannableString(tvContent.getText());
        Drawable drawable = getResources().getDrawable(R.mipmap.rft_text_more_close);
        drawable.setBounds(3, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        ImageSpan closeSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The span covers the last three characters, from length - 3 up to length.
        spannableString.setSpan(closeSpan, tvContent.getText().length() - 3, tvContent.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        PopupWindow summaryPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        summaryPopup.setClippingEnabled(false);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (summaryPopup.isShowing()) {
                    summaryPopup.dismiss();
                }
            }
        };
        int start = spannableString.getSpanStart(closeSpan);
        int end = spannableString.getSpanEnd(closeSpan);

        ClickableSpan[] spans = spannableString.getSpans(start, end, ClickableSpan.class);
        if (spans.length != 0) {
            for (ClickableSpan span : spans) {
                spannableString.removeSpan(span);
            }
        }
        spannableString.setSpan(clickableSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the clickable span receive taps. The transparent highlight stops
        // a colored box from flashing over the icon when it is pressed.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spannableString);
        summaryPopup.setOutsideTouchable(true);
        summaryPopup.setTouchable(true);
        summaryPopup.setAnimationStyle(R.style.dialog_style);
        // On N and above, the height is set to the space under the player. For example, a real
        // height of 2340 with a 130 px navigation bar and a player bottom of 700 gives 2340 - 130
        // - 700 = 1510 px. Below N, the popup keeps the MATCH_PARENT height it was created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rectgle= new Rect();
            getPlayer().getGlobalVisibleRect(rectgle);
            int navigationBarHeight = 0;
            if (ScreenUtil.hasNavigationBar(this)) {
                navigationBarHeight = ScreenUtil.getNavigationBarHeight(this);
            }
            summaryPopup.setHeight(com.luck.picture.lib.tools.ScreenUtils.getRealHeight(this)-navigationBarHeight-rectgle.bottom);
            summaryPopup.showAsDropDown(getPlayer(),0,0);
        } else {
            summaryPopup.showAsDropDown(getPlayer(),0,0);
        }
    }

    /**
     * Supplied by the subclass. It anchors the summary popup and is released when the user presses
     * back.
     */
    public abstract StandardGSYVideoPlayer getPlayer();

    @OnClick({R2.id.iv_activity})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_activity) {
            // The item count picks the popup height. The adapter was created by requestActivities
            // during initData.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    /**
     * Dims the window to half alpha and shows the popup at the bottom. A list of 1 to 3 items gets
     * a third of the screen height, and an empty or longer list gets half. For example, on a 1920
     * px screen, 2 items give 640 px and 5 items give 960 px.
     */
    private void showActivityPopup(int activityCount) {
        WindowManager.LayoutParams layoutPa = activity.getWindow().getAttributes();
        layoutPa.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutPa);
        int popHeightPx = 0;
        if (activityCount <= 3 && activityCount != 0) {
            popHeightPx = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            popHeightPx = ScreenUtils.getScreenHeight(context) / 2;
        }
        activityPopup.setHeight(popHeightPx);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the title and summary of the given program and reports a play count for it.
     *
     * @param vodProgram the program to show
     */
    protected void bindVodInfo(VodProgramBean vodProgram) {
        vodTitle.setText(vodProgram.getTitle());
        if (!TextUtils.isEmpty(vodProgram.getTitle())) {
            vodTitle.setVisibility(View.VISIBLE);
        }
        tvSummary.setText("简介：" + vodProgram.getSummary());
        if (!TextUtils.isEmpty(vodProgram.getSummary())) {
            tvSummary.setVisibility(View.VISIBLE);
            ivShowMore.setVisibility(View.VISIBLE);
        } else {
            tvSummary.setVisibility(View.GONE);
            ivShowMore.setVisibility(View.GONE);
        }
        //统计代码
        addPlayCount(vodProgram.getId());
    }

    /**
     * 返回键盘事件的处理
     */
    @Override
    public void onBackPressed() {
        // When the player is in fullscreen, the back press only leaves fullscreen and the screen
        // stays open.
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        // The player is released before the activity finishes.
        if (getPlayer() != null) {
            getPlayer().release();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending handler work, including a startNetty call still waiting from
        // handleGetUserSig, so nothing runs after the activity is gone.
        messageHandler.removeCallbacksAndMessages(null);
        // Tells other components that this screen is closing.
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);
        // Reports the page leave with the same page description that was used for the enter
        // report, along with the enter time held in enterTime.
        StatisticsUtils.reportPageLeave(buildPageInfo(), 1.0, enterTime);
    }


    @Override
    public void handleGetIMRequestAddr(ALImAddrResponse response) {
        if (response != null) {
            extraRoomIds = TextUtils.isEmpty(response.getData().getAddr()) ? null : Arrays.asList(response.getData().getAddr().split(","));

            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(imAccount)) {
                if (extraRoomIds != null && extraRoomIds.size() > 0) {
                    enterChatRoom();
                }
            }
        }
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean response) {
        if (response != null) {
            userId = response.getData().getUserId();
            token = response.getData().getToken();
            appId = response.getData().getAccid();
            if (maxRetries == 1) {
                imAccount = response.getData().getAccid();
                requestImAddr(response.getData().getName());
            } else if (maxRetries == 3) {
                // When there is no url, the Netty step is skipped and the true start-time event is
                // posted at once.
                if (TextUtils.isEmpty(response.getData().getUrl())) {
                    startTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    String url = response.getData().getUrl();
                    // The url is decrypted with the device id as key and split on ":". Only a
                    // result of exactly two parts, host then port, is used.
                    String[] addressUrl = DesUtils.decrypt(DeviceIdUtils.getDeviceId(), url,
                            DesUtils.KEY_LENGTH, "string").split(":");
                    if (addressUrl.length == 2) {
                        socketHost = addressUrl[0];
                        try {
                            // A port part that is not a number throws here, and the catch posts
                            // the true event in place of connecting.
                            socketPort = Integer.parseInt(addressUrl[1]);
                            useNetty = true;
                            // The old connection is closed and startNetty() is posted one second
                            // later, so the new connection starts after the old one is closed
                            // without holding the main thread.
                            NettyClient.getInstance().disconnect();// 关闭之前的连接
                            messageHandler.postDelayed(this::startNetty, 1000);
                        } catch (Exception e) {
                            startTimeEvent = new RftStartTimeEvent(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        startTimeEvent = new RftStartTimeEvent(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                }
            }
        }
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult radio) {
        // The empty layout is hidden even when the answer is null.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgram == null) {
            vodProgram = new VodProgramBean();
        }
        if (radio != null) {
            // The server's chat type, room type and room id replace the values that came in the
            // intent. They are copied into both vodProgram and radioTelevision so the two stay in
            // agreement.
            maxRetries = radio.getChatType();
            retryCount = radio.getChatRoomType();
            roomId = radio.getRoomId();
            vodProgram.setShareUrl(radio.getShareUrl());

            vodProgram.setType(radio.getType());
            vodProgram.setProgramId(radio.getId());

            // Falls back to the channel name when the live program name is empty. The summary is
            // always set to the channel name.
            vodProgram.setTitle(TextUtils.isEmpty(radio.getLiveProgramName()) ? radio.getChannelName() : radio.getLiveProgramName());
            vodProgram.setSummary(radio.getChannelName());
            vodProgram.setChatType(maxRetries);
            vodProgram.setChatRoomType(retryCount);
            vodProgram.setRoomId(roomId);

            radioTelevision.setChatType(maxRetries);
            radioTelevision.setChatRoomType(retryCount);
            radioTelevision.setRoomId(roomId);
        }
        initVideo();
        // The start-time and chat setup begins only after program info has arrived, and it begins
        // again on each later answer.
        postStartTimeEvent();
    }

    @Override
    public void handleVodProgramList(ProgramListResult programList) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleError(boolean retry, String name, int errorCode, String errorMsg) {
        // A failed program-info request just hides the empty layout. A failed user-sig or
        // IM-address request posts the true start-time event, so listeners waiting on the chat
        // setup are released.
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), name)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (name.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (name.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult baseActivityResult) {
        // A list with items replaces the adapter contents and shows the activity button. An empty
        // or null list hides the button. A null result changes nothing.
        if (baseActivityResult != null) {
            if (baseActivityResult.getList() != null && baseActivityResult.getList().size() > 0) {
                activityAdapter.updateItems(true,baseActivityResult.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRoomGiftMessage(PdmiMsgBean msgs) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(msgs));
        if (msgs.getDetail().getExtend().getActivityType() > 0) {
            requestActivities();
        }
    }

    @Override
    protected void onTextMessage(PdmiMsgBean msgs) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(msgs));
    }

    @Override
    protected void onNoticeMessage(PdmiMsgBean msgs) {
        requestActivities();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivities();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (retryCount == 1) {
            if (maxRetries == 3) {
                stopNetty();
                requestUserSig();
            } else if (maxRetries == 1) {
                leaveChatRoom();
                requestUserSig();
            }
        }
    }
}
