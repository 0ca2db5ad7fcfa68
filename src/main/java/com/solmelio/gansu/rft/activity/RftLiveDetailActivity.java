/*
 * Runs the live detail screen of a broadcast channel: it resolves the channel data, sets up the
 * channel's chat connection and keeps a popup listing the channel's vote activities. initData
 * reads intent extras, then either requests channel info from the presenter or uses a passed
 * RtfChannelBean; both routes end in the empty hook onChannelInfoReady. Chat setup calls
 * requestUserSig first. Depending on the chat type, it then either requests an IM address, which
 * leads to enterChatRoom, or decrypts a host:port and starts Netty. One RftStartTimeEvent is
 * shared and reposted over EventBus, and its flag is set true on each path where chat cannot be
 * set up. Room messages are forwarded as events, and notices or activity messages reload the
 * activity list.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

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
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.rtf.GetRftImAddrLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImUserSignLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RftChatRefreshEvent;
import com.solmelio.gansu.dao.model.events.RftStartTimeEvent;
import com.solmelio.gansu.dao.model.events.RtfFinishVodNettyEvent;
import com.solmelio.gansu.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.solmelio.gansu.dao.model.events.RtfUpdateActivityEvent;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.utils.DesUtils;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.fragment.EPGFragment;
import com.solmelio.gansu.rft.fragment.RftVodListFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RftLiveDetailActivity extends LivePresentActivity<ProgramVodDetailPresenter> implements ProgramVodDetailWrapper.View {

    @BindView(R2.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R2.id.iv_activity)
    AppCompatImageView iv_activity;
    /**
     * Created once and reused if initTabs runs again.
     */
    private FragmentTabAdapter2 pagerAdapter;

    /**
     * The last record built by buildPageInfo; onDestroy reports the page end only if one was
     * built.
     */
    private PageInfoBean pageInfo;
    protected String channelId;
    protected int rtfType;
    protected RtfChannelBean channelBean;
    protected EPGBean epgBean;
    protected String programId;
    protected boolean chatEnabled = true;
    protected boolean pendingStart = false;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private LRecyclerView activityList;
    private ActivityAdapter activityAdapter;
    private PopupWindow activityPopup;
    /**
     * One event object is shared by every chat-setup path and by tab changes, so subscribers
     * always receive its latest flag.
     */
    private RftStartTimeEvent startTimeEvent;

    @Override
    protected void initData() {
        // a channel has no live-show settings: its chat messages are never shielded
        liveInfo = new NewsLiveBean();
        // Also closes a floating player window if one is showing.
        keepScreenOn();
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss(false);
        }

        // The presenter may already be set through setPresenter; one is built only if it is
        // missing.
        if (presenter == null) {
            presenter = new ProgramVodDetailPresenter(context, this);
        }


        channelId = getIntent().getStringExtra("channelId");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        programId = getIntent().getStringExtra("programId");
        // maxRetries and retryCount hold the chatType and chatRoomType extras, both defaulting to
        // 1, and the chat setup branches on them.
        maxRetries = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        channelBean = getIntent().getParcelableExtra("RTFLiveBean");
        // The intent's chat values overwrite the bean's fields, and the bean's type replaces the
        // RTFType extra.
        if (channelBean != null) {
            channelBean.setChatType(maxRetries);
            channelBean.setChatRoomType(retryCount);
            channelBean.setRoomId(roomId);
            rtfType = channelBean.getType();
        }
        // With a channel id, the data comes from the server and onChannelInfoReady runs later in
        // handleRTFLiveInfo. Without one, RTFLiveBean must have been passed, because channelBean
        // is dereferenced directly.
        if (!TextUtils.isEmpty(channelId)) {
            RTFLiveInfoParams params = new RTFLiveInfoParams();
            params.setChannelId(channelId);
            presenter.requestRTFLiveInfo(params);
        } else {
            channelId = channelBean.getId();
            onChannelInfoReady();
        }

        // This runs right after the channel request is sent, so it uses channelId from the intent
        // or bean, not from the response.
        requestActivityList();
        initChatState();
    }

    private void requestImAddr(String content) {
        LiveImAddrParams params = new LiveImAddrParams();
        // Guests are identified by the device id; a logged-in user gets no id set here.
        if (!UserManager.getInstance().isUserIdPresent()) {
            params.setmUserId(DeviceIdUtils.getDeviceId());
        }
        params.setRoomId(roomId);
        params.setFaceUrl(userAvatar);
        params.setChannelType(maxRetries);
        // Logged-in users chat under their account name, and guests under the name returned with
        // the user sig.
        params.setUserName(UserManager.getInstance().isUserIdPresent() ? UserManager.getInstance().getUserInfo().getUsername() : content);
        // The reply arrives in handleGetIMRequestAddr, which enters the room once the credentials
        // are present.
        presenter.getIMRequestAddr(params);
    }

    /**
     * Builds the statistics record for either the program guide entry or the channel and stores it
     * in pageInfo. If the matching bean is null, the record stays empty. The content type code
     * depends only on whether rtfType is 2.
     */
    private PageInfoBean buildPageInfo(boolean isEPG) {
        pageInfo = new PageInfoBean();

        if (isEPG) {
            if (epgBean != null) {
                pageInfo.setContentId(epgBean.getId());
                pageInfo.setTitle(epgBean.getTitle());
                pageInfo.setUrl(epgBean.getPlayBackUrl());
                pageInfo.setPubTime(epgBean.getCreatetime());
                pageInfo.setContentType(rtfType == 2 ? 27 : 26);
            }
        } else {
            if (channelBean != null) {
                pageInfo.setContentId(channelBean.getId());
                pageInfo.setTitle(channelBean.getChannelName());
                pageInfo.setUrl(channelBean.getUrl());
                pageInfo.setPubTime(channelBean.getCreatetime());
                pageInfo.setContentType(rtfType == 2 ? 23 : 22);
            }
        }

        return pageInfo;
    }

    /**
     * 请求聊天室token
     */
    private void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        //登录用户传1 未登录传0
        params.setType(UserManager.getInstance().isUserIdPresent() ? "1" : "0");
        params.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
        params.setChannelType(maxRetries);
        //游客昵称
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        //游客id
        if (!UserManager.getInstance().isUserIdPresent()) {
            params.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        // The reply arrives in handleGetUserSig. A failure goes to handleError, which marks chat
        // as unavailable.
        presenter.getUserSig(params);
    }

    private void requestActivityList() {
        if (presenter == null) {
            presenter = new ProgramVodDetailPresenter(context, this);
        }

        // The popup and list are built on the first call only. The adapter is created once, so
        // loaded items show in the existing list.
        if (activityPopup == null) {
            initActivityPopup();
        }

        RftActivityParams params = new RftActivityParams();
        // Only page 1 with up to 60 activities is requested; load-more is disabled on the list, so
        // no further pages are fetched.
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);

        presenter.requestActivityResult(params);
    }

    private void initActivityPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityList = view.findViewById(R.id.irc_activity);
        // Cancel closes the popup, and the dismiss listener then restores the window alpha.
        view.findViewById(R.id.tv_chart_cancel).setOnClickListener(v -> activityPopup.dismiss());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        activityList.setLayoutManager(layoutManager);
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }

        activityAdapter.setActivityType(2);
        activityList.setAdapter(new LRecyclerViewAdapter(activityAdapter));

        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityList.setLoadMoreEnabled(false);
        activityList.setPullRefreshEnabled(false);

        // A focusable, full-width popup; showActivityPopup sets its height each time it is shown.
        activityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);

        // Undoes the 0.5 dimming applied in showActivityPopup.
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });

        // Only RftActivityListResult items open the vote detail route, passing the activity id and
        // type; other items are ignored.
        activityAdapter.setItemClickListener((position, item) -> {
            // To voting.
            if (item instanceof RftActivityListResult) {
                RftActivityListResult model = (RftActivityListResult) item;
                ARouter.getInstance().build("/news/voteDetail").withString("contentId", model.getActivityId()).withInt("contentType", model.getActivityType()).navigation();
                activityPopup.dismiss();
            }
        });
    }

    private void initChatState() {
        // The flag starts false and is posted once; each branch that cannot set up chat sets it
        // true and posts again.
        startTimeEvent = new RftStartTimeEvent(false);
        connectOnResume = true;
        if (TextUtils.isEmpty(roomId)) {
            //room Id 不存在不能聊天
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
            return;
        } else {
            EventBus.getDefault().post(startTimeEvent);
        }

        // Only chat room type 1 with chat type 1 or 3 requests a user sig. For example, room type
        // 1 with chat type 2, or room type 2 with any chat type, marks chat as unavailable.
        if (retryCount == 1) {
            //判断聊天类型
            if (maxRetries == 3) {
                requestUserSig();
            } else if (maxRetries == 1) {
                requestUserSig();
            } else {
                startTimeEvent.setStartTime(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    private void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView customColorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
                customColorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(RftLiveDetailActivity.this.context, R.color.news_related_title));
                customColorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(RftLiveDetailActivity.this.context, R.color.common_title));
                customColorTransitionPagerTitleView.setTextSize(16);
                customColorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(30f), 0, DensityUtils.dp2px(30f), 0);
                customColorTransitionPagerTitleView.setText(titles.get(index));
                customColorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index, so titles and pages
                        // stay aligned.
                        viewPager.setCurrentItem(index);
                    }
                });
                return customColorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Needs channelBean to be set. titles and fragments are filled in the same order, so index i
     * of each belongs to the same tab: EPGFragment, RftVodListFragment, then the chat fragment.
     */
    protected void initTabs() {
        titles.add("\u8282\u76ee\u5355");
        titles.add("\u70b9\u64ad");
        titles.add("\u804a\u5929\u5ba4");

        fragments.add(EPGFragment.newInstance(channelBean.getId()));
        fragments.add(RftVodListFragment.newInstance(channelBean.getId(), rtfType));
        fragments.add(createChatFragment());

        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reposts the shared event with its current flag each time a tab is selected.
                EventBus.getDefault().post(startTimeEvent);
            }
        });

        initMagicIndicator();
    }


    /**
     * The chat fragment is resolved by route and receives the channel, program, type and channel
     * bean as arguments.
     */
    private Fragment createChatFragment() {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("programId", programId);
        args.putInt("RTFType", rtfType);
        args.putParcelable("rtfLiveBean", channelBean);
        return NavigationUtils.getFragmentWithBundle("/rft/RftChatFragment", args);
    }

    private void showActivityPopup(int len) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        // One to three items use a third of the screen height, while zero or more than three use
        // half; for example, on a 1920 px screen 2 items give 640 px and 5 give 960 px.
        if (len <= 3 && len != 0) {
            activityPopup.setHeight(ScreenUtils.getScreenHeight(context) / 3);
        } else {
            activityPopup.setHeight(ScreenUtils.getScreenHeight(context) / 2);
        }
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    protected void onChatStateChanged(boolean enable) {

    }

    /**
     * Empty hook, called once channelBean, roomId and the chat types are set, either from initData
     * or from handleRTFLiveInfo.
     */
    protected void onChannelInfoReady() {

    }

    /**
     * Starts page statistics with a freshly built record; onDestroy ends the most recently built
     * one.
     */
    protected void reportPageInfo(boolean isEPG) {
        StatisticsUtils.onPageStart(buildPageInfo(isEPG));
    }

    @Override
    public void handleVodProgramList(ProgramListResult programListResult) {

    }

    @Override
    public void handleActivityResult(RftBaseActivityResult rftBaseActivityResult) {
        // A null result leaves the icon unchanged and an empty list hides it; otherwise the items
        // are passed to the adapter and the icon is shown.
        if (rftBaseActivityResult != null) {
            if (rftBaseActivityResult.getList() != null && rftBaseActivityResult.getList().size() > 0) {
                activityAdapter.updateItems(true, rftBaseActivityResult.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleError(boolean isShowDialog, String tag, int errorCode, String msg) {
        // Only user sig and IM address failures are handled, and both mark chat as unavailable;
        // other errors are ignored.
        if (tag.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            //获取UserSig失败
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (tag.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            //Im addr 获取失败
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    @Override
    public void handleGetIMRequestAddr(ALImAddrResponse alImAddrResponse) {
        if (alImAddrResponse != null) {
            // The address field is a comma-separated list, so for example "a,b" gives two entries,
            // and an empty field gives null.
            extraRoomIds = TextUtils.isEmpty(alImAddrResponse.getData().getAddr()) ? null : Arrays.asList(alImAddrResponse.getData().getAddr().split(","));
            // Enters the room only after the user sig step has filled token and imAccount and at
            // least one address exists.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(imAccount) && extraRoomIds != null && extraRoomIds.size() > 0) {
                enterChatRoom();
            }
        }
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean) {
        if (newsLiveUserSigBean != null) {
            // Credentials are stored for both chat types before branching.
            userId = newsLiveUserSigBean.getData().getUserId();
            token = newsLiveUserSigBean.getData().getToken();
            appId = newsLiveUserSigBean.getData().getAccid();
            if (maxRetries == 1) {
                imAccount = newsLiveUserSigBean.getData().getAccid();
                requestImAddr(newsLiveUserSigBean.getData().getName());
            } else if (maxRetries == 3) { //初始化Netty IM连接
                if (TextUtils.isEmpty(newsLiveUserSigBean.getData().getUrl())) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                    return;
                }
                // The decrypted value must be exactly host:port. For example, "h:9000" yields host
                // h and port 9000, while a non-numeric port or a different part count marks chat
                // as unavailable.
                String[] addrs = DesUtils.decrypt(DeviceIdUtils.getDeviceId(), newsLiveUserSigBean.getData().getUrl(), DesUtils.KEY_LENGTH, "string").split(":");
                if (addrs.length == 2) {
                    socketHost = addrs[0];
                    try {
                        socketPort = Integer.parseInt(addrs[1]);
                        useNetty = true;
                        startNetty();
                    } catch (Exception ex) {
                        startTimeEvent.setStartTime(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                } else {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                }
            }
        }
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfliveInfoResult) {
        // Rebuilds channelBean from the response, replacing any bean from the intent, and takes
        // the chat fields from the server.
        channelBean = new RtfChannelBean();
        channelBean.setUrl(rtfliveInfoResult.getUrl());
        channelBean.setShareUrl(rtfliveInfoResult.getShareUrl());
        channelBean.setId(rtfliveInfoResult.getId());
        channelBean.setCoverImg(rtfliveInfoResult.getCoverImg());
        channelBean.setChannelName(rtfliveInfoResult.getChannelName());
        channelBean.setType(rtfliveInfoResult.getType());

        roomId = rtfliveInfoResult.getRoomId();
        retryCount = rtfliveInfoResult.getChatRoomType();
        maxRetries = rtfliveInfoResult.getChatType();
        channelBean.setChatType(maxRetries);
        channelBean.setChatRoomType(retryCount);
        channelBean.setRoomId(roomId);
        rtfType = channelBean.getType();

        onChannelInfoReady();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rft_live_detail;
    }


    @Override
    protected void onRoomGiftMessage(PdmiMsgBean pdmiMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(pdmiMsgBean));
        // Every gift message is forwarded to the chat UI, and a positive activity type also
        // reloads the activity list.
        if (pdmiMsgBean.getDetail().getExtend().getActivityType() > 0) {
            requestActivityList();
        }
    }

    @Override
    protected void onNoticeMessage(PdmiMsgBean pdmiMsgBean) {
        requestActivityList();
    }

    @Override
    protected void onTextMessage(PdmiMsgBean pdmiMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(pdmiMsgBean));
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.presenter = (ProgramVodDetailPresenter) presenter;
    }

    @OnClick({R2.id.iv_activity})
    public void onViewClick(View view) {
        // The popup height depends on how many items the adapter holds.
        if (view.getId() == R.id.iv_activity) {
            // 弹出投票列表
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because onStart runs on each return to the foreground; registration is
        // undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the player is full screen; otherwise current playback stops
        // before the screen closes.
        if (PdmiVideoManager.isFullScreenShowing(this)) {
            return;
        }
        PdmiVideoManager.stopCurrent();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pageInfo != null) {
            // Ends page statistics with the last built record and enterTime.
            StatisticsUtils.onPageEnd(pageInfo, 1.0, enterTime);
        }
    }


    // Listen to live activity update.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent rtfUpdateActivityEvent) {
        requestActivityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // After login the chat identity changes, so for chat room type 1 the current Netty
        // connection or chat room is closed and a new user sig is requested; other cases are left
        // unchanged.
        if (retryCount == 1) {
            if (maxRetries == 3) {
                //执行此行表示已经建立netty连接 所以需要首先断开Netty连接
                stopNetty();
                //请求UserSig
                requestUserSig();
            } else if (maxRetries == 1) {
                //leave room
                leaveChatRoom();
                //请求UserSig
                requestUserSig();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent rtfFinishVodNettyEvent) {
        // Asks the chat side to refresh with this channel, program and type.
        EventBus.getDefault().post(new RftChatRefreshEvent(channelId, programId, rtfType));
    }
}
