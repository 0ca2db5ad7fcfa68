/*
 * Shows the detail screen of a live broadcast, which is a single video or text live with chat, a
 * multi-stream live with playback records, or a web page. initData injects the route extras and
 * requests the detail; handleNewsDetailResult stores liveBean and branches on its type: type 1
 * sets up one player and a chat-only pager, type 2 requests the report list, whose result (and the
 * optional choose list) ends in setupPages, and type 3 loads a web fragment. liveId holds the item
 * now loaded in videoPlayer, and playReport returns early when given that same id. The
 * current-live id, content id and position kept on CoreApplication carry playback between this
 * screen and the floating small-window player, and they are cleared once this screen takes the
 * stream back. A 100 ms Timer drives the floating hearts and the periodic refresh of the chat and
 * live-room tabs.
 */
package com.solmelio.gansu.news.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.heart.LiveHeartLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.ItemSpacingDecoration;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.news.AddLiveCommentLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveChoseJsonLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveReportListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LiveAdvanceEvent;
import com.solmelio.gansu.dao.model.events.LivePraiseEvent;
import com.solmelio.gansu.dao.model.events.LiveSceneEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityListResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.LiveActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.LiveCenterAdapter;
import com.solmelio.gansu.news.fragment.WebLiveDetailFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频直播/图文直播详情页
 */
@Route(path = "/news/liveDetail")
public class LiveActivity extends BaseActivity<LiveActivityPresenter> implements LiveActivityWrapper.View, NewsActionCallback {

    /**
     * Number of 100 ms heartTask ticks between refreshes of the chat and live-room tabs; 350 ticks
     * gives one refresh about every 35 seconds.
     */
    public final static int DELAY_TIME = 350;
    protected boolean isPlayerVisible;
    /**
     * View
     */
    @BindView(R2.id.toolbar)
    AppBarLayout toolbar;

    @BindView(R2.id.ll_magic_root_view)
    RelativeLayout llMagicRootView;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.include_empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R2.id.contentFrame)
    FrameLayout contentFrame;
    /**
     * 视频直播
     */
    @BindView(R2.id.videoPlayer)
    PdmiVideoPlayer videoPlayer;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.rl_text_live)
    RelativeLayout rlTextLive;
    @BindView(R2.id.rl_video_img)
    RelativeLayout rlVideoImg;
    @BindView(R2.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R2.id.iv_replace)
    ImageView iv_replace;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.tv_live_content)
    TextView tvLiveContent;
    @BindView(R2.id.ll_description)
    LinearLayout llDescription;
    @BindView(R2.id.view_line)
    View mLine;
    @BindView(R2.id.iv_gray_down)
    ImageView mIvGrayDown;
    @BindView(R2.id.tv_description)
    TextView mTvDescription;
    @BindView(R2.id.rl_comment)
    View rl_comment;
    @BindView(R2.id.heart_layout)
    LiveHeartLayout heartLayout;
    @BindView(R2.id.iv_heart)
    ImageView iv_heart;
    @BindView(R2.id.fl_comment_heart)
    View fl_comment_heart;
    @BindView(R2.id.lottie_live_animation)
    LottieAnimationView lottieAnimationView;
    @BindView(R2.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.iv_video_share)
    ImageView iv_video_share;
    @BindView(R2.id.ll_multi)
    View ll_multi;
    @BindView(R2.id.recycler_view_multi)
    RecyclerView multiRecyclerView;
    @BindView(R2.id.tv_multi_title)
    TextView tv_multi_title;
    @BindView(R2.id.tv_record_title)
    TextView tv_record_title;
    @BindView(R2.id.recycler_view_record)
    RecyclerView recordRecyclerView;
    @BindView(R2.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R2.id.rl_head)
    RelativeLayout rl_head; //弹窗的标签
    @BindView(R2.id.fl_appointment_container)
    View fl_appointment_container;
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.iv_cast)
    ImageView ivTVCast;
    @BindView(R2.id.divider_multi)
    View divider_multi;
    @BindView(R2.id.fl_no_multi_replace)
    FrameLayout fl_no_multi_replace;
    @BindView(R2.id.iv_activity)
    AppCompatImageView iv_activity;
    /**
     * Chat label shown by setupChatOnly while the tab indicator is hidden; applyThemeDrawables
     * gives it a theme-coloured leading icon.
     */
    @BindView(10256)
    TextView tvChannelName;
    @BindView(10338)
    TextView tvLiveTimeBottom;
    /**
     * Cancel text inside the activity popup; initActivityPopup wires it to dismiss the popup,
     * which in turn restores the window alpha.
     */
    private TextView chartCancelView;
    //赞数量
    @BindView(R2.id.tv_praise_count)
    TextView tv_praise_count;
    //评论数量
    @BindView(R2.id.tv_comment_count)
    TextView tv_comment_count;
    //访问数量
    @BindView(R2.id.textViewVisitCount)
    TextView tvVisitCount;
    //返回直播
    @BindView(R2.id.tv_back_live)
    TextView tv_back_live;

    /**
     * Local store of appointed live ids: handleNewsDetailResult reads it to set isAppointment, and
     * the two advance handlers save or remove contentId in it.
     */
    private LocalCacheRepository appointmentDao;
    /**
     * Heart taps made on this screen; the praise label shows the stored count plus this value, and
     * onDestroy posts it in a LivePraiseEvent.
     */
    private int heartCount;
    /**
     * Incremented on every heartTask run, so it counts 100 ms ticks; its remainders decide when a
     * heart floats and when the tabs refresh.
     */
    private int tickCount;
    /**
     * Created only by startHeartTimer, and only when still null, so at most one timer runs;
     * onDestroy cancels and purges it.
     */
    private Timer heartTimer;
    /**
     * Request built by the latest publishComment call; the sensitive-word dialog resends its
     * comment text with forcePublish set to true.
     */
    private AddLiveCommentParams commentParams;
    /**
     * Filled from the route extra by ARouter; a value of 3 makes requestNewsDetail use
     * detailJsonPath as given, without the version suffix appended for other values.
     */
    @Autowired
    int liveState;
    /**
     * Optional JSON path for the detail request; handleError sets it to null and retries, so a
     * failed path request is followed by one request by id only.
     */
    @Autowired
    String detailJsonPath;
    /**
     * Id of the stream or record currently loaded in videoPlayer; playReport and
     * playPlaybackReport return early when handed this id, and the back-to-live button empties it
     * so no item is treated as already loaded.
     */
    private String liveId;
    /**
     * data
     */
    //评论视图
    private EmoticonCommentDialog commentSheet;
    /**
     * Sensitive-word confirmation dialog; showSensitiveWordDialog dismisses any earlier instance
     * before building a new one, so only one is on screen.
     */
    private CommonDialogFragment commentDialog;
    private NewsLiveActivityFragment liveFragment;
    /**
     * True while a live stream rather than a playback or still image is loaded;
     * setupVideoPlayerDetail passes it to the player, and the small-window button uses it to start
     * a live at 0 instead of at the current position.
     */
    private boolean isLive;

    /**
     * Route extra naming the live content; used for the detail, praise-count and appointment
     * requests and compared with the content id the floating player left on CoreApplication.
     */
    @Autowired
    String contentId;
    /**
     * Live detail set by handleNewsDetailResult; most methods read it without a null check, so
     * they rely on that result having arrived first.
     */
    NewsLiveBean liveBean;
    /**
     * Text shown after the 简介 label; replaced by a report's content when another stream or record
     * is loaded, with the live's own description as the fallback.
     */
    private String description;
    /**
     * Created from liveBean in handleNewsDetailResult and reused as the chat tab in every pager
     * layout, both chat-only and multi-stream.
     */
    private LiveChatFragment chatFragment;
    /**
     * Set once the user picks a stream or record; from then on playReport leaves layout_top and
     * rlVideoImg in whatever visibility that choice set.
     */
    private boolean hasPlaybackSelected = false;
    /**
     * Created once over the fragments list; later layouts clear and refill that list and assign
     * the same adapter to the pager again.
     */
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Created on the first showWebDetail call for a type 3 live and reused on later calls.
     */
    private WebLiveDetailFragment webFragment;
    /**
     * Tab labels read by the navigator adapter on every getCount and getTitleView call; filled in
     * the same order as fragments.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Streams of a multi-stream live, replaced by handleLiveReportList; setupPages picks its
     * layout from the size: none, exactly one, or several.
     */
    private ArrayList<LiveReportBean> reportList = new ArrayList<>();
    /**
     * Horizontal list of parallel streams, rebuilt by setupPages whenever there are several
     * streams.
     */
    private LiveCenterAdapter multiAdapter;
    /**
     * Horizontal list of playback records from the choose list, built in handleLiveChoseList only
     * when that list has data.
     */
    private LiveCenterAdapter recordAdapter;

    //点赞请求参数
    private LiveAddPraiseParams praiseParams;
    /**
     * Set only after a successful post in handleLiveComment, so resending the same text after a
     * failed request is allowed.
     */
    private String lastComment = ""; // 用户最后一次提交到评论内容，如果两次提交相同则提醒用户
    private List<ADDetailResponse> adDetails = new ArrayList<>();
    /**
     * Latest choose-list response; setupPages swaps in the cover placeholder when it exists and
     * holds no items.
     */
    private LiveChoseListResponse choseListResponse;
    private List<String> titleList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Stream chosen by setupPages or by the back-to-live button; the button replays this stream
     * and reselects it in the list.
     */
    private LiveReportBean selectedReport;
    /**
     * Live-room tab, rebuilt on every setupPages call; heartTask refreshes it only while the
     * live's state is 2.
     */
    private LiveOnlineFragment onlineFragment;
    /**
     * Bottom sheet listing activities, created once in initActivityPopup and shown by
     * showActivityPopup.
     */
    private PopupWindow activityPopup;
    /**
     * Last URL handed to the player; the cast button sends it together with the player's current
     * position.
     */
    private String playUrl;
    /**
     * Created on first use and reused across requestActivityList calls, keeping the last JSON URL
     * set on it.
     */
    private LiveActivityParams activityParams;
    private LRecyclerView activityRecyclerView;
    private ActivityAdapter activityAdapter;
    /**
     * Full-screen description popup, rebuilt on each showIntroPopup call and closed by tapping its
     * trailing icon.
     */
    private PopupWindow infoPopup;

    //请求选看列表
    private void requestChooseList(String choose) {
        // Builds the choose-list request from a JSON path taken from liveBean; the presenter
        // answers through handleLiveChoseList, or through handleError, which for a type 2 live
        // still lays out the pages.
        CarouseListParams params = new CarouseListParams();
        params.setCarouselJsonPath(choose);
        presenter.requestLiveChooseList(params);
    }

    //清除回看列表的选中状态
    private void clearReportSelection() {
        // Unselects every playback record and redraws the list; does nothing before
        // handleLiveChoseList has built recordAdapter.
        if (recordAdapter != null) {
            for (int i = 0; i < recordAdapter.getItems().size(); i++) {
                recordAdapter.getItems().get(i).setSelect(false);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the whole streams and records block when both titles are gone; otherwise shows it and
     * shows the divider only when both titles are visible. For example, records present with a
     * hidden stream title give the block without a divider.
     */
    private void updateMultiVisibility() {
        if (tv_multi_title.getVisibility() == View.GONE && tv_record_title.getVisibility() == View.GONE) {
            ll_multi.setVisibility(View.GONE);
        } else {
            ll_multi.setVisibility(View.VISIBLE);
            if (tv_multi_title.getVisibility() == View.VISIBLE && tv_record_title.getVisibility() == View.VISIBLE) {
                divider_multi.setVisibility(View.VISIBLE);
            } else if (tv_multi_title.getVisibility() == View.GONE || tv_record_title.getVisibility() == View.GONE) {
                divider_multi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shown when adding a comment fails with code -10: the left button resends the text kept in
     * commentParams with forcePublish true, and the right button only closes the dialog so the
     * user can edit the text.
     */
    private void showSensitiveWordDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        commentDialog = new CommonDialogFragment.Builder().setLayoutRes(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setConvertListener(view -> {
                    view.findViewById(R.id.tv_title).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.tv_content)).setText("发言需谨慎，您的评论含有敏感词");
                    TextView tv_left = ((TextView) view.findViewById(R.id.tv_left));
                    tv_left.setText("发布");
                    tv_left.setOnClickListener(v -> {
                        publishComment(commentParams.getComment(), true);
                        commentDialog.dismiss();
                    });
                    TextView tv_right = ((TextView) view.findViewById(R.id.tv_right));
                    tv_right.setText("修改");
                    tv_right.setOnClickListener(v -> commentDialog.dismiss());
                });
        commentDialog.show(getSupportFragmentManager());
    }


    //显示直播简介弹窗
    private void showIntroPopup() {
        // Falls back to the live's own description when no report content has been set.
        if (TextUtils.isEmpty(description) && liveBean != null) {
            description = liveBean.getDescription();
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pop_live, null, false);
        Drawable btn_drawable;
        ImageSpan imgSpan;
        // Measure specs of 0 mean UNSPECIFIED with size 0, so the inflated content measures at its
        // natural size.
        inflate.measure(0, 0);
        TextView live_info = inflate.findViewById(R.id.tv_content);
        // The text ends in a two-character suffix that the close icon replaces below; with no
        // description the placeholder text is used and its last two characters take the icon
        // instead.
        live_info.setText(TextUtils.isEmpty(description) ? "暂无简介" : "简介：" + description + "例子");
        SpannableString sp = new SpannableString(live_info.getText());
        btn_drawable = getResources().getDrawable(R.mipmap.rft_text_more_close);
        // Bounds start at x = 3, leaving a small gap before the icon, and use the drawable's
        // minimum height for the bottom edge.
        btn_drawable.setBounds(3, 0, btn_drawable.getIntrinsicWidth(), btn_drawable.getMinimumHeight());
        imgSpan = new ImageSpan(btn_drawable, ImageSpan.ALIGN_BASELINE);
        // The icon covers exactly the last two characters: for text of length 10 the span runs
        // from index 8 to 10.
        sp.setSpan(imgSpan, live_info.getText().length() - 2, live_info.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //内容和弹窗样式
        infoPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With clipping off the popup window may extend past the screen bounds, which the height
        // computed below relies on.
        infoPopup.setClippingEnabled(false);

        //创建点击事件
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the icon closes the popup; the click span sits on the same range as the
                // image span.
                if (infoPopup.isShowing()) {
                    infoPopup.dismiss();
                }
            }
        };

        // Start and end of the icon span give the range the click span must cover.
        int i = sp.getSpanStart(imgSpan);
        int i1 = sp.getSpanEnd(imgSpan);
        //获取点击区域
        ClickableSpan[] spans = sp.getSpans(i, i1, ClickableSpan.class);
        // Any click spans already in that range are removed so only the close action stays
        // attached to the icon.
        if (spans.length != 0) {
            for (ClickableSpan span : spans) {
                sp.removeSpan(span);
            }
        }
        //添加点击事件
        sp.setSpan(clickSpan, i, i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置TextView可点击
        live_info.setMovementMethod(LinkMovementMethod.getInstance());
        // Together with the LinkMovementMethod set just above, which routes taps to ClickableSpan,
        // this lets the icon take taps without drawing a coloured highlight.
        live_info.setHighlightColor(Color.TRANSPARENT);
        // The spans were added to a separate SpannableString, so the text must be set again for
        // them to show and work.
        live_info.setText(sp);

        infoPopup.setOutsideTouchable(true);
        infoPopup.setTouchable(true);
        infoPopup.setAnimationStyle(R.style.pop_animation);

        // On API 24 and later the popup height is cut to the space below rl_head: screen height
        // plus status-bar height minus the bottom of rl_head's visible rect. With a 2000 px
        // screen, a 60 px status bar and rl_head ending at 700, the popup is 1360 px tall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            rl_head.getGlobalVisibleRect(rect);
            int h = rl_head.getResources().getDisplayMetrics().heightPixels;
            int popupHeight = h + DensityUtils.getStatusBarHeight(AppContext.getContext()) - rect.bottom;
            infoPopup.setHeight(popupHeight);
            infoPopup.showAsDropDown(rl_head, 0, 0);
        } else {
            infoPopup.showAsDropDown(rl_head, 0, 0);
        }
    }

    /**
     * 显示活动列表弹窗
     */
    private void showActivityPopup(int activityListSize) {
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // from initActivityPopup sets alpha back to 1.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);

        int activityPopupHeight;
        // One to three activities get a third of the screen height, while zero or more than three
        // get half; on a 2400 px screen that is 800 or 1200 px.
        if (activityListSize <= 3 && activityListSize != 0) {
            activityPopupHeight = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            activityPopupHeight = ScreenUtils.getScreenHeight(context) / 2;
        }

        activityPopup.setHeight(activityPopupHeight);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Plays a record from the choose list: copies its video cover and video path into the live
     * fields and marks it liveType 3 so it is handled as a playback. The header styling and
     * toolbar changes come before the same-id check, so they apply even when this record is
     * already loaded.
     */
    private void playPlaybackReport(LiveReportBean bean) {
        bean.setLiveCover_s(bean.getVideoCover_s());
        bean.setLiveCover(bean.getVideoCover());
        bean.setLiveType(3);
        bean.setPlaybackAddress(bean.getVideoPath());
        hasPlaybackSelected = true;
        // The back-to-live button is offered here only when the live has exactly one stream.
        if (reportList.size() == 1) {
            tv_back_live.setVisibility(View.VISIBLE);
        }
        layout_top.setBackgroundResource(R.drawable.video_title_bg);
        iv_video_share.setImageResource(R.mipmap.ic_share_white);
        back.setImageResource(R.mipmap.icon_close_left_white);
        toolbar.setVisibility(View.GONE);
        //点击的是当前播放的直播
        if (TextUtils.equals(bean.getId(), liveId)) return;

        // The current player and any global playback are released before the new source is loaded,
        // so two sources never play at once.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        PdmiVideoManager.stopCurrent();

        description = bean.getContent();
        liveId = bean.getId();
        tvLiveContent.setVisibility(View.GONE);
        tvVideoTitle.setText(bean.getTitle());
        // When both the record's content and the live's description are empty the description
        // block is hidden; otherwise the record's content is preferred and the live's description
        // fills in.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(liveBean.getDescription())) {
            llDescription.setVisibility(View.GONE);
            mIvGrayDown.setVisibility(View.GONE);
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            mIvGrayDown.setVisibility(View.VISIBLE);

            mLine.setVisibility(View.VISIBLE);
            mTvDescription.setText("简介：" + (TextUtils.isEmpty(description) ? liveBean.getDescription() : description));
        }
        isLive = false;
        // Without a playback path the live cover is shown instead: in the large placeholder when
        // the live has no streams, otherwise in ivImg on a black background.
        if (TextUtils.isEmpty(bean.getPlaybackAddress())) {
            videoPlayer.setVisibility(View.GONE);
            PdmiVideoManager.stopCurrent();
            if (reportList.size() == 0) {
                fl_no_multi_replace.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(0, context, iv_replace, liveBean.getCover());
            } else {
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ImageLoader2.loadImage(0, context, ivImg, liveBean.getCover());
            }
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.showBottomControls();
            setupVideoPlayer(bean.getWatermark(), bean.getWidgetCfg(), bean.getPlaybackAddress(), bean.getLiveCover_s(), true);
            // If the floating window is playing this same record, it is closed, playback resumes
            // here from its saved position and the shared state is cleared so the resume does not
            // happen again.
            if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                    && bean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                FloatWindowUtils.dismiss();
                videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                videoPlayer.startPlayLogic();
                clearCurrentLiveState();
                if (1 >= reportList.size()) {
                    tv_back_live.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise playback starts through the player's own start button, exactly as a
                // user tap would.
                videoPlayer.getStartButton().performClick();
            }
        }
    }

    //点击小窗播放
    private void setupFloatButton(final String url) {
        // Wires the player's small-window button to move the given URL into a floating window and
        // close this screen; nothing happens unless the overlay-permission check passes.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    PdmiVideoManager.stopCurrent();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    // Records this stream's id so that reopening the live page can find it in the
                    // new lists and take playback back from the float window.
                    CoreApplication.instance().setCurrentLiveId(liveId);
                    // A live starts the floating player at position 0, while a playback continues
                    // from the player's current position.
                    floatPlayerView.playVideoLive(url, contentId, 7, liveBean.getTitle(), isLive ? 0 : videoPlayer.getGSYVideoManager().getCurrentPosition(), isLive);
                    floatPlayerView.showWidget(liveBean.getWidgetCfg(), liveBean.getWatermark());
                    // The window is 224 by 126 dp, placed against the right edge with its top 226
                    // dp above the bottom; on a 360 by 640 dp screen its top-left corner lands at
                    // 136, 414 dp.
                    FloatWindowUtils.with(AppContext.getContext())
                            .setView(floatPlayerView).setWidth(DensityUtils.dpToPx(224)).setHeight(DensityUtils.dpToPx(126))
                            .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dpToPx(224))
                            .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dpToPx(226))
                            .setGravity(2).setDraggable(false).show();
                    FloatWindowUtils.getInstance().close();
                    // This screen closes right after the window shows; onDestroy then leaves
                    // playback running because it finds the float window showing.
                    LiveActivity.this.finish();
                }
            }
        });
    }

    /**
     * 显示正常的toolbar
     *
     */
    private void showNormalToolbar() {
        // Switches to the plain toolbar with back and share buttons and hides the video header;
        // used for error states and for the web detail page.
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        rightBtn.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        rl_head.setVisibility(View.GONE);
        layout_top.setVisibility(View.GONE);
    }

    //直播页面统计数据
    private void reportPageEnter() {
        // Reports a page enter built from the current live detail; onDestroy reports the matching
        // page leave with the enter time.
        StatisticsUtils.reportPageEnter(buildPageInfo());
    }

    //提交评论
    private void publishComment(String reply, boolean forcePublish) {
        // A text equal to the last accepted comment is refused with a toast and the input is
        // closed. Otherwise the request is built with isVerif as the inverse of the live's isCheck
        // flag: isCheck 0 sends "1", any other value sends "0". The params are kept in
        // commentParams so the sensitive-word dialog can resend them.
        if (TextUtils.equals(reply, lastComment)) {
            ToastUtils.showShort("您的评论正在审核，请勿重复发布");
            if (commentSheet != null) {
                commentSheet.dismiss();
            }
            return;
        }

        commentParams = new AddLiveCommentParams();
        commentParams.setComment(reply);
        if (liveBean.getIsCheck() == 0) {
            commentParams.setIsVerif(String.valueOf(1));
        } else {
            commentParams.setIsVerif(String.valueOf(0));
        }
        commentParams.setLiveId(liveBean.getId());
        commentParams.setForcePublish(forcePublish);
        presenter.addLiveComment(commentParams);
        // The comment statistic is reported when the request is sent, before its result is known.
        StatisticsUtils.reportComment(buildPageInfo());
    }

    //显示评论输入框
    private void showCommentInput(String commentId) {
        // Users with no id go to one-key login and users without a full login go to phone binding;
        // logged-in users get a fresh comment sheet whose text and emoticon callbacks both publish
        // without forcing.
        if (!UserManager.getInstance().isUserIdPresent()) {
            NavigationUtils.startOneKeyLogin();
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                // Any older sheet is dismissed and dropped first, so only one sheet is attached at
                // a time.
                if (commentSheet != null) {
                    commentSheet.dismiss();
                    commentSheet = null;
                }
                commentSheet = EmoticonCommentDialog.newInstance("")
                        .setCommentListener((view, reply) -> publishComment(reply, false))
                        .setEmoticonListener(reply -> publishComment(reply, false))
                        .showIn(getSupportFragmentManager());
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        }
    }

    //更新点赞数量
    private void updatePraiseCount(int praiseCount) {
        // The label shows only when the stored praise count is above zero and the isPc flag is 1;
        // the shown number is the argument, so a tap can pass the stored count plus local taps.
        if (liveBean.getPraiseCount() > 0 && liveBean.getIsPc() == 1) {
            tv_praise_count.setText("点赞量：" + StringUtils2.formatCountApprox(praiseCount));
            tv_praise_count.setVisibility(View.VISIBLE);
        } else {
            tv_praise_count.setVisibility(View.GONE);
        }
    }

    //点赞和评论都不显示时隐藏容器
    private void updateCommentHeartVisibility() {
        // Hides the comment and heart container only when the comment bar is INVISIBLE and the
        // heart is GONE; this method never makes the container visible again.
        if (rl_comment.getVisibility() == View.INVISIBLE && iv_heart.getVisibility() == View.GONE) {
            fl_comment_heart.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the shared current-live id, content id and channel bean, so no later screen resumes
     * from the floating window's state.
     */
    private void clearCurrentLiveState() {
        CoreApplication.instance().setCurrentLiveId("");
        CoreApplication.instance().setContentId("");
        CoreApplication.instance().setRtfChannelBean(null);
    }

    //请求直播详情
    private void requestNewsDetail() {
        // Builds the detail request for contentId with content type 7. With a JSON path, liveState
        // 3 uses the path as given while other states append DateUtils2.buildVersionParam(); the
        // path is also stored on the application and the request is flagged as a JSON request.
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(7);
        if (!TextUtils.isEmpty(detailJsonPath)) {
            if (liveState == 3) {
                params.setJsonPath(detailJsonPath);
            } else {
                params.setJsonPath(detailJsonPath + DateUtils2.buildVersionParam());
            }
            CoreApplication.getGsInstance().setDetailJsonPath(detailJsonPath);
            params.setRequestJson(true);
        }
        presenter.requestNewsDetailResult(params);
    }

    /**
     * Fills the statistics fields from liveBean; before the detail arrives it returns a bean with
     * no fields set.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (liveBean != null) {
            pageInfoBean.setContentId(liveBean.getId());
            pageInfoBean.setLiveState(liveBean.getState());
            pageInfoBean.setTitle(liveBean.getTitle());
            pageInfoBean.setUrl(liveBean.getUrl());
            pageInfoBean.setPubTime(liveBean.getPublishTime());
            pageInfoBean.setContentType(7);
            pageInfoBean.setParentId(AppConstants.openedTopicId);
        }
        return pageInfoBean;
    }

    //请求点赞次数
    private void requestPraiseCount() {
        // Requests the visit, comment and praise counts for contentId; the answer comes back
        // through handlePraiseCountResult.
        LivePraiseCountParams praiseCountParams = new LivePraiseCountParams();
        praiseCountParams.setLiveId(contentId);
        presenter.requestPraiseCountResult(praiseCountParams);
    }

    /**
     * The comment count shows only when the stored count is above zero and isCc is 1, while the
     * visit count is always shown; mLine is shown as well, even where the description setup hid
     * it.
     */
    private void updateCounts(int commentCount, int praiseCount, int visitCount) {
        if (liveBean.getCommentCount() > 0 && liveBean.getIsCc() == 1) {
            tv_comment_count.setText("评论量：" + StringUtils2.formatCountApprox(commentCount));
            tv_comment_count.setVisibility(View.VISIBLE);
        } else {
            tv_comment_count.setVisibility(View.GONE);
        }
        updatePraiseCount(praiseCount);
        tvVisitCount.setVisibility(View.VISIBLE);
        tvVisitCount.setText(String.format("浏览量：%s人", StringUtils2.formatCountApprox(visitCount)));
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * Method that handles Activity list request.
     *
     */
    private void requestActivityList() {
        // Reuses one params object across calls. A live with no activity JSON hides the icon at
        // once, the request is sent whenever liveBean is present, and handleActivityResult then
        // sets the final icon visibility.
        if (activityParams == null) {
            activityParams = new LiveActivityParams();
        }

        if (liveBean != null) {
            if (!TextUtils.isEmpty(liveBean.getLiveActivityJson())) {
                activityParams.setJsonUrl(liveBean.getLiveActivityJson());
            } else {
                iv_activity.setVisibility(View.GONE);
            }

            presenter.requestActivityResult(activityParams);
        }
    }

    /**
     * Builds the activity popup once from initData: a list with pull-refresh and load-more both
     * off, wrapped in LRecyclerViewAdapter, a cancel button, and a dismiss listener that restores
     * the window alpha set by showActivityPopup.
     */
    private void initActivityPopup() {
        View activityPopupView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityRecyclerView = activityPopupView.findViewById(R.id.irc_activity);
        chartCancelView = activityPopupView.findViewById(R.id.tv_chart_cancel);
        chartCancelView.setOnClickListener(view -> {
            activityPopup.dismiss();
        });

        activityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }

        activityAdapter.setActivityType(1);
        activityRecyclerView.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecyclerView.setRefreshProgressStyle(23);
        activityRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecyclerView.setLoadingMoreProgressStyle(23);
        activityRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityRecyclerView.setLoadMoreEnabled(false);
        activityRecyclerView.setPullRefreshEnabled(false);

        activityPopup = new PopupWindow(activityPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 1f;
            activity.getWindow().setAttributes(layoutParams);
        });

        activityAdapter.setItemClickListener((position, item) -> {
            if (item instanceof LiveActivityListResult) {
                LiveActivityListResult bean = (LiveActivityListResult) item;
                // The type string is parsed with Integer.parseInt, so a non-numeric type throws
                // NumberFormatException here; a valid tap routes to the vote detail and then
                // closes the popup.
                ARouter.getInstance().build("/news/voteDetail").withString("contentId", bean.getActivityId()).withInt("contentType", Integer.parseInt(bean.getType())).navigation();
                activityPopup.dismiss();
            }
        });
    }

    /**
     * 设置并播
     *
     */
    private void setupPages() {
        // Lays out the multi-stream page from reportList and always ends with the same two tabs,
        // live room then chat. With no streams it shows the text-live header; with one it plays
        // that stream; with several it plays the stream the floating window held, or else the
        // first, and builds the stream list. It runs again after the report list, the choose list
        // or a choose-list error, so it clears fragments and titles first.
        fragments.clear();
        tabTitles.clear();
        boolean flag = false;
        if (reportList.size() == 0) {
            videoPlayer.setVisibility(View.GONE);
            PdmiVideoManager.stopCurrent();
            toolbar.setVisibility(View.GONE);
            ivImg.setVisibility(View.GONE);
            // An empty choose list also swaps in the large cover placeholder.
            if (choseListResponse != null && choseListResponse.getData().size() == 0) {
                toolbar.setVisibility(View.GONE);
                fl_no_multi_replace.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(0, context, iv_replace, liveBean.getCover());
            }
            rlTextLive.setVisibility(View.VISIBLE);
            tvVideoTitle.setVisibility(View.VISIBLE);
            tvVideoTitle.setText(liveBean.getAllTitle());
            // Description block and line follow whether the live's description is empty; the text
            // is set in both cases.
            llDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            mTvDescription.setText("简介：" + description);
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

            // Shows the no-replay cover when records exist but there are no streams.
            updateNoReplayView();

            tabTitles.add(getResources().getString(R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            onlineFragment = LiveOnlineFragment.newInstance(liveBean);
            fragments.add(onlineFragment);
            fragments.add(chatFragment);
        } else if (reportList.size() == 1) {
            // Exactly one stream: it plays directly, and the stream list is not built.
            selectedReport = reportList.get(0);
            playReport(selectedReport);
            tabTitles.add(getResources().getString(R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            onlineFragment = LiveOnlineFragment.newInstance(liveBean);
            fragments.add(onlineFragment);
            fragments.add(chatFragment);
        } else {
            //小窗播放返回时，若正在播放的直播仍在列表中则继续播放
            if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())) {
                // The stream id left by the floating window is looked up only when that window
                // came from this same live content.
                if (contentId.equals(CoreApplication.instance().getContentId())) {
                    //当前播放的live在新拉取的live中能找到
                    for (int i = 0; i < reportList.size(); i++) {
                        LiveReportBean bean = reportList.get(i);
                        // A match plays that stream, marks it selected and clears the shared
                        // state; flag records the match for the fallback below.
                        if (bean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                            selectedReport = bean;
                            playReport(selectedReport);
                            bean.setSelect(true);
                            flag = true;
                            clearCurrentLiveState();
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    // No stream matched, so the first stream plays and is marked selected.
                    if (!flag) {
                        selectedReport = reportList.get(0);
                        playReport(selectedReport);
                        reportList.get(0).setSelect(true);
                    }
                } else {
                    selectedReport = reportList.get(0);
                    playReport(selectedReport);
                    reportList.get(0).setSelect(true);
                }
            } else {
                selectedReport = reportList.get(0);
                playReport(selectedReport);
                reportList.get(0).setSelect(true);
            }
            if (reportList.size() > 0) {
                multiAdapter = new LiveCenterAdapter(this);
                multiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                multiRecyclerView.addItemDecoration(new ItemSpacingDecoration(this, 6));
                multiRecyclerView.setAdapter(multiAdapter);
                multiAdapter.updateItems(true, reportList);
                // Tapping a stream clears any record selection, hides back-to-live, marks only the
                // tapped stream selected and plays it through handlerLiveScene, which ignores taps
                // while the live's state is 1.
                multiAdapter.setItemClickListener((position, item) -> {
                    hasPlaybackSelected = true;
                    ivTVCast.setVisibility(View.VISIBLE);
                    layout_top.setBackgroundResource(R.drawable.video_title_bg);
                    iv_video_share.setImageResource(R.mipmap.ic_share_white);
                    back.setImageResource(R.mipmap.icon_close_left_white);
                    toolbar.setVisibility(View.GONE);
                    if (recordAdapter != null) {
                        for (LiveReportBean bean : recordAdapter.getItems()) {
                            bean.setSelect(false);
                        }
                        recordAdapter.notifyDataSetChanged();
                    }
                    tv_back_live.setVisibility(View.GONE);
                    for (int i = 0; i < reportList.size(); i++) {
                        LiveReportBean bean = reportList.get(i);
                        if (TextUtils.equals(bean.getId(), ((LiveReportBean) item).getId())) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    multiAdapter.notifyDataSetChanged();
                    handlerLiveScene(new LiveSceneEvent((LiveReportBean) item));
                });
                if (reportList.size() == 1) {
                    tv_multi_title.setVisibility(View.GONE);
                    multiRecyclerView.setVisibility(View.GONE);
                } else {
                    tv_multi_title.setVisibility(View.VISIBLE);
                    multiRecyclerView.setVisibility(View.VISIBLE);
                }
                // Recomputes the block and divider visibility now that the stream title visibility
                // has been set.
                updateMultiVisibility();
            }
            tabTitles.add(getResources().getString(R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            onlineFragment = LiveOnlineFragment.newInstance(liveBean);
            fragments.add(onlineFragment);
            fragments.add(chatFragment);
        }
        // Created once and assigned to the pager again on later calls.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        setupMagicIndicator();
    }

    //根据直播状态显示布局item
    private void setupLiveByState() {
        // Sets up the single-stream header by liveBean state: 1 shows the cover image with dark
        // header icons; 2 plays liveAddress as a live stream, or shows the text-live header when
        // it is empty; 3 plays playbackAddress, or shows a no-playback image when the address type
        // is "0" or the address is empty.
        liveId = liveBean.getId();
        description = liveBean.getDescription();
        tvLiveContent.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        layout_top.setVisibility(View.VISIBLE);
        rlVideoImg.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.VISIBLE);
        tvVideoTitle.setText(liveBean.getAllTitle());
        llDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mTvDescription.setText("简介：" + description);
        if (liveBean.getState() == 1) {
            toolbar.setVisibility(View.INVISIBLE);
            layout_top.setBackgroundColor(getResources().getColor(R.color.color_bg_ff_1d1d1e));
            iv_video_share.setImageResource(R.drawable.ic_share_black);
            back.setImageResource(R.drawable.ic_left_back_black);
            ivImg.setVisibility(View.VISIBLE);
        }
        if (liveBean.getState() == 2) {
            if (TextUtils.isEmpty(liveBean.getLiveAddress())) {
                videoPlayer.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                ivImg.setVisibility(View.GONE);
                toolbar.setVisibility(View.INVISIBLE);
                rlTextLive.setVisibility(View.VISIBLE);
                tvVideoTitle.setVisibility(View.VISIBLE);
                layout_top.setBackgroundColor(getResources().getColor(R.color.color_bg_ff_1d1d1e));
                iv_video_share.setImageResource(R.drawable.ic_share_black);
                back.setImageResource(R.drawable.ic_left_back_black);
            } else {
                // isLive is set before setupVideoPlayer because setupVideoPlayerDetail passes it
                // to the player.
                isLive = true;
                fl_no_multi_replace.setVisibility(View.GONE);
                setupVideoPlayer(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveBean.getLiveAddress(), liveBean.getVideoCover(), true);
                videoPlayer.getStartButton().performClick();
                videoPlayer.hideTitleAndControls();
            }
        } else if (liveBean.getState() == 3) {
            if (TextUtils.equals(liveBean.getAddressType(), "0") || TextUtils.isEmpty(liveBean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            } else {
                rlVideoImg.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                setupVideoPlayer(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveBean.getPlaybackAddress(), liveBean.getVideoCover(), true);
                //如果已经在播放这条live 并且是小窗播放状态 那么就展开
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())) {
                    // When the floating window is playing this live, it is closed and playback
                    // seeks to its saved position; startPlayLogic below runs in both cases.
                    if (liveId.equals(CoreApplication.instance().getCurrentLiveId())) {
                        FloatWindowUtils.dismiss();
                        videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                        clearCurrentLiveState();
                    }
                }
                videoPlayer.startPlayLogic();
            }
        }
    }

    //切换直播tab
    private void setupMagicIndicator() {
        // Binds a fresh tab navigator to viewPager from tabTitles, which is read on each adapter
        // call, so titles must be filled before this runs. A single tab gets a white underline;
        // otherwise it is red in the normal theme and blue in solemn or party mode.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                if (tabTitles.size() == 1) {
                    indicator.setColors(Color.WHITE);
                } else {
                    if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                        indicator.setColors(getResources().getColor(R.color.color_theme_red));
                    } else {
                        indicator.setColors(getResources().getColor(R.color.color_theme_blue));
                    }
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CustomColorTransitionPagerTitleView view = new CustomColorTransitionPagerTitleView(context);
                view.setNormalColor(ContextCompat.getColor(LiveActivity.this.context, R.color.news_related_title));
                view.setSelectedColor(ContextCompat.getColor(LiveActivity.this.context, R.color.common_title));
                view.setTextSize(14);
                view.setText(tabTitles.get(i));
                // Tapping a title moves the pager to that index, and ViewPagerHelper.bind keeps
                // the indicator in step with swipes.
                view.setOnClickListener(v -> viewPager.setCurrentItem(i));
                return view;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //并播调用，并且点击了并播的直播
    private void playReport(LiveReportBean selectBean) {
        //点击的是当前播放的直播
        if (TextUtils.equals(selectBean.getId(), liveId)) return;

        // Loads a stream or report into the header unless liveId already names it. liveType 1
        // shows a 16:9 image, taking liveCover or else reportImg1; 2 plays liveAddress as a live;
        // 3 plays playbackAddress with bottom controls. Any other type only updates the title and
        // description after the release.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        PdmiVideoManager.stopCurrent();

        description = selectBean.getContent();
        liveId = selectBean.getId();
        tvLiveContent.setVisibility(View.GONE);
        tvVideoTitle.setText(selectBean.getTitle());

        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(liveBean.getDescription())) {
            llDescription.setVisibility(View.GONE);
            mIvGrayDown.setVisibility(View.GONE);
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            mIvGrayDown.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mTvDescription.setText("简介：" + (TextUtils.isEmpty(description) ? liveBean.getDescription() : description));
        }

        if (selectBean.getLiveType() == 1) {
            isLive = false;
            toolbar.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            ivTVCast.setVisibility(View.GONE);
            PdmiVideoManager.stopCurrent();
            AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(context, ivImg, 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
            ImageLoader2.loadImage(0, context, ivImg, TextUtils.isEmpty(selectBean.getLiveCover()) ? selectBean.getReportImg1() : selectBean.getLiveCover());
        } else if (selectBean.getLiveType() == 2) {
            isLive = true;

            if (TextUtils.isEmpty(selectBean.getLiveAddress())) {
                videoPlayer.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ImageLoader2.loadImage(0, context, ivImg, liveBean.getCover());
            } else {
                toolbar.setVisibility(View.GONE);
                // Once the user has picked a stream or record, the header visibility is left as
                // that choice set it.
                if (!hasPlaybackSelected) {
                    layout_top.setVisibility(View.VISIBLE);
                    rlVideoImg.setVisibility(View.VISIBLE);
                }
                videoPlayer.setVisibility(View.VISIBLE);
                setupVideoPlayer(selectBean.getWatermark(), selectBean.getWidgetCfg(), selectBean.getLiveAddress(), selectBean.getLiveCover_s(), true);
                videoPlayer.getStartButton().performClick();
                videoPlayer.hideTitleAndControls();
            }
        } else if (selectBean.getLiveType() == 3) {
            isLive = false;
            toolbar.setVisibility(View.GONE);
            if (!hasPlaybackSelected) {
                layout_top.setVisibility(View.VISIBLE);
                rlVideoImg.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(selectBean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ImageLoader2.loadImage(0, context, ivImg, liveBean.getCover());
            } else {
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.showBottomControls();
                setupVideoPlayer(selectBean.getWatermark(), selectBean.getWidgetCfg(), selectBean.getPlaybackAddress(), selectBean.getLiveCover_s(), true);
                // Resumes from the float window's position only when it holds this same item;
                // otherwise playback starts fresh through the start button.
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                        && selectBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                    FloatWindowUtils.dismiss();
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                    videoPlayer.startPlayLogic();
                    clearCurrentLiveState();
                } else {
                    videoPlayer.getStartButton().performClick();
                }
            }
        }
    }

    //只有聊天消息
    private void setupChatOnly() {
        // Used for type 1 lives: the pager gets only the chat tab, and the indicator is made
        // invisible while tvChannelName names the channel instead.
        fragments.clear();
        if (liveBean.getType() == 1) {
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            fragments.add(chatFragment);
        }
        tvChannelName.setVisibility(View.VISIBLE);
        magicIndicator.setVisibility(View.INVISIBLE);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        setupMagicIndicator();
    }

    //设置主题色
    private void applyThemeDrawables() {
        // Normal theme gets red icons and red share text, solemn or party mode gets blue, for the
        // share button, chat label, record title and multi-site title.
        Drawable blue_live_share = ContextCompat.getDrawable(context, R.drawable.ic_live_share_blue);
        Drawable blue_live_chat_flag = ContextCompat.getDrawable(context, R.drawable.ic_live_chat_flag_blue);
        Drawable blue_live_record = ContextCompat.getDrawable(context, R.drawable.ic_live_record_blue);
        Drawable blue_live_multi_site = ContextCompat.getDrawable(context, R.drawable.ic_live_multi_site_blue);
        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            Drawable red_live_share = ContextCompat.getDrawable(context, R.drawable.ic_live_share_red);
            tvShare.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
            StringUtils.modifyTextViewDrawable(tvShare, red_live_share, 0);

            Drawable red_live_chat_flag = ContextCompat.getDrawable(context, R.drawable.ic_live_chat_flag_red);
            StringUtils.modifyTextViewDrawable(tvChannelName, red_live_chat_flag, 0);

            Drawable red_live_record = ContextCompat.getDrawable(context, R.drawable.ic_live_record_red);
            StringUtils.modifyTextViewDrawable(tv_record_title, red_live_record, 0);

            Drawable red_live_multi_site = ContextCompat.getDrawable(context, R.drawable.ic_live_multi_site_red);
            StringUtils.modifyTextViewDrawable(tv_multi_title, red_live_multi_site, 0);
        } else {
            tvShare.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
            StringUtils.modifyTextViewDrawable(tvShare, blue_live_share, 0);

            StringUtils.modifyTextViewDrawable(tvChannelName, blue_live_chat_flag, 0);

            StringUtils.modifyTextViewDrawable(tv_record_title, blue_live_record, 0);

            StringUtils.modifyTextViewDrawable(tv_multi_title, blue_live_multi_site, 0);
        }
    }

    //点赞定时器
    private void startHeartTimer() {
        // The heart button shows only when openPraise is 1. The timer is started once with
        // heartTask at a 100 ms period; the null guard also matters because a TimerTask may be
        // scheduled only once and a second schedule would throw IllegalStateException.
        if (liveBean.getOpenPraise() == 1) {
            iv_heart.setVisibility(View.VISIBLE);
        } else {
            iv_heart.setVisibility(View.GONE);
        }
        updateCommentHeartVisibility();

        if (heartTimer == null) {
            heartTimer = new Timer();
            heartTimer.schedule(heartTask, 100, 100);
        }
    }

    /**
     * isComment 1 shows the comment bar and 0 makes it INVISIBLE so it keeps its space; other
     * values leave it unchanged before the container check runs.
     */
    private void initView() {
        if (liveBean.getIsComment() == 1) {
            rl_comment.setVisibility(View.VISIBLE);
        } else if (liveBean.getIsComment() == 0) {
            rl_comment.setVisibility(View.INVISIBLE);
        }
        updateCommentHeartVisibility();
    }

    /**
     * 每100毫秒执行一次：定时飘心，并定期刷新评论和在线数据
     */
    private TimerTask heartTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so all view work below is posted to the main thread.
            tickCount++;
            activity.runOnUiThread(() -> {
                if (liveBean.getType() != 3) {
                    // Every third tick, about every 300 ms, a heart floats unless the live is type
                    // 3 or praise is turned off.
                    if (tickCount % 3 == 0 && iv_heart != null && liveBean.getOpenPraise() == 1) {
                        heartLayout.addHeart();
                    }
                }
                // Every DELAY_TIME ticks the chat refreshes unless comments are shielded, and the
                // live-room tab refreshes only while the state is 2.
                if (tickCount % DELAY_TIME == 0) {
                    if (chatFragment != null && liveBean.getIsShield() == 0) {
                        chatFragment.refreshComment();
                    }
                    if (onlineFragment != null && liveBean.getState() == 2) {
                        onlineFragment.refreshData();
                    }
                }
            });
        }
    };

    /**
     * Applies the watermark scaled to the screen width before the source is configured.
     */
    private void setupVideoPlayer(String watermark, String widgetCfg, String videoUrl, String videoCover, boolean loop) {
        int screenWidth = DensityUtils.getScreenWidth(this);
        videoPlayer.showWatermark(widgetCfg, watermark, screenWidth);
        setupVideoPlayerDetail(videoUrl, videoCover, loop);
    }

    /**
     * Sizes the player and its cover to 16:9 at full screen width, sets the URL lazily with null
     * turned into an empty string, and records playUrl for casting. Every call re-wires the
     * fullscreen and small-window buttons, so they always act on the latest URL.
     */
    private void setupVideoPlayerDetail(String videoUrl, String videoCover, boolean loop) {
        AspectRatioHelper.getInstance().setVideoPlayerRatioMaxWidth(context, videoPlayer, 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(context, videoPlayer.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        if (!TextUtils.isEmpty(videoCover)) {
            videoPlayer.loadCover(videoCover, R.drawable.vc_image_loading_2_1);
        }
        videoPlayer.setUpLazy(videoUrl == null ? "" : videoUrl, false, null, null, liveBean.getAllTitle());
        playUrl = videoUrl;
        videoPlayer.setLive(isLive);
        videoPlayer.setShowLoop(true);

        // A non-empty title with loop true moves the title into the toolbar title view as a
        // marquee; otherwise that view is hidden.
        if (loop && !TextUtils.isEmpty(liveBean.getAllTitle())) {
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(liveBean.getAllTitle());
            title.setFocusable(true);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            title.setSingleLine(true);
            title.setHorizontallyScrolling(true);
            // A repeat limit of -1 makes the marquee scroll indefinitely, and setSelected(true) is
            // what starts it.
            title.setMarqueeRepeatLimit(-1);
            title.setSelected(true);
        } else {
            title.setVisibility(View.GONE);
        }
        ivTVCast.setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Entering fullscreen also hides the activity icon.
            iv_activity.setVisibility(View.GONE);
            videoPlayer.startWindowFullscreen(context, false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        //点击小屏
        setupFloatButton(videoUrl);
    }

    //展示详情的fragment，非原生的就直接加载页面
    private void showWebDetail() {
        // Shows the plain toolbar and puts the web detail fragment, created once from the live's
        // URL through ARouter, into contentFrame; allowing state loss lets the replace commit
        // after state was saved instead of throwing.
        showNormalToolbar();
        if (webFragment == null) {
            webFragment = (WebLiveDetailFragment) ARouter.getInstance().build("/news/WebLiveDetailFragment").withString("web_url", liveBean.getUrl()).navigation();
        }
        contentFrame.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, webFragment).commitAllowingStateLoss();
    }

    private boolean isPlaybackAvailable() {
        return liveBean != null
                && liveBean.getState() == 3
                && !TextUtils.equals(liveBean.getAddressType(), "0")
                && !TextUtils.isEmpty(liveBean.getPlaybackAddress())
                ;
    }

    /**
     * Shows the cover placeholder and hides cast only for a type 2 live that has playback records
     * but no streams.
     */
    private void updateNoReplayView() {
        if (reportList.size() == 0 && recordAdapter != null && recordAdapter.getItems().size() > 0 && liveBean.getType() == 2) {
            fl_no_multi_replace.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(0, context, iv_replace, liveBean.getCover());
            ivTVCast.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the appointment: isAppointment 0 sends a booking request and any other value a
     * cancel request, both with the live id and user id. Users with no id go to one-key login
     * first.
     */
    @Override
    public void doAdvance() {
        if (!UserManager.getInstance().isUserIdPresent()) {
            NavigationUtils.startOneKeyLogin();
        } else {
            if (presenter == null) {
                return;
            }
            if (liveBean.getIsAppointment() == 0) {
                DoAdvanceParams requestParams = new DoAdvanceParams();
                requestParams.setLiveId(liveBean.getId());
                requestParams.setUserId(UserManager.getInstance().getUserId());
                presenter.requestDoAdvance(requestParams);
            } else {
                DoAdvanceParams requestParams = new DoAdvanceParams();
                requestParams.setLiveId(liveBean.getId());
                requestParams.setUserId(UserManager.getInstance().getUserId());
                presenter.requestCancelAdvance(requestParams);
            }
        }
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Fills the popup list and shows the activity icon only for a non-empty list; a null result
     * leaves the icon as it was.
     */
    @Override
    public void handleActivityResult(LiveActivityBaseResult baseResult) {
        if (baseResult != null) {
            if (baseResult.getActivityList() != null && baseResult.getActivityList().size() > 0) {
                activityAdapter.updateItems(true, baseResult.getActivityList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the local appointment flag to 0, removes the stored entry, and posts a LiveAdvanceEvent
     * carrying the result id and the new flag.
     */
    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
        liveBean.setIsAppointment(0);
        appointmentDao.removeAppointment(contentId);
        ToastUtils.showShort(getString(R.string.live_cancel_appointment));
        EventBus.getDefault().post(new LiveAdvanceEvent(result.getId(), liveBean.getIsAppointment()));
    }

    /**
     * Sets the local appointment flag to 1, stores contentId, and posts a LiveAdvanceEvent
     * carrying the result id and the new flag.
     */
    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        liveBean.setIsAppointment(1);
        appointmentDao.saveAppointment(contentId);
        ToastUtils.showShort(getString(R.string.live_appointment_success));
        EventBus.getDefault().post(new LiveAdvanceEvent(result.getId(), liveBean.getIsAppointment()));
    }


    /**
     * Dispatches on the failing logic class name. A detail failure with a JSON path retries
     * without it; a report-list failure with a report JSON clears it and retries by live id; only
     * a failure without a path shows the network error. Comment code -10 opens the sensitive-word
     * dialog, other comment failures close the sheet, and a choose-list failure still lays out
     * type 2 pages.
     */
    @Override
    public void handleError(boolean logError, String className, int code, String msg) {
        if (className.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            if (!TextUtils.isEmpty(detailJsonPath)) {
                // Clearing the path before retrying means the next failure of this request takes
                // the error branch, so the retry happens once.
                this.detailJsonPath = null;
                requestNewsDetail();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                showNormalToolbar();
                ToastUtils.showShort(msg);
            }
        } else if (className.equalsIgnoreCase(RequestLiveReportListLogic.class.getName())) {
            if (!TextUtils.isEmpty(liveBean.getLiveReportJson())) {
                // Emptying the report JSON before the retry likewise limits it to one retry by
                // live id.
                liveBean.setLiveReportJson("");
                LiveReportParams params = new LiveReportParams();
                params.setLiveId(liveBean.getId());
                presenter.requestLiveReportList(params);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                showNormalToolbar();
                ToastUtils.showShort(msg);
            }
        } else if (className.equalsIgnoreCase(AddLiveCommentLogic.class.getName())) {
            // -10：评论含有敏感词
            if (code == -10) {
                showSensitiveWordDialog();
            } else {
                if (commentSheet != null) {
                    commentSheet.dismiss();
                    commentSheet = null;
                }
                ToastUtils.showShort(msg);
            }
        } else if (className.equalsIgnoreCase(DoAdvanceLogic.class.getName()) ||
                className.equalsIgnoreCase(CancelAdvanceLogic.class.getName())) {
            ToastUtils.showShort(msg);
        } else if (className.equals(RequestLiveChoseJsonLogic.class.getName())) {
            if (liveBean.getType() == 2) {
                setupPages();
            }
        }
    }

    @Override
    public void handleLiveChoseList(LiveChoseListResponse response) {
        // Stores the response before setupPages, which checks it for an empty list.
        choseListResponse = response;
        if (reportList != null && liveBean.getType() == 2) {
            setupPages();
        }
        // Records are built only when the choose list has data. A record whose id matches the
        // floating window's current live id is selected and played, and all streams are
        // unselected; with no match, updateNoReplayView may show the cover.
        if (response.getData() != null && response.getData().size() > 0) {
            recordAdapter = new LiveCenterAdapter(this);
            recordAdapter.setPosition(1);
            recordRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recordRecyclerView.addItemDecoration(new ItemSpacingDecoration(this, 6));
            recordRecyclerView.setAdapter(recordAdapter);
            boolean canPlay = false;
            for (int i = 0; i < response.getData().size(); i++) {
                LiveReportBean bean = response.getData().get(i);
                if (TextUtils.equals(bean.getId(), CoreApplication.getGsInstance().getCurrentLiveId())) {
                    if (multiAdapter != null) {
                        for (LiveReportBean live : multiAdapter.getItems()) {
                            live.setSelect(false);
                        }
                        multiAdapter.notifyDataSetChanged();
                    }
                    bean.setSelect(true);
                    playPlaybackReport(bean);
                    canPlay = true;
                } else {
                    bean.setSelect(false);
                }
            }
            recordAdapter.updateItems(true, response.getData());
            tv_record_title.setVisibility(View.VISIBLE);
            recordRecyclerView.setVisibility(View.VISIBLE);
            updateMultiVisibility();
            if (!canPlay) {
                updateNoReplayView();
            }
            recordAdapter.setItemClickListener((position, item) -> {

                ivTVCast.setVisibility(View.VISIBLE);
                hasPlaybackSelected = true;
                layout_top.setBackgroundResource(R.drawable.video_title_bg);
                iv_video_share.setImageResource(R.mipmap.ic_share_white);
                back.setImageResource(R.mipmap.icon_close_left_white);
                toolbar.setVisibility(View.GONE);
                fl_no_multi_replace.setVisibility(View.GONE);
                if (multiAdapter != null) {
                    for (LiveReportBean bean : multiAdapter.getItems()) {
                        bean.setSelect(false);
                    }
                    multiAdapter.notifyDataSetChanged();
                }
                // With at most one stream, the back-to-live button is offered once a record is
                // chosen.
                if (1 >= reportList.size()) {
                    tv_back_live.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < recordAdapter.getItems().size(); i++) {
                    LiveReportBean bean = recordAdapter.getItems().get(i);
                    if (TextUtils.equals(bean.getId(), ((LiveReportBean) item).getId())) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                recordAdapter.notifyDataSetChanged();
                LiveReportBean report = (LiveReportBean) item;
                // Same conversion as playPlaybackReport: covers and video path copied, liveType 3,
                // so playReport treats the record as a playback.
                report.setLiveCover_s(report.getVideoCover_s());
                report.setLiveCover(report.getVideoCover());
                report.setLiveType(3);
                report.setPlaybackAddress(report.getVideoPath());
                handlerLiveScene(new LiveSceneEvent(report));
            });
        }
    }

    @Override
    public void handleLiveComment(CommonResponse response, AddLiveCommentParams params) {
        // Remembered only on success, for the duplicate check in publishComment.
        lastComment = params.getComment();
        if (commentSheet != null) {
            commentSheet.dismiss();
        }
        // isCheck 1 tells the user the comment awaits review and still increments the local
        // comment count; other values report it as published.
        if (liveBean.getIsCheck() == 1) {
            ToastUtils.showShort("发表成功，等待审核");
            int commentCount = liveBean.getCommentCount();
            liveBean.setCommentCount((commentCount + 1));
        } else {
            ToastUtils.showShort("发表成功");
        }
        toggleKeyboard(false);
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 3));
    }

    @Override
    public void handleLiveReportList(LiveReportListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A report-JSON response carries its items in data, so they are copied into list and
        // reportList is always taken from getList.
        if (!TextUtils.isEmpty(liveBean.getLiveReportJson())) {
            result.setList(result.getData());
        }
        reportList = (ArrayList<LiveReportBean>) result.getList();
        // With a choose JSON, setupPages waits for handleLiveChoseList or its error; without one,
        // a type 2 live is laid out at once.
        if (!TextUtils.isEmpty(liveBean.getLiveChoseJson())) {
            requestChooseList(liveBean.getLiveChoseJson());
        } else if (liveBean.getType() == 2) {
            setupPages();
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // An empty id counts as a failed detail: the error layout and plain toolbar show and
        // nothing else is set up.
        liveBean = result.getLiveDetailResult();
        if (TextUtils.isEmpty(liveBean.getId())) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            showNormalToolbar();
            ToastUtils.showShort(result.msg);
            return;
        }
        // Restores the booking flag from local storage, which the advance handlers keep in step
        // with the server.
        liveBean.setIsAppointment(appointmentDao.isAppointed(liveBean.getId()) ? 1 : 0);
        chatFragment = LiveChatFragment.newInstance(liveBean);
        toolbar.setVisibility(View.GONE);
        back.setOnClickListener(v -> {
            finish();
        });
        description = liveBean.getDescription();
        //当直播状态为未开始时预约
        if (liveBean.getState() == 1) {
            showFragment(R.id.fl_appointment_container, LiveAppointmentFragment.getInstance(liveBean));
            fl_appointment_container.setVisibility(View.VISIBLE);
        } else {
            fl_appointment_container.setVisibility(View.GONE);
            fl_comment_heart.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
            requestPraiseCount();
            startHeartTimer();
            initView();
            if (TextUtils.isEmpty(liveBean.getDescription())) {
                llDescription.setVisibility(View.GONE);
                mIvGrayDown.setVisibility(View.INVISIBLE);
            } else {
                // After each layout the description's single-line text width is compared with the
                // view width: narrower text hides the expand arrow and disables clicks. For a 300
                // px view and 420 px of text the arrow shows.
                mTvDescription.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    TextPaint paint = mTvDescription.getPaint();
                    paint.setTextSize(mTvDescription.getTextSize());
                    int width = (int) paint.measureText(mTvDescription.getText().toString());
                    if (width < mTvDescription.getWidth()) {
                        mIvGrayDown.setVisibility(View.INVISIBLE);
                        mTvDescription.setClickable(false);
                    } else {
                        mIvGrayDown.setVisibility(View.VISIBLE);
                        mTvDescription.setClickable(true);
                    }
                });
            }

            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

            // Type 1 requests the choose list when present, then sets up the single stream and
            // chat-only pager; type 2 waits for the report list; type 3 hides hearts and shows the
            // web page.
            if (liveBean.getType() == 1) {
                if (!TextUtils.isEmpty(liveBean.getLiveChoseJson())) {
                    requestChooseList(liveBean.getLiveChoseJson());
                }
                setupLiveByState();
                setupChatOnly();
            } else if (liveBean.getType() == 2) {
                LiveReportParams params = new LiveReportParams();
                params.setLiveId(liveBean.getId());
                params.setJsonPath(liveBean.getLiveReportJson());
                presenter.requestLiveReportList(params);
            } else if (liveBean.getType() == 3) {
                heartLayout.setVisibility(View.GONE);
                fl_comment_heart.setVisibility(View.GONE);
                showWebDetail();
            }
        }
        // Reached in every branch except the empty-id failure, so statistics and the activity list
        // follow each valid detail.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        reportPageEnter();
        requestActivityList();
    }

    @Override
    public void handlePraiseCountResult(LivePraiseCountResult result) {
        // Type 3 pages show no counters, so the result is ignored for them.
        if (liveBean != null && liveBean.getType() == 3){
            return;
        }

        // Counts are stored on liveBean first because updateCounts and updatePraiseCount test the
        // stored counts, not their arguments.
        liveBean.setVisitCount(result.getVisitCount());
        liveBean.setCommentCount(result.getCommentCount());
        liveBean.setPraiseCount(result.getPraiseCount());
        updateCounts(result.getCommentCount(), result.getPraiseCount(), result.getVisitCount());
    }

    //播放当前的live
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerLiveScene(LiveSceneEvent event) {
        // Stream and record taps are ignored while the state is 1, so nothing plays before the
        // live begins.
        if (liveBean != null && liveBean.getState() != 1) {
            playReport(event.getLiveReportBean());
        }
    }

    @Override
    protected void initData() {
        // Injection must run first, since contentId, detailJsonPath and liveState are read below.
        ARouter.getInstance().inject(this);
        appointmentDao = new LocalCacheRepository(context);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        praiseParams = new LiveAddPraiseParams();
        praiseParams.setLiveId(contentId);
        // Tapping the loading or error layout repeats the detail request.
        emptyLayout.setOnLayoutClickListener(v -> requestNewsDetail());


        videoPlayer.setShowSmall(true);
        AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(context, iv_replace, 1, "16:9", 0, ScreenUtils.getScreenWidth(this));

        requestNewsDetail();

        toolbar.setVisibility(View.GONE);

        initActivityPopup();

        applyThemeDrawables();
    }


    /**
     * Back first leaves fullscreen when the player is in it; otherwise it stops playback and
     * clears the shared float state before closing.
     */
    @Override
    public void onBackPressed() {
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        PdmiVideoManager.stopCurrent();
        clearCurrentLiveState();
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    protected void onDestroy() {
        // Posts the session's heart taps with the live id, leaving the id unset when the detail
        // never arrived.
        LivePraiseEvent event = new LivePraiseEvent();
        event.setCount(heartCount);
        if (liveBean != null) {
            event.setId(liveBean.getId());
        }
        EventBus.getDefault().post(event);
        super.onDestroy();
        StatisticsUtils.reportPageLeave(buildPageInfo(), 1.0, enterTime);
        // Cancels the timer and the task so no tick touches views after destruction.
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer.purge();
            heartTask.cancel();
        }
        // Playback is stopped only when no floating window is showing it, so a stream handed to
        // the float window keeps playing.
        if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.stopCurrent();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before initData so the ARouter injection reads the new extras.
        setIntent(intent);
        initData();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //直播 退到后台接着播放的标志
        if (liveBean == null || liveBean.getIsPlayAudioBackground() == 0) {
            PdmiVideoManager.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while registration lasts until onDestroy,
        // so the guard keeps EventBus from rejecting a second register with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R2.id.iv_video_share, R2.id.right_btn, R2.id.left_btn, 8818, R2.id.iv_gray_down, R2.id.iv_activity,
            R2.id.tv_share, R2.id.iv_heart, R2.id.rl_comment, R2.id.iv_cast, R2.id.tv_back_live
    })
    public void onViewClicked(View view) {
        // One handler for the header, share, heart, comment, cast and back-to-live views,
        // dispatched by view id.
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.tv_share) {
            shareImg();
        } else if (id == R.id.iv_video_share) {
            share();
        } else if (id == R.id.right_btn) {
            share();
        } else if (id == R.id.iv_gray_down) {
            showIntroPopup();
        } else if (id == R.id.iv_activity) {
            // The popup height is chosen from the number of loaded activities.
            showActivityPopup(activityAdapter.getItemCount());
        } else if (id == R.id.iv_heart) {
            // heartCount is 1 on the second tap, so the integral event fires once per screen. The
            // label shows the stored count plus all local taps: stored 10 after three taps shows
            // 13.
            if (heartCount == 1) {
                // 第二次点击时发送积分事件
                EventBus.getDefault().post(new AddIntegralEvent(liveBean.getId(), 0, 2));
            }
            heartCount++;
            updatePraiseCount(liveBean.getPraiseCount() + heartCount);
            heartLayout.addHeart();
        } else if (id == R.id.rl_comment) {
            // Taps inside the fast-click window are dropped before the login checks.
            if (ClickUtils.isFastClick()) return;
            if (!UserManager.getInstance().isUserIdPresent()) {
                NavigationUtils.startOneKeyLogin();
            } else {
                if (UserManager.getInstance().isLoggedIn()) {
                    showCommentInput("");
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            }
        } else if (id == R.id.iv_cast) {
            // Casts the last player URL at the player's current position.
            NavigationUtils.openLeCastDevice(playUrl, videoPlayer.getGSYVideoManager().getCurrentPosition());
        } else if (id == R.id.tv_back_live) { //退回到正常回放视频页面，或者直播停留页面
            tv_back_live.setVisibility(View.GONE);
            // With streams, selectedReport is replayed and reselected in the stream list; with
            // none, the main liveAddress reloads, or the cover shows when it is empty. Both paths
            // clear the record selection.
            if (selectedReport != null && reportList.size() > 0) {
                for (int i = 0; i < reportList.size(); i++) {
                    LiveReportBean bean = reportList.get(i);
                    if (bean.getId().equals(selectedReport.getId())) {
                        selectedReport = bean;
                        playReport(selectedReport);
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                if (multiAdapter != null && multiAdapter.getItems().size() > 0) {
                    multiAdapter.notifyDataSetChanged();
                }
                clearReportSelection();
            } else {
                // liveId is emptied so a later playReport of any stream is not skipped by the
                // same-id check.
                liveId = "";
                clearReportSelection();
                ivTVCast.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                if (TextUtils.isEmpty(liveBean.getLiveAddress())) {
                    fl_no_multi_replace.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(0, context, iv_replace, liveBean.getCover());
                } else {
                    setupVideoPlayer(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveBean.getLiveAddress(), liveBean.getVideoCover(), true);
                    videoPlayer.startPlayLogic();
                }
                tvVideoTitle.setText(liveBean.getAllTitle());
                llDescription.setVisibility(TextUtils.isEmpty(liveBean.getDescription()) ? View.GONE : View.VISIBLE);
                mTvDescription.setText("简介：" + liveBean.getDescription());
                mLine.setVisibility(TextUtils.isEmpty(liveBean.getDescription()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void share() {
        // Nothing happens before the detail arrives; otherwise the link share dialog opens for
        // this live.
        if (liveBean != null) {
            ShareInfo info = ShareInfo.getShareInfo(liveBean);
            ShareDialogHelper.getInstance().showShare(this, info, false);
        }
    }

    @Override
    public void shareImg() {
        // Nothing happens before the detail arrives; otherwise the poster share opens for this
        // live.
        if (liveBean != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
            ShareDialogHelper.getInstance().showPosterShare(this, shareInfo);
        }
    }

    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
        // Cast to LiveActivityPresenter, the concrete type whose request methods this screen
        // calls.
        this.presenter = (LiveActivityPresenter) presenter;
    }

    /**
     * Left empty: heart taps only update local counts and the LivePraiseEvent posted from
     * onDestroy.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean result) {
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result) {
    }
}
