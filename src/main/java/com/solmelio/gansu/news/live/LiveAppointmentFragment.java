/*
 * Shows one live broadcast, given as a NewsLiveBean in the arguments: a header with a video player
 * or a cover image, the title, start time and description, appointment and share buttons, and a
 * child fragment below. onViewCreated reads the bean, applies the theme, paints the appointment
 * state and chooses the player or the image. For type 2 it asks LiveActivityPresenter for the
 * scene (report) list, and handleLiveReportList passes the result to initLayout. The picker,
 * initLayout and LiveSceneEvent posts all switch scenes through playLive, which compares ids with
 * currentLiveId. CoreApplication carries the playing id and position between the floating window
 * and this page so playback can resume.
 */
package com.solmelio.gansu.news.live;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.ItemSpacingDecoration;
import com.solmelio.gansu.core.widget.comment.ScreenUtil;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.LiveAdvanceEvent;
import com.solmelio.gansu.dao.model.events.LiveSceneEvent;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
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
import com.solmelio.gansu.news.adapter.LiveCenterAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAppointmentFragment extends BaseFragment implements LiveActivityWrapper.View {

    /**
     * Must match the key used by getInstance in putParcelable; both use the class name, so the
     * bean is read back under the same key.
     */
    private String argumentKey = LiveAppointmentFragment.class.getName();

    private Unbinder unbinder;


    @BindView(R.id.layout_top_live)
    View layout_top_live;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_cast)
    ImageView ivTVCast;

    @BindView(R.id.video_player)
    PdmiVideoPlayer videoPlayer;

    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.horizonal_divider)
    View horizonal_divider;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_video_share)
    ImageView iv_video_share;
    @BindView(R.id.tv_share_poster)
    TextView tv_share_poster;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;

    @BindView(R.id.tv_live_title)
    TextView tv_live_title;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.ll_magic_indicator)
    View ll_magic_indicator;

    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;

    @BindView(R.id.tv_begin_prompt)
    TextView tv_begin_prompt;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.view_line_top)
    View view_line_top;


    @BindView(R.id.tv_multi_title)
    TextView tv_multi_title;
    @BindView(R.id.multi_recyclerView)
    RecyclerView multiRecyclerView;
    @BindView(R.id.ll_parent)
    View ll_parent;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    /**
     * Starts empty and is replaced by handleLiveReportList; selection flags are set on these same
     * objects, and the picker adapter displays them.
     */
    private ArrayList<LiveReportBean> reportList = new ArrayList<>();
    private LiveCenterAdapter multiAdapter;
    private NewsLiveBean liveBean;
    private String playUrl;
    private LiveActivityPresenter presenter;

    private void initLayout() {
        // The scene picker is built only when there is more than one report and the state is not
        // 1; otherwise no scene is played from here and only the child fragment is added below.
        if (reportList.size() > 1) {
            if (liveBean.getState() != 1) {
                tv_multi_title.setVisibility(View.VISIBLE);
                // When this live is the stored content, the scene whose id equals the stored
                // current live id is restored. Example: reports [A, B, C] with stored id B play B
                // and select it, and clear A and C; if no id matches, A is played and selected.
                if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && liveBean.getId().equals(CoreApplication.instance().getContentId())) {
                    boolean isExit = false;
                    for (int i = 0; i < reportList.size(); i++) {
                        LiveReportBean reportBean = reportList.get(i);
                        if (reportBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                            playLive(reportBean);
                            reportBean.setSelect(true);
                            isExit = true;
                        } else {
                            reportBean.setSelect(false);
                        }
                    }
                    if (!isExit) {
                        playLive(reportList.get(0));
                        reportList.get(0).setSelect(true);
                    }
                } else {
                    playLive(reportList.get(0));
                    reportList.get(0).setSelect(true);
                }

                // Built after the flags are set, so the first items passed to the adapter already
                // show the chosen scene as selected.
                multiAdapter = new LiveCenterAdapter(requireActivity());
                multiRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(),
                        LinearLayoutManager.HORIZONTAL, false));
                multiRecyclerView.addItemDecoration(new ItemSpacingDecoration(requireActivity(), 6));
                multiRecyclerView.setAdapter(multiAdapter);
                multiAdapter.updateItems(true, reportList);
                // Marks only the clicked id as selected and redraws, then switches through
                // handlerLiveScene; clicking the scene that is already playing changes nothing,
                // because playLive returns early on an equal id.
                multiAdapter.setItemClickListener((position, data) -> {
                    for (int i = 0; i < reportList.size(); i++) {
                        LiveReportBean reportBean = reportList.get(i);
                        if (TextUtils.equals(reportBean.getId(), (((LiveReportBean) data).getId()))) {
                            reportBean.setSelect(true);
                        } else {
                            reportBean.setSelect(false);
                        }
                    }
                    multiAdapter.notifyDataSetChanged();
                    handlerLiveScene(new LiveSceneEvent((LiveReportBean) data));
                });
                tv_multi_title.setVisibility(View.VISIBLE);
                multiRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // Added whether or not the picker was built; replaceFragment skips it if the same instance
        // is already attached.
        LiveOnlineChildFragment fragment = LiveOnlineChildFragment.newInstance(liveBean);
        replaceFragment(R.id.fl_container, fragment);

        tv_channel_name.setVisibility(View.VISIBLE);
        tv_share.setVisibility(View.VISIBLE);
        ll_magic_indicator.setVisibility(View.VISIBLE);


        // Reserves 41dp under the header when the player or image is visible, or 81dp when neither
        // is, plus the picker title and list when shown. The container gets the rest of the
        // parent's height. Example: parent 1800px, player 600px, density 3, no picker gives 1800 -
        // 123 - 600 = 1077px. Measured heights come from the last measure pass.
        ViewGroup.LayoutParams layoutParams = fl_container.getLayoutParams();
        int height;
        if (videoPlayer.getVisibility() == View.VISIBLE || ivImg.getVisibility()== View.VISIBLE) {
            height = ScreenUtil.dp2px(41);
        } else {
            height = ScreenUtil.dp2px(81);
        }
        if (tv_multi_title.getVisibility() == View.VISIBLE) {
            height = height + tv_multi_title.getMeasuredHeight() + multiRecyclerView.getMeasuredHeight();
        }
        layoutParams.height = ll_parent.getMeasuredHeight() - height - videoPlayer.getMeasuredHeight();
        fl_container.setLayoutParams(layoutParams);
    }

    /**
     * Id of the scene on screen; onViewCreated seeds it with the live's own id, so a report
     * sharing that id is treated as already playing.
     */
    private String currentLiveId;

    private void playLive(LiveReportBean liveReportBean) {

        // Skips a reload when the same scene is asked for again, so the stream is not restarted
        // from the start.
        if (TextUtils.equals(liveReportBean.getId(), currentLiveId)) {
            return;
        }

        // Stops any running player before the new scene takes over.
        PdmiVideoManager.stopCurrent();
        currentLiveId = liveReportBean.getId();
        tvVideoTitle.setText(liveReportBean.getTitle());
        // Live type 1 shows a still image, using the live cover or else the first report image.
        // Type 2 plays the live address and type 3 plays the playback address. An empty address
        // shows the no-playback drawable on black. Any other type only stops playback and changes
        // the title.
        if (liveReportBean.getLiveType() == 1) {
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            PdmiVideoManager.stopCurrent();
            AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(requireActivity(),
                    ivImg, 1, "16:9", 0,
                    ScreenUtils.getScreenWidth(requireActivity()));
            ImageLoader2.loadImage(0, requireActivity(), ivImg,
                    TextUtils.isEmpty(liveReportBean.getLiveCover()) ? liveReportBean.getReportImg1() : liveReportBean.getLiveCover());
        } else if (liveReportBean.getLiveType() == 2) {
            //直播
            if (TextUtils.isEmpty(liveReportBean.getLiveAddress())) {
                videoPlayer.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            } else {

                videoPlayer.setVisibility(View.VISIBLE);
                setupPlayer(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveReportBean.getLiveAddress(),
                        liveReportBean.getLiveCover_s(), true);

                // Tapping the start button in code starts the stream through the player's normal
                // start path.
                videoPlayer.getStartButton().performClick();
                videoPlayer.setLive(true);
            }

        } else if (liveReportBean.getLiveType() == 3) {
            //回放
            if (TextUtils.isEmpty(liveReportBean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                PdmiVideoManager.stopCurrent();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            } else {

                videoPlayer.setVisibility(View.VISIBLE);
                setupPlayer(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveReportBean.getPlaybackAddress(),
                        liveReportBean.getLiveCover_s(), true);

                // When the floating window was playing this scene, it is closed and playback
                // continues from the saved position instead of starting over.
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                        && (liveReportBean.getId()).equals(CoreApplication.instance().getCurrentLiveId())) {
                    FloatWindowUtils.destroy();
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                    videoPlayer.startPlayLogic();

                } else {
                    videoPlayer.getStartButton().performClick();
                }
            }
        }
    }

    /**
     * Normal mode uses red colours and backgrounds; solemn or party mode uses blue. The begin
     * prompt and channel name icons are replaced only in the blue branch, so in red mode they keep
     * their layout icons. drawableSrc is used only in the blue branch.
     */
    private void applyTheme() {
        Drawable drawableSrc = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_live_share_blue);
        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            tv_appointment.setTextColor(getResources().getColor(R.color.color_theme_red));
            tv_share_poster.setTextColor(getResources().getColor(R.color.color_theme_red));
            tv_appointment.setBackgroundResource(R.drawable.shape_live_appointment_red_bg);
            tv_share_poster.setBackgroundResource(R.drawable.shape_live_appointment_red_bg);
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_live_share_red);
            tv_share.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_theme_red));
            StringUtils.modifyTextViewDrawable(tv_share, drawable, 0);

        } else {
            tv_appointment.setTextColor(getResources().getColor(R.color.color_theme_blue));
            tv_share_poster.setTextColor(getResources().getColor(R.color.color_theme_blue));
            tv_appointment.setBackgroundResource(R.drawable.shape_live_appointment_blue_bg);
            tv_share_poster.setBackgroundResource(R.drawable.shape_live_appointment_blue_bg);
            tv_share.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_theme_blue));
            StringUtils.modifyTextViewDrawable(tv_share, drawableSrc, 0);

            Drawable beginDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_live_begin_blue);
            StringUtils.modifyTextViewDrawable(tv_begin_prompt, beginDrawable, 0);

            Drawable flagDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_live_appoint_flag_blue);
            StringUtils.modifyTextViewDrawable(tv_channel_name, flagDrawable, 0);

        }
    }

    /**
     * The watermark is drawn only for a non-empty mark, scaled to the screen width; the player is
     * then configured by initVideoPlayer.
     */
    private void setupPlayer(String mark, String widgetCfg, String playUrl, String videoCover, boolean isShowFullButton) {
        if (!TextUtils.isEmpty(mark)) {
            int dpWidth = DensityUtils.getScreenWidth(requireActivity());
            videoPlayer.showWatermark(widgetCfg, mark, dpWidth);
        }
        initVideoPlayer(playUrl, videoCover, isShowFullButton);

    }

    /**
     * Sizes the player and its cover to 16:9 at most screen width and sets up the URL lazily, so
     * nothing loads until a start call. A null URL becomes an empty string. The URL is kept in
     * playUrl for the cast button.
     */
    private void initVideoPlayer(String playUrl, String videoCover, boolean isShowFullButton) {

        AspectRatioHelper.getInstance().setVideoPlayerRatioMaxWidth(requireActivity(),
                videoPlayer, 1, "16:9", 0.0F, ScreenUtils.getScreenWidth(requireActivity()));
        AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(requireActivity(), videoPlayer.getmCoverImage(),
                1, "16:9", 0, ScreenUtils.getScreenWidth(requireActivity()));
        //设置播放封面
        if (!TextUtils.isEmpty(videoCover)) {
            videoPlayer.loadCover(videoCover, R.drawable.vc_image_loading_2_1);
        }

        this.playUrl = playUrl;
        videoPlayer.setUpLazy(playUrl == null ? "" : playUrl, false, null, null,
                liveBean.getAllTitle());
        videoPlayer.setLive(true);

        // With a non-empty title, the title moves from the player overlay to tv_live_title as a
        // marquee; setSelected(true) is what starts the scrolling, and -1 repeats it without
        // limit.
        if (isShowFullButton && !TextUtils.isEmpty(liveBean.getAllTitle())) {
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            tv_live_title.setVisibility(View.VISIBLE);
            tv_live_title.setText(liveBean.getAllTitle());

            //设置跑马灯
            tv_live_title.setFocusable(true);
            tv_live_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_live_title.setSingleLine(true);
            tv_live_title.setHorizontallyScrolling(true);
            tv_live_title.setMarqueeRepeatLimit(-1);
            tv_live_title.setSelected(true);
        } else {
            tv_live_title.setVisibility(View.GONE);
        }
        ivTVCast.setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        // Replaces the default fullscreen handler so fullscreen opens from this fragment's
        // activity.
        videoPlayer.getFullscreenButton().setOnClickListener(view -> {
            videoPlayer.startWindowFullscreen(requireActivity(), false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        bindFloatButton(playUrl);
    }

    /**
     * 切换到小窗口
     */
    private void bindFloatButton(final String playUrl) {
        // Does nothing without overlay permission. Otherwise the inline player stops and a
        // FloatPlayerView, built on the app context, plays the same URL under the live id. The
        // activity then closes while the window keeps playing.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {

                    PdmiVideoManager.stopCurrent();
                    FloatPlayerView floatPlayerView =
                            new FloatPlayerView(AppContext.getContext());
                    // Records the id of the scene being played (the live id when no scene was
                    // picked) before the window opens. Reopening this live then resumes from the
                    // saved position.
                    CoreApplication.instance().setCurrentLiveId(currentLiveId);
                    floatPlayerView.playVideoLive(playUrl, liveBean.getId(), 7,
                            liveBean.getTitle(), 0L, true);
                    floatPlayerView.showWidget(liveBean.getWidgetCfg(), liveBean.getWatermark());

                    // Puts a 224x126dp window flush with the right edge and 100dp above the
                    // bottom. Example: on a 1080px-wide screen at density 3 the width is 672px and
                    // x is 1080 - 672 = 408; y is the screen height minus 678px.
                    FloatWindowUtils.with(AppContext.getContext())
                            .setView(floatPlayerView)// 设置内容布局
                            .setWidth(DensityUtils.dp2px(224.0f))
                            .setHeight(DensityUtils.dp2px(126.0f))
                            .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224.0f))
                            .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226.0f))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowUtils.get()
                            .show();
                    // Closes the page; the window was built on the app context and stays open
                    // after the activity ends.
                    requireActivity().finish();


                }

            }
        });
    }

    /**
     * Wraps the bean in the argument bundle under the class-name key that onViewCreated reads.
     */
    public static LiveAppointmentFragment getInstance(NewsLiveBean liveBean) {
        Bundle bundle = new Bundle();
        LiveAppointmentFragment fragment = new LiveAppointmentFragment();
        bundle.putParcelable(LiveAppointmentFragment.class.getName(), liveBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the fragment to the container (it does not replace anything) unless the activity is
     * finishing or the fragment is already added. commitAllowingStateLoss avoids an exception
     * after state is saved, but such a commit can be lost on restore. Any exception is logged and
     * swallowed.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        try {
            if (fragment != null && !requireActivity().isFinishing()
                    && !fragment.isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(containerId, fragment);
                transaction.show(fragment);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.printException(e);
        }
    }

    /**
     * Back closes the activity; share, appointment and poster clicks go to the host activity. Cast
     * passes the stored URL and the player manager's current position.
     */
    @OnClick({R.id.iv_back, R.id.tv_appointment, R.id.iv_video_share, R.id.tv_share,
            R.id.tv_share_poster, R.id.iv_cast})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            requireActivity().finish();

        } else if (i == R.id.iv_video_share) {
            liveActions.share();

        } else if (i == R.id.tv_appointment) {
            liveActions.doAdvance();

        } else if (i == R.id.tv_share_poster || i == R.id.tv_share) {
            liveActions.shareImg();

        } else if (i == R.id.iv_cast) {
            NavigationUtils.openLeCastDevice(playUrl, videoPlayer.getGSYVideoManager().getCurrentPosition());
        }
    }

    /**
     * Set in onViewCreated by casting the host activity to LiveActivity, so this fragment can only
     * be hosted there.
     */
    private NewsActionCallback liveActions;


    /**
     * Flag 1 shows the appointed text in gray; any other value shows the appointment text in the
     * theme colour. onViewCreated also calls this directly to paint the bean's starting state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAdvance(LiveAdvanceEvent event) {

        if (event.getIsAppointment() == 1) {
            tv_appointment.setText(R.string.live_appointmented);
            tv_appointment.setTextColor(getResources().getColor(R.color.color_det_text_99_66));
            tv_appointment.setBackgroundResource(R.drawable.shape_live_appointment_gray_bg);
        } else {
            tv_appointment.setText(R.string.live_appointment);
            if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                tv_appointment.setTextColor(getResources().getColor(R.color.color_theme_red));
                tv_appointment.setBackgroundResource(R.drawable.shape_live_appointment_red_bg);
            } else {
                tv_appointment.setTextColor(getResources().getColor(R.color.color_theme_blue));
                tv_appointment.setBackgroundResource(R.drawable.shape_live_appointment_blue_bg);
            }
        }
    }

    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {

    }

    @Override
    public void handleActivityResult(LiveActivityBaseResult result) {

    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean result) {

    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result) {

    }

    @Override
    public void handleLiveComment(CommonResponse result, AddLiveCommentParams params) {

    }


    @Override
    public void handlePraiseCountResult(LivePraiseCountResult result) {

    }

    /**
     * When the bean has a report JSON path, the data is first moved into the list field. The list
     * is then cast to ArrayList; a null list leaves initLayout unrun and the layout unchanged.
     */
    @Override
    public void handleLiveReportList(LiveReportListResult result) {
        if (!TextUtils.isEmpty(liveBean.getLiveReportJson())) {
            result.setList(result.getData());
        }
        reportList = (ArrayList<LiveReportBean>) result.getList();
        if (reportList != null) {
            initLayout();
        }
    }

    @Override
    public void handleLiveChoseList(LiveChoseListResponse result) {

    }


    @Override
    public void handleError(boolean isCache, String message, int code, String type) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Receives scene changes posted on the main thread and also serves picker clicks; playLive
     * ignores the scene already on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerLiveScene(LiveSceneEvent liveSceneEvent) {
        playLive(liveSceneEvent.getLiveReportBean());
    }

    /**
     * Injects routed fields and binds views before registering. The isRegistered check avoids
     * registering this instance twice when the view is created again.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_appointment, container, false);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Unregisters from the event bus so no further events reach this fragment, then stops and
     * drops the presenter before unbinding views.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * The presenter is created before the report request at the end. The bean is read before any
     * view is filled, and currentLiveId is seeded with the live id so that playLive skips that id.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new LiveActivityPresenter(requireActivity(), this);
        presenter.start();
        liveActions = (LiveActivity) requireActivity();
        liveBean = getArguments().getParcelable(argumentKey);
        currentLiveId = liveBean.getId();
        tv_live_title.setText(liveBean.getAllTitle());
        tv_start_time.setText(DateUtils2.convertDate(liveBean.getBegintime(), "yyyy-MM-dd HH:mm"));
        tvVideoTitle.setText(liveBean.getAllTitle());
        tv_content.setText(liveBean.getDescription());
        videoPlayer.setShowSmall(true);
        applyTheme();

        // Reuses the event handler to paint the appointment button from the bean's own flag.
        handleAdvance(new LiveAdvanceEvent(liveBean.getId(), liveBean.getIsAppointment()));

        // Any address type other than "0" shows the player with the notice address. If the
        // floating window was playing this live, it is closed and playback resumes from the saved
        // position.
        if (!TextUtils.equals(liveBean.getAddressType(), "0")) {
            layout_top_live.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.INVISIBLE);
            setupPlayer(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveBean.getNoticeAddress(),
                    liveBean.getVideoCover(), true);
            if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                    && (liveBean.getId()).equals(CoreApplication.instance().getCurrentLiveId())) {
                FloatWindowUtils.destroy();
                videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                videoPlayer.startPlayLogic();
            }
            iv_video_share.setVisibility(View.VISIBLE);

        } else {
            // With no cover at all, the header collapses to a plain bar with black back and share
            // icons, a divider and no background.
            if (TextUtils.isEmpty(liveBean.getCover_s()) && TextUtils.isEmpty(liveBean.getCover())) {
                ivImg.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                iv_back.setImageResource(R.drawable.ic_left_back_black);
                iv_video_share.setImageResource(R.drawable.ic_share_black);
                layout_top_live.setVisibility(View.VISIBLE);
                horizonal_divider.setVisibility(View.VISIBLE);
                layout_top_live.setBackground(null);
            } else {
                ivImg.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(requireActivity(),
                        ivImg, 1, "16:9", 0,
                        ScreenUtils.getScreenWidth(requireActivity()));
                // Loads cover_s, falling back to cover when cover_s is empty.
                ImageLoader2.loadImage(0, requireActivity(), ivImg,
                        TextUtils.isEmpty(liveBean.getCover_s()) ? liveBean.getCover() : liveBean.getCover_s());

            }
        }

        // Type 2 hides the poster button and requests the scene list by live id and JSON path; the
        // reply arrives in handleLiveReportList, which builds the rest of the layout.
        if (liveBean.getType() == 2) {
            tv_share_poster.setVisibility(View.GONE);
            view_line_top.setVisibility(View.VISIBLE);
            LiveReportParams liveReportParams = new LiveReportParams();
            liveReportParams.setLiveId(liveBean.getId());
            liveReportParams.setJsonPath(liveBean.getLiveReportJson());
            presenter.requestLiveReportList(liveReportParams);
        }
    }
}
