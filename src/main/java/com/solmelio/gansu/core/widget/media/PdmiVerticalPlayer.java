/*
 * A vertical, full-screen video player view built on the GSY player base: it supplies its layout,
 * binds overlay controls (follow, like, share, comment, avatar, folding caption) and forwards
 * their clicks to a host ViewClickAction, filling them from a MediaBean or an article bean.
 * Playback progress flows from setProgressAndTime into the listener installed by
 * setProgressListener, which pauses unpaid paid content at 10% of its duration and shows the pay
 * layout. Touches on the float strip seek by the finger's fraction of screen width. Taps on the
 * surface are counted through a Handler so a single tap and a double tap (like animation plus
 * like) can be told apart. Pay state and cover are copied onto the fullscreen player when it opens
 * and copied back when it returns to normal.
 */
package com.solmelio.gansu.core.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CircleFollowButton;
import com.solmelio.gansu.common.widget.zoom_praise.LikeButton;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.player.LayoutListener;
import com.solmelio.gansu.core.player.PositionListener;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NetworkMonitor;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

import moe.codeest.enviews.ENPlayView;

/**
 * 视频详情的播放器
 */
public class PdmiVerticalPlayer extends BasePdmiVideoPlayer implements PositionListener, PlayStateListener {


    /**
     * Window in milliseconds for a second ACTION_DOWN on the surface to count as a double tap;
     * both handler messages are delayed by it. It is static and non-final, so it is shared by
     * every instance.
     */
    private static int DOUBLE_CLICK_INTERVAL = 300;
    private FrameLayout mediaContainer;

    private TextView commentNumText, shareNumText, nameText;
    private FolderTextView contentText;

    private ImageView shareImage;
    private ImageView mediaHeadImage;
    private CircleFollowButton followButton;
    private LikeButton likeButton;
    private ImageView coverImage;
    private FrameLayout payLayout;
    private String coverUrl;
    private boolean needPay;
    private boolean isPaid;
    private LayoutListener progressListener;
    private int payAmount;
    private int coverRatio;
    private String playTag;
    private PayPauseCallback touchCallback;
    private boolean payPauseShown; // 是否弹出了付费暂停
    private TextView payButton;
    private RelativeLayout netErrorLayout;
    private String itemId;
    private String nickName;
    private String contentDetail;
    private String publishTime;
    /**
     * Taps on the surface container since the last reset; handler messages 0 and 1 set it back to
     * 0.
     */
    private int clickCount = 0;
    private boolean isLive;
    /**
     * Liked state (1 = liked) recorded by updatePraise only while praise is open; a double tap
     * clicks the like button only when this is 0.
     */
    private int praiseState;
    /**
     * Cached total duration in ms, -1 until getDuration first reads a positive value; the float
     * strip ignores touches while it is not positive.
     */
    private int duration = -1;
    private Group progressGroup, seekProgressGroup;
    /**
     * Taken from the bound bean; 1 lets like/unlike reach viewClickAction, and 0 hides the like
     * button in updatePraise.
     */
    private int openPraise;
    private LinearLayout rightContent, bottomContent;
    private String price;
    private MediaBean mediaBean;
    private ViewClickAction viewClickAction;
    /**
     * Set on a UI toggle tap or seek start and cleared in changeUiToNormal; while true the
     * playing-state UI hooks leave the bottom container and start button as they are.
     */
    protected boolean uiLocked;


    /**
     * 点击后显示的点赞图片的随机旋转角度
     */
    float[] rotationAngles = new float[]{-30f, -20f, 0f, 20f, 30f};

    /**
     * Last progress seen while the bar was not being touched, kept only for non-zero or forced
     * updates.
     */
    int lastProgress;


    public PdmiVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdmiVerticalPlayer(Context context) {
        super(context);
    }

    /**
     * Adds a 300x300 heart at the tap point: leftMargin centres it on x, and topMargin is y minus
     * 230, so the tap sits 230 px below its top edge. With a 100 ms base, it fades in and shrinks
     * 2→0.9 over 0–100 ms. It grows 0.9→1 over 150–200 ms. From 400 ms it rises 600 px over 800
     * ms, grows to 3x over 700 ms and fades out over 300 ms, ending at 1200 ms.
     */
    private void showLikeAnimation(MotionEvent event) {
        final ImageView likeImageView = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
        layoutParams.leftMargin = (int) event.getX() - 300 / 2;
        layoutParams.topMargin = (int) event.getY() - 300 * 23 / 30;
        likeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_praise_red_30));
        likeImageView.setLayoutParams(layoutParams);

        addView(likeImageView);
        long oneQuartenterF = 100L;
        long oneHalfF = oneQuartenterF * 3 / 2;
        long sendBackF = oneQuartenterF * 4;
        AnimatorSet set = new AnimatorSet();
        // The rotation has zero duration and zero delay, so the heart snaps to one of the five
        // angles straight away.
        set.play(createPropertyAnimator(likeImageView, "scaleX", 2f, 0.9f, oneQuartenterF, 0))
                .with(createPropertyAnimator(likeImageView, "scaleY", 2f, 0.9f, oneQuartenterF, 0))
                .with(createRotationAnimator(likeImageView, 0, 0, rotationAngles[new Random().nextInt(rotationAngles.length)]))
                .with(createAlphaAnimator(likeImageView, 0f, 1f, oneQuartenterF, 0))
                .with(createPropertyAnimator(likeImageView, "scaleX", 0.9f, 1f, oneQuartenterF / 2, oneHalfF))
                .with(createPropertyAnimator(likeImageView, "scaleY", 0.9f, 1f, oneQuartenterF / 2, oneHalfF))
                .with(createTranslationYAnimator(likeImageView, 0, -600, oneQuartenterF * 8, sendBackF))
                .with(createAlphaAnimator(likeImageView, 1f, 0f, oneQuartenterF * 3, sendBackF))
                .with(createPropertyAnimator(likeImageView, "scaleX", 1f, 3f, oneQuartenterF * 7, sendBackF))
                .with(createPropertyAnimator(likeImageView, "scaleY", 1f, 3f, oneQuartenterF * 7, sendBackF));

        set.start();
        // The set ends about 1200 ms after start on a later frame, so a listener attached after
        // start() still gets onAnimationEnd.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes the heart without requesting a new layout pass, so every tap's temporary
                // view is gone once its animation ends.
                PdmiVerticalPlayer.this.removeViewInLayout(likeImageView);
            }
        });
    }

    /**
     * Linear alpha animator from start to end that runs for the given duration after startDelay
     * ms; it is not started here.
     */
    public static ObjectAnimator createAlphaAnimator(View target,
                                                     float start, float end, long duraction, long startDelay) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(target, "alpha", start, end);
        oa.setInterpolator(new LinearInterpolator());
        oa.setStartDelay(startDelay);
        oa.setDuration(duraction);
        return oa;
    }

    /**
     * The first argument drives the right and bottom content columns and the second the seek bar
     * and bottom progress layout, e.g. during a drag (GONE, VISIBLE) hides the caption and shows
     * the seek UI.
     */
    private void setControlsVisibility(int originPosVisible, int loadingPosVisible) {
        mProgressBar.setVisibility(loadingPosVisible);
        findViewById(R.id.layout_bottom_progress).setVisibility(loadingPosVisible);
        setBottomContentVisibility(originPosVisible);
    }


    /**
     * Every listener forwards to viewClickAction only when a host has set one. All but the like
     * button and avatar drop rapid repeat clicks through ClickUtils.isFastClick.
     */
    private void bindClickListeners() {

        // Follow button
        followButton.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            // Following needs a signed-in user; otherwise the one-key login flow is started and
            // the host is not told.
            if (UserManager.getInstance().isUserIdPresent()) {
                if (null != viewClickAction) viewClickAction.followClick(followButton);
            } else NavigationUtils.startOneKeyLogin();
        });

        // Like button
        likeButton.setOnLikeListener(new LikeButton.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // For content type 13 that is not in state 3 and whose media id the current user
                // owns, a toast is shown instead of forwarding the like.
                if (mediaBean != null
                        && mediaBean.getContentType() == 13
                        && mediaBean.getState() != 3
                        && UserManager.getInstance().hasMediaId(mediaBean.getMediaId())) {
                    ToastUtils.showShort(mContext.getResources().getString(R.string.not_support_praise));
                } else {
                    // Like and unlike are forwarded only when openPraise is 1.
                    if (null != viewClickAction && openPraise == 1)
                        viewClickAction.praiseClick(likeButton);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (null != viewClickAction && openPraise == 1)
                    viewClickAction.praiseClick(likeButton);
            }
        });

        // Share image
        shareImage.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (null != viewClickAction) viewClickAction.shareClick(shareImage);
        });

        // Comment number
        commentNumText.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (null != viewClickAction) viewClickAction.commentClick(commentNumText);
        });

        // Share number
        shareNumText.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (null != viewClickAction) {
                viewClickAction.shareClick(shareNumText);
            }
        });

        // Back button
        getBackButton().setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (null != viewClickAction) viewClickAction.backClick(getBackButton());
        });

        // 头像
        mediaHeadImage.setOnClickListener(view -> {
            if (null != viewClickAction) viewClickAction.mediaClick(mediaHeadImage);
        });
    }


    /**
     * 绑定控件
     */
    private void bindViews() {
        mBottomProgressBar.setVisibility(VISIBLE);

        followButton = findViewById(R.id.iv_follow_add);
        mediaContainer = findViewById(R.id.fl_media);
        commentNumText = findViewById(R.id.tv_comment_num);
        shareNumText = findViewById(R.id.tv_share_num);
        nameText = findViewById(R.id.tv_name);
        contentText = findViewById(R.id.content_tv);
        shareImage = findViewById(R.id.share);
        mediaHeadImage = findViewById(R.id.iv_media_head);
        likeButton = findViewById(R.id.likeBtn);
        mTitleTextView.setVisibility(INVISIBLE);

        // Opening the folded caption hides the overlay and seek UI, then posts a
        // VerticalBottomEvent. The event carries this view's hashCode as its tag so subscribers
        // can tell which player posted it.
        contentText.setOnClickOpen(() -> {
            if (ClickUtils.isFastClick()) return;
            setControlsVisibility(GONE, GONE);
            VerticalBottomEvent verticalBottomEvent = new VerticalBottomEvent();
            verticalBottomEvent.setNickName(nickName);
            verticalBottomEvent.setContentDetail(contentDetail);
            verticalBottomEvent.setTime(publishTime);
            verticalBottomEvent.setItemId(getItemId());
            verticalBottomEvent.setViewTag(hashCode());
            verticalBottomEvent.setIsVipAuthentication(mediaBean != null
                    ? mediaBean.getIsVipAuthentication() : 0);
            EventBus.getDefault().post(verticalBottomEvent);
        });

        bindClickListeners();
    }


    /**
     * Rotation animator over the given values; the anonymous interpolator returns its input, which
     * is the same as linear timing.
     */
    public static ObjectAnimator createRotationAnimator(View target, long duration,
                                                        long startDelay, float... values) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(target, "rotation", values);
        oa.setDuration(duration);
        oa.setStartDelay(startDelay);
        oa.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return oa;
    }

    /**
     * Generic linear float animator for any property name that ObjectAnimator can resolve on the
     * target.
     */
    public static ObjectAnimator createPropertyAnimator(View target, String propertyName,
                                                        float start, float end, long duraction, long startDelay) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(target, propertyName, start, end);
        oa.setInterpolator(new LinearInterpolator());
        oa.setStartDelay(startDelay);
        oa.setDuration(duraction);
        return oa;
    }

    /**
     * Replaces the base progress listener. Once currentPosition reaches 10% of duration on unpaid
     * paid content, it shows the pay layout, notifies touchCallback, pauses and hides all widgets.
     * For example, a 60000 ms video is stopped at 6000 ms. The host's progressListener is told on
     * every tick either way.
     */
    private void setProgressListener() {
        setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            if (needPay && !isPaid && currentPosition >= duration * 0.1) {
                payLayout.setVisibility(VISIBLE);
                if (touchCallback != null) touchCallback.onPayPause();
                payPauseShown = true;
                // Pause failures are only printed, so the host progress listener below is still
                // called.
                try {
                    onVideoPause();
                    hideAllWidget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (progressListener != null)
                progressListener.onLayoutChanged(progress, secProgress, currentPosition, duration);
        });
    }

    public static ObjectAnimator createTranslationYAnimator(View target, float start, float end,
                                                            long duraction, long startDelay) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(target, "translationY", start, end);
        oa.setInterpolator(new LinearInterpolator());
        oa.setStartDelay(startDelay);
        oa.setDuration(duraction);
        return oa;
    }

    /**
     * A followed state switches the button to its followed look; otherwise it is only made
     * visible, without resetting it.
     */
    public void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            followButton.showFollowed();
        } else {
            followButton.setVisibility(VISIBLE);
        }
    }

    public void hideLikeButton() {
        if (likeButton != null) likeButton.setVisibility(GONE);
    }

    /**
     * isShield 0 shows the count; any other value hides the comment entry.
     */
    public void updateCommentCount(int number, int isShield) {
        if (isShield == 0) {
            commentNumText.setVisibility(VISIBLE);
            setCommentCount(number);
        } else {
            commentNumText.setVisibility(GONE);
        }
    }

    /**
     * Count text comes from StringUtils2.formatCountWithDefault, with the comment label as the
     * default.
     */
    public void setCommentCount(int number) {
        commentNumText.setText(StringUtils2.formatCountWithDefault(number,
                mContext.getString(R.string.string_comment)));
    }


    /**
     * nickName must already be set, as setMediaData and the article setters do before calling
     * this. Non-empty content makes the fold view always offer its unfold control. A verified
     * media (flag 1) gets the V badge to the right of the name with 5 px padding; otherwise any
     * badge is cleared.
     */
    public void setContentInfo(String title, String content) {
        boolean foldFlag = !TextUtils.isEmpty(content);
        contentText.setAlawysShowUnFold(foldFlag);
        contentText.setText(title);
        nameText.setText(nickName);
        if (mediaBean != null && mediaBean.getIsVipAuthentication() == 1) {
            Drawable vDrawable = getResources().getDrawable(R.drawable.ic_v);
            vDrawable.setBounds(0, 0, vDrawable.getMinimumWidth(), vDrawable.getMinimumHeight());
            nameText.setCompoundDrawablePadding(5);
            nameText.setCompoundDrawables(null, null, vDrawable, null);
        } else nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }


    /**
     * Stores url and ratio so startWindowFullscreen can reload the same cover on the fullscreen
     * copy; the ratio is passed as both size arguments.
     */
    public void loadCover(String coverUrl, int coverRatio) {
        this.coverUrl = coverUrl;
        this.coverRatio = coverRatio;
        ImageLoader2.loadImageSized(0,
                getContext(), coverImage, coverUrl, this.coverRatio, this.coverRatio);
    }


    /**
     * Same as loadCover except the first argument given to ImageLoader2.loadImageSized is 2
     * instead of 0.
     */
    public void loadCoverWithType(String coverUrl, int coverRatio) {
        this.coverUrl = coverUrl;
        this.coverRatio = coverRatio;
        ImageLoader2.loadImageSized(2, getContext()
                , coverImage, coverUrl, this.coverRatio, this.coverRatio);
    }

    /**
     * Only stores the values; the gate itself is applied by the progress listener. The pay button
     * label becomes "¥ " plus price only when payment is needed and the button has been bound.
     */
    public void setPayInfo(boolean needPay, boolean isPaid, String price, int payAmount,
                           String playTag) {
        this.needPay = needPay;
        this.isPaid = isPaid;
        this.price = price;
        this.payAmount = payAmount;
        this.playTag = playTag;
        if (needPay && payButton != null) {
            payButton.setText("¥ " + price);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In fullscreen with the screen locked, a tap only reveals the lock icon and the normal
        // show/hide toggle is skipped.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before super so the UI-change hooks run by the toggle keep the controls the user
        // asked for.
        uiLocked = true;
        super.onClickUiToggle(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the NetworkMonitor obtained for this context before the base detach logic runs.
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPrepared() {
        // A prepare callback outside the PREPAREING state is dropped before any flag or callback
        // changes.
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }

        // When autostart is off, the player stays paused once it is ready. A prepare that
        // arrives outside the PREPAREING state is ignored above.
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }
        // Playback starts before the progress timer, so the first progress ticks already see the
        // playing state.
        startAfterPrepared();

        startProgressTimer();
        checkAutoFullSizeWhenFull();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mCurrentTimeTextView != null) {
            // progress is a 0–100 percentage of the cached duration, e.g. 40 of a 90000 ms clip
            // shows 36000 ms.
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * duration / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag swaps the caption for the seek UI and locks the controls against the
        // playing-state hides.
        setControlsVisibility(View.GONE, View.VISIBLE);
        uiLocked = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ending a drag restores the caption and hides the seek bar before the seek callbacks and
        // the actual seek.
        setControlsVisibility(View.VISIBLE, View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // Percent to milliseconds with a fresh duration, e.g. 50 of 120000 ms seeks to
                // 60000 ms. A seek happens only after playback has started once.
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }

        }
        mHadSeekTouch = false;
        // If the player is not running after the seek, the host gets the start-icon callback and
        // the target time in ms from the cached duration.
        if (!getGSYVideoManager().isPlaying()) {
            if (mVideoAllCallBack != null)
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            if (null != viewClickAction)
                viewClickAction.afterReleaseStopTracking(duration * seekBar.getProgress() / 100);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Once the surface has a frame, the thumbnail is hidden with setVisibility directly,
        // because the overridden setViewShowState refuses to hide it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        // The float strip is handled only after a positive duration is cached; the local duration
        // shadows the field and is read fresh from the manager.
        if (R.id.view_float == id && duration > 0) {
            int duration = (int) getGSYVideoManager().getDuration();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    onStartTrackingTouch(mProgressBar);
                }
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Finger x as a percentage of screen width, e.g. rawX 540 on a 1080 px screen
                    // gives 50. On release or cancel it is applied and onStopTrackingTouch
                    // performs the seek.
                    int curProgress = (int) (100f * event.getRawX() / ScreenUtils2.getScreenWidth(mContext));
                    mProgressBar.setProgress(curProgress);
                    onStopTrackingTouch(mProgressBar);
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    int curProgress = (int) (100f * event.getRawX() / ScreenUtils2.getScreenWidth(mContext));
                    // Moving only updates the time text, both bars and the drag label; no seek is
                    // issued until the finger lifts.
                    mCurrentTimeTextView.setText(CommonUtil.stringForTime(duration * curProgress / 100));
                    mProgressBar.setProgress(curProgress);
                    onProgressChanged(mProgressBar, curProgress, true);
                    mBottomProgressBar.setProgress(curProgress);
                }
                break;
            }
            return true;
        } else if (id == R.id.surface_container) {
            // Each DOWN drops pending messages. A first tap schedules message 0 (single tap) after
            // 300 ms. A tap inside that window plays the heart, schedules reset message 1, and
            // likes only if not yet liked. A third quick tap still sees clickCount above 1 and
            // plays another heart.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clickCount++;
                handler.removeCallbacksAndMessages(null);
                if (clickCount > 1) {
                    showLikeAnimation(event);
                    handler.sendEmptyMessageDelayed(1, DOUBLE_CLICK_INTERVAL);
                    if (praiseState == 0) likeButton.performClick();
                } else {
                    handler.sendEmptyMessageDelayed(0, DOUBLE_CLICK_INTERVAL);
                }
            }
            // Every event on the surface container is consumed here, so the base class gesture
            // handling never sees it.
            return true;
        }
        return super.onTouch(view, event);
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds this view. Messages are 0 for a confirmed single tap and 1 to end a double-tap
     * run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (null != viewClickAction) {
                        viewClickAction.oneClick();
                        // For content type 18 with cast state 0 or 3, a single tap hides both
                        // progress bars; the seek bar is then synced to the bottom bar's progress.
                        if (mediaBean != null
                                && mediaBean.getContentType() == 18
                                && (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
                            mBottomProgressBar.setVisibility(GONE);
                            mProgressBar.setVisibility(GONE);
                        }
                        mProgressBar.setProgress(mBottomProgressBar.getProgress());
                    }
                    // The count is reset even when no host is set, so the next tap starts a fresh
                    // sequence.
                    clickCount = 0;
                }
                break;
                case 1: {
                    clickCount = 0;
                    handler.removeCallbacksAndMessages(null);
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    /**
     * Marks the content as paid so the progress gate no longer fires, hides the pay layout, resets
     * the UI, and clicks the start button to resume.
     */
    public void resetPayState() {
        needPay = false;
        isPaid = true;
        payLayout.setVisibility(GONE);
        payPauseShown = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onPause() {
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void onResume() {
        onVideoResume();
    }

    @Override
    protected void changeUiToNormal() {
        // Clearing the lock lets the next playing-state change hide the controls again.
        super.changeUiToNormal();
        uiLocked = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Keeps the bottom controls and start button hidden during playback unless the user has
        // toggled or dragged.
        if (!uiLocked) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!uiLocked) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, the controls are hidden whatever uiLocked says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void onPositionChanged(int pos) {
    }

    public void setPlayTagWithType(MediaType2 type, String pageTag) {
        // The tag is the enum constant's name followed directly by pageTag, with no separator.
        super.setPlayTag(type.name() + pageTag);
    }

    public void setBottomContentVisibility(
            int visibility) {
        // The right action column and the bottom caption area always share one visibility.
        rightContent.setVisibility(visibility);
        bottomContent.setVisibility(visibility);

    }

    public void setViewClickActionInterface(ViewClickAction listener) {
        viewClickAction = listener;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer
            gsyVideoPlayer) {
        // On return from fullscreen, copies pay state and pay layout visibility back from the
        // fullscreen player. It then re-applies pay info and re-installs the progress listener so
        // the gate uses the copied values.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        final PdmiVerticalPlayer stand = (PdmiVerticalPlayer) gsyVideoPlayer;
        if (gsyVideoPlayer != null) {
            needPay = stand.needPay;
            isPaid = stand.isPaid;
            price = stand.price;
            payPauseShown = stand.payPauseShown;
            payAmount = stand.payAmount;
            playTag = stand.playTag;
            payLayout.setVisibility(stand.payLayout.getVisibility());
            setPayInfo(needPay, isPaid, price, payAmount, playTag);
            setProgressListener();
        }
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setMediaData(MediaBean dataBean) {
        // Strips HTML in place on the caller's bean (title is taken from the long title). Later
        // steps depend on order: openPraise is set before updatePraise reads it, and nickName
        // before setContentInfo shows it.
        mediaBean = dataBean;

        dataBean.setDescription(StringUtils2.stripHtml(dataBean.getDescription()));
        dataBean.setTitle(StringUtils2.stripHtml(dataBean.getLongTitle()));
        dataBean.setMediaName(StringUtils2.stripHtml(dataBean.getMediaName()));

        mediaContainer.setVisibility(VISIBLE);

        // A priced item hides both share entries.
        if (dataBean.getPrice() > 0) {
            shareNumText.setVisibility(GONE);
            shareImage.setVisibility(GONE);
        } else {
            shareNumText.setVisibility(VISIBLE);
            shareImage.setVisibility(VISIBLE);
        }

        // Content type 18 with cast state 0 or 3 hides the seek group.
        if ((dataBean.getCastState() == 0 || dataBean.getCastState() == 3)
                && mediaBean.getContentType() == 18) {
            seekProgressGroup.setVisibility(GONE);
        } else {
            seekProgressGroup.setVisibility(VISIBLE);
        }

        // 头像
        updateHeadImage(dataBean.getMediaHeadImg(), dataBean.getIsSubScribe() == 1);
        // The name is shown as "@" plus the media name, or empty when there is no name.
        nickName = TextUtils.isEmpty(dataBean.getMediaName())
                ? "" : String.format("%s%s", "@", dataBean.getMediaName());
        contentDetail = dataBean.getLongTitle() + "\n" + dataBean.getDescription();
        // Falls back to the creation time when no publish time is given.
        publishTime = TextUtils.isEmpty(dataBean.getPublishTime())
                ? dataBean.getCreatetime() : dataBean.getPublishTime();

        openPraise = dataBean.getOpenPraise();

        updatePraise(dataBean.getPraiseCount(), dataBean.getIsPraise());
        updateCommentCount(dataBean.getCommentCount(), dataBean.getIsShield());
        setShareCount(dataBean.getShareCount());

        setContentInfo(dataBean.getLongTitle(), dataBean.getDescription());

        // Runs after updateCommentCount, so type 18 hides the comment entry even when the shield
        // flag would show it.
        if (mediaBean.getContentType() == 18) commentNumText.setVisibility(GONE);

        // State 5 content of type 13 hides the whole right action column.
        if (mediaBean.getState() == 5
                && mediaBean.getContentType() == 13) rightContent.setVisibility(GONE);

    }


    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentPositionWhere, int totalDuration, boolean forceChange) {
        // The progress listener, and with it the pay gate, is only fed while playing. UI updates
        // are skipped while a seek touch is active.
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentPositionWhere,
                    totalDuration);
        }
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        if (mHadSeekTouch) {
            return;
        }
        if (!mTouchingProgressBar && (progress != 0 || forceChange)) {
            lastProgress = progress;
        }
        // A positive buffered percentage from the manager replaces the passed secondary progress,
        // and anything above 94 snaps to 100 (e.g. 95 → 100).
        if (getGSYVideoManager().getBufferedPercentage() > 0) {
            secProgress = getGSYVideoManager().getBufferedPercentage();
        }
        if (secProgress > 94) {
            secProgress = 100;
        }
        setSecondaryProgress(secProgress);

        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalDuration));

        // A position of 0 leaves the previous current-time text in place.
        if (currentPositionWhere > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentPositionWhere));
        }

        if (mBottomProgressBar != null) {
            // The bottom bar moves only while playing and only on non-zero or forced progress.
            if ((progress != 0 || forceChange) && getCurrentState() == CURRENT_STATE_PLAYING) {
                mBottomProgressBar.setProgress(progress);
            }
            setSecondaryProgress(secProgress);
        }
    }

    /**
     * An empty URL shows the placeholder avatar. The follow button is hidden for media the user
     * owns or already subscribes to; otherwise it is reset and shown.
     */
    public void updateHeadImage(String headUrl, boolean isSubscribe) {
        if (TextUtils.isEmpty(headUrl)) {
            mediaHeadImage.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader2.loadImage(6,
                    mContext, mediaHeadImage, headUrl);
        }
        if ((mediaBean != null
                && UserManager.getInstance().hasMediaId(mediaBean.getMediaId()))
                || isSubscribe) followButton.setVisibility(GONE);
        else {
            followButton.reset();
            followButton.setVisibility(VISIBLE);
        }
    }

    public void setNewsItem(NewsItemBean bean) {
        // Subscribe items take the media path; all others are shown from their article bean.
        if (bean.isSubscribe()) setMediaData(bean.getMediaBean());
        else {
            NewsArticleBean articleBean = bean.getArticleBean();
            setArticleBean(articleBean);
        }
    }

    /**
     * Same flow as setArticleBean except share visibility is left untouched. mediaBean is not
     * changed, so type checks in updatePraise still see any bean set earlier.
     */
    public void setArticleDetail(ArticleDetailResult articleBean) {
        articleBean.setDescription(StringUtils2.stripHtml(articleBean.getDescription()));
        articleBean.setTitle(StringUtils2.stripHtml(articleBean.getLongTitle()));
        articleBean.setUserName(StringUtils2.stripHtml(articleBean.getUserName()));
        mediaContainer.setVisibility(GONE);
        nickName = TextUtils.isEmpty(articleBean.getUserName())
                ? "" : String.format("%s%s", "@", articleBean.getUserName());
        contentDetail = articleBean.getLongTitle() + "\n" + articleBean.getDescription();
        publishTime = TextUtils.isEmpty(articleBean.getPublishTime())
                ? articleBean.getCreatetime() : articleBean.getPublishTime();
        openPraise = articleBean.getOpenPraise();
        updatePraise(articleBean.getPraiseCount(), articleBean.getIsPraise());
        updateCommentCount(articleBean.getCommentCount(), articleBean.getIsShield());
        setShareCount(articleBean.getShareCount());
        setContentInfo(articleBean.getLongTitle(), articleBean.getDescription());
    }


    /**
     * Strips HTML in place on the bean, hides share for paid articles and the media container,
     * then fills the caption, praise, comment and share counts.
     */
    public void setArticleBean(NewsArticleBean articleBean) {
        articleBean.setDescription(StringUtils2.stripHtml(articleBean.getDescription()));
        articleBean.setTitle(StringUtils2.stripHtml(articleBean.getLongTitle()));
        articleBean.setUserName(StringUtils2.stripHtml(articleBean.getUserName()));

        if (articleBean.getPayAmount() > 0) {
            shareNumText.setVisibility(GONE);
            shareImage.setVisibility(GONE);
        } else {
            shareNumText.setVisibility(VISIBLE);
            shareImage.setVisibility(VISIBLE);
        }

        mediaContainer.setVisibility(GONE);
        nickName = TextUtils.isEmpty(articleBean.getUserName())
                ? "" : String.format("%s%s", "@", articleBean.getUserName());
        contentDetail = articleBean.getLongTitle() + "\n" + articleBean.getDescription();
        publishTime = TextUtils.isEmpty(articleBean.getPublishTime())
                ? articleBean.getCreatetime() : articleBean.getPublishTime();
        openPraise = articleBean.getOpenPraise();
        updatePraise(articleBean.getPraiseCount(), articleBean.getIsPraise());
        updateCommentCount(articleBean.getCommentCount(), articleBean.getIsShield());
        setShareCount(articleBean.getShareCount());
        setContentInfo(articleBean.getLongTitle(), articleBean.getDescription());
    }


    /**
     * Type 18 media never shows the like button. With praise closed the button is hidden and
     * praiseState keeps its previous value; otherwise the liked drawable, state and formatted
     * count are applied.
     */
    public void updatePraise(int praiseNumCount, int state) {
        if (mediaBean != null && mediaBean.getContentType() == 18) {
            likeButton.setVisibility(GONE);
            return;
        }
        likeButton.setLiked(state == 1);
        if (state == 1) likeButton.setLikeDrawableRes(R.drawable.ic_praise_red_30);
        else likeButton.setUnlikeDrawableRes(R.drawable.ic_unpraise_white_30);

        if (openPraise == 0) likeButton.setVisibility(GONE);
        else {
            praiseState = state;
            likeButton.setText(StringUtils2.formatCountWithDefault(praiseNumCount,
                    mContext.getResources().getString(R.string.praise)));
            likeButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Share text uses the formatted count with the share label as its default.
     */
    public void setShareCount(int number) {
        shareNumText.setText(StringUtils2.formatCountWithDefault(number
                , mContext.getString(R.string.audio_detail_share)));
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The thumbnail can only be shown through this method, never hidden, and the views with
        // ids layout_top and bottom_progressbar are never changed by it.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        if (view.getId() == R.id.layout_top || view.getId() == R.id.bottom_progressbar) {
            return;
        }

        super.setViewShowState(view, visibility);
    }

    @Override
    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        // The drag label uses a fresh duration, e.g. progress 25 of 80000 ms shows 20000 ms.
        if (fromUser && mShowDragProgressTextOnSeekBar) {
            int total = getDuration();
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * total / 100));
            }
        }
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    @Override
    public int getDuration() {
        // Returns the manager's duration, or 0 if the call throws. The field is overwritten only
        // while it is not positive, so it ends up holding the first positive value read.
        int duration = 0;
        try {
            duration = (int) getGSYVideoManager().getDuration();
            if (this.duration <= 0) this.duration = duration;
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Gives the shared PdmiVideoManager the application context on every call before returning
        // that single instance.
        PdmiVideoManager.getInstance().initContext(getContext().getApplicationContext());
        return PdmiVideoManager.getInstance();
    }

    public String getItemId() {
        return this.itemId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vertical_video;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    /**
     * Runs after the base inflates the layout: it looks up the pay, error and content views,
     * routes the float strip's touches to onTouch and binds the overlay. The thumbnail is shown
     * when the state is -1, normal or error, and this player registers as the network callback
     * listener.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        payLayout = findViewById(R.id.pay_layout);
        payButton = findViewById(R.id.video_pay_btn);
        netErrorLayout = findViewById(R.id.rl_net_error);
        rightContent = findViewById(R.id.ll_right_content);
        bottomContent = findViewById(R.id.ll_bottom_content);
        seekProgressGroup = findViewById(R.id.group_seek_progress);
        PdmiVerticalPlayer.this.findViewById(R.id.view_float).setOnTouchListener(this);

        bindViews();

        setViewShowState(mTopContainer, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageResource(R.drawable.video_play_normal);
        }
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        setProgressListener();
        NetworkMonitor.getInstance(mContext).getNetworkCallback().setListener(PdmiVerticalPlayer.this);

        /// 防止多余点击事件穿透
        netErrorLayout.setOnClickListener(view -> {
        });
    }

    @Override
    protected boolean isVerticalVideo() {
        return true;
    }

    public void setTitle(String title) {
        // Makes the top bar visible; the title is parsed as HTML only when it contains the red
        // font tag, otherwise set as plain text.
        mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("<font color='red'>")) mTitleTextView.setText(Html.fromHtml(title));
            else mTitleTextView.setText(title);
        } else {
            mTitleTextView.setText(title);
        }
    }

    public void setTouchCallBack(PayPauseCallback callback) {
        this.touchCallback = callback;
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            PdmiVerticalPlayer gsyBaseVideoPlayer = (PdmiVerticalPlayer) super
                    .startWindowFullscreen(context, actionBar, statusBar);

            gsyBaseVideoPlayer.loadCover(coverUrl, coverRatio);
            gsyBaseVideoPlayer.needPay = this.needPay;
            gsyBaseVideoPlayer.isPaid = this.isPaid;
            gsyBaseVideoPlayer.payPauseShown = this.payPauseShown;
            gsyBaseVideoPlayer.payAmount = this.payAmount;
            gsyBaseVideoPlayer.playTag = this.playTag;
            gsyBaseVideoPlayer.price = this.price;
            gsyBaseVideoPlayer.payLayout.setVisibility(this.payLayout.getVisibility());
            gsyBaseVideoPlayer.setPayInfo(needPay, isPaid, price, payAmount, playTag);
            gsyBaseVideoPlayer.setProgressListener();
            gsyBaseVideoPlayer.getProgress().setVisibility(VISIBLE);
            gsyBaseVideoPlayer.getProgress().setVisibility(isLive ? GONE : VISIBLE);
            gsyBaseVideoPlayer.getCurrent().setVisibility(GONE);
            gsyBaseVideoPlayer.getTotal().setVisibility(GONE);


            return gsyBaseVideoPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");

        // After start, controls are hidden; the bottom progress bar is hidden for type 18 with
        // cast state 0 or 3 and shown otherwise.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        if (mediaBean != null
                && mediaBean.getContentType() == 18
                && (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
            setViewShowState(mBottomProgressBar, GONE);
        } else {
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
    }

    @Override
    protected void onBackAction() {
        // Back goes through the back button's own click listener, so the host receives backClick
        // the same way as for a tap.
        getBackButton().performClick();
    }

    @Override
    protected void onShareAction() {
        // Same fast-click guard and share target as the share icon's own listener.
        if (ClickUtils.isFastClick()) return;
        if (null != viewClickAction) viewClickAction.shareClick(shareImage);
    }

    @Override
    public void updateStartImage() {
        // ENPlayView animates over 500 ms, and error and all non-playing states both show the
        // pause form. An ImageView start button gets one of three icons by state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
            }
        }
    }

    /**
     * Called by the progress listener when the pay gate triggers, before playback is paused.
     */
    public interface PayPauseCallback {
        void onPayPause();
    }

    /**
     * Host callbacks for the overlay. oneClick fires for a confirmed single tap, and
     * afterReleaseStopTracking gets the drag target in ms when playback is not running after a
     * seek.
     */
    public interface ViewClickAction {

        void oneClick();

        void followClick(View view);

        void praiseClick(View view);

        void shareClick(View view);

        void commentClick(View view);

        void afterReleaseStopTracking(long curTime);

        void backClick(View view);

        void mediaClick(View view);
    }

    /** Shows or hides the bottom controls (progress and times). */
    public void setControlVisibility(int visibility) {
        // Goes through the overridden setViewShowState, so its filtering rules apply here too.
        setViewShowState(mBottomContainer, visibility);
    }

}
