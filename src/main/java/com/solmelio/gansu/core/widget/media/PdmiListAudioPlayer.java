/*
 * Plays a list of news items as either streamed audio through the GSY player base class or
 * text-to-speech reading of article text, and the media type chosen by setMediaTypeAndTag decides
 * the path. playList and currentIndex are the shared state. Navigation from buttons, the
 * notification or playback completion moves the index, then audio mode calls setUp and
 * startPlayLogic while voice mode calls reloadPlayList, which fetches missing text through
 * ArticleTxtPresenter and reads it segment by segment through AudioStateHolder. Speech callbacks
 * and player state changes keep the play button, a system media notification, the praise and
 * comment counters and the detail/summary panel in step, and report to the optional listeners.
 * closeAudio and releaseVideos tear down speech, the notification and the presenter.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AudioStateHolder;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.TextFormatter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CustomSeekBar;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.GradientTextView;
import com.solmelio.gansu.core.widget.notification.MediaActionListener;
import com.solmelio.gansu.core.widget.notification.MediaNotification;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.news.GetArticlesTxtInfoLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.response.news.ArticlesTxtInfoBean;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.ArticleTxtPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.repository.SubscriptionCache;
import com.solmelio.gansu.dao.wrapper.news.ArticleTxtWrapper;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 整体的播放控制器
 */

public class PdmiListAudioPlayer extends StandardGSYVideoPlayer implements AudioFocusManager.FocusCallback, ArticleTxtWrapper.View, VideoAllCallBack {

    /**
     * The list being played. After setPlayList or setDataAndPlay this field holds the caller's own
     * list object, so the clear() calls in setUp and reloadPlayList act on that same object.
     * cloneParams hands the same reference to a fullscreen copy.
     */
    protected List<NewsItemBean> playList = new ArrayList<>();
    /**
     * Index into playList of the current item. playNext, playPrevious and playAtIndex only move it
     * within 0..size-1, while setDataAndPlay and setUp take the pos they are given without a range
     * check.
     */
    protected int currentIndex;

    private ImageView coverImageView;
    private ImageView nextImageView;
    private ImageView prevImageView;
    private ImageView playImageView;
    private CustomSeekBar progressSeekBar;
    private FrameLayout controlFrame;
    private RelativeLayout controllerLayout;
    private LinearLayout audioContentLayout;
    private TextView commentCountView;
    private TextView praiseCountView;

    private RelativeLayout summaryLayout;

    private TextView summaryTextView;

    private NestedScrollView summaryScrollView;

    private TextView detailTitleView;
    private TextView detailTitleNameView;

    private TextView summaryTitleView;

    /**
     * Chooses between the audio path (player URL) and the voice path (speech of fetched text). It
     * stays null until setMediaTypeAndTag runs, and then the type-dependent branches in navigation
     * and play/pause do nothing, although playNext and playPrevious still move the index.
     */
    private MediaType2 mediaType;
    /**
     * Only stored and returned here, for callers that tag statistics.
     */
    private String statisticsTag;
    /**
     * Created anew for each text request in reloadPlayList after stopping the previous one, and
     * stopped and cleared by closeAudio and releaseVideos. Results come back through
     * handleArticlesTxtInfoResult.
     */
    private ArticleTxtPresenter articlePresenter;
    /**
     * Created lazily by reloadPlayList or the full setUp, and cancelled and set to null on close
     * or release. updatePlayState and updateStartImage refresh it only while it is non-null.
     */
    private MediaNotification notificationController;
    /**
     * Shows "position/duration" while the player reports progress. It is hidden when speech
     * begins, because speech has no position to show, and setProgressAndTime makes it visible
     * again.
     */
    private GradientTextView time;

    /**
     * 语音朗读进度
     */
    public int speakProgress = 1;

    /**
     * 操作音频播放状态监听
     */
    private AudioStateListener audioStateListener;
    /***
     * 切换到下一条时的监听
     */
    private DataViewListener dataViewListener;
    /***
     * 操作音频播放UI及状态监听
     */
    private OperateAudioListener operateListener;
    /***
     * 播放器点击监听
     */
    private ResultListener playerClickListener;
    /**
     * commentMode value used in voice mode, where the comment button becomes an "original text"
     * button handled by skipToOriginal.
     */
    private static final int MODE_NONE = 0;
    /**
     * 当前控制模式
     */
    private int commentMode = MODE_NONE;

    /**
     * commentMode value used outside voice mode. The comment button then opens comment details and
     * refreshDetail shows the comment count.
     */
    private static final int MODE_ACTIVE = 1;

    /**
     * Set INVISIBLE while the summary panel is open and restored by toggleSummaryPanel.
     */
    private Group coverControlGroup;

    private CardView cardView;
    private View topMaskView;

    private ImageView commentIcon;

    private ImageView praiseImageView;
    private ImageView topImage;

    /**
     * Created lazily by updatePraiseState or the full setUp, and read only to look up stored lists
     * of praised ids.
     */
    private LocalCacheRepository dbHelper;

    /**
     * Created only by the single-argument constructor and left null by the others.
     */
    private AudioFocusManager audioEventHelper;
    /**
     * True only after onFocusLoss paused a playing item, so onFocusGain resumes only a pause it
     * caused and never one made by the user.
     */
    private boolean pausedByFocusLoss;

    /**
     * Separator next to the praise button. updatePraiseState, updateCommentVisibility and
     * updateCommentMode set its visibility from whether praise and comments are shown.
     */
    private View dashedLine2;

    /**
     * Separator whose visibility follows the comment count view, set in updatePraiseState.
     */
    private View dashedLine1;
    /***
     * 朗读文本分段参数
     */
    private static final int MAX_PARAM_COUNT = 4000;
    /***
     * 隐藏控制栏，显示展开按钮
     */
    Runnable hideControllerRunnable = new Runnable() {
        // Posted 8000 ms after showControllerDelayed reveals the controller. It hides the
        // controller again and brings back the "more" button.
        @Override
        public void run() {
            // Drops any other pending post of this same runnable so it cannot fire a second time.
            removeCallbacks(this);
            if (controllerLayout != null) {
                controllerLayout.setVisibility(View.GONE);
            }
            if (getShowBtn() != null) {
                getShowBtn().setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 音频焦点管理事件回调
     *
     * @param context 上下文
     */

    public PdmiListAudioPlayer(Context context) {
        super(context);
        // Only this constructor asks for audio focus, with this view as the FocusCallback that
        // receives onFocusLoss and onFocusGain.
        audioEventHelper = new AudioFocusManager(context);
        audioEventHelper.requestFocus(this);
    }


    /**
     * The constructors used for XML inflation and for a fullscreen copy leave audioEventHelper
     * null. These instances react to focus changes only through the onGankAudio and
     * onLossTransientAudio overrides.
     */
    public PdmiListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdmiListAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PdmiListAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * 获取容器
     */
    public LinearLayout getAudioContentLayout() {
        // Looked up on every call rather than cached. init() calls setOnClickListener on the
        // result, so the id must exist in layout_list_audio.
        return findViewById(R.id.audio_content_layout);
    }

    /**
     * 获取显示按钮
     */
    public FrameLayout getShowBtn() {
        // Also used by showControllerDelayed and hideControllerRunnable, which toggle it opposite
        // to controllerLayout.
        return findViewById(R.id.audio_more);
    }

    /**
     * 获取关闭按钮
     */
    public ImageButton getCloseImageBtn() {
        return findViewById(R.id.iv_audio_close);
    }

    public ImageButton getPlayNextImageBtn() {
        return findViewById(R.id.iv_audio_next);
    }

    public ImageButton getPlayPrevImageBtn() {
        return findViewById(R.id.iv_audio_prev);
    }

    /**
     * 获取按钮
     *
     * @return
     */
    @Override
    public View getStartButton() {
        // Supplies the view the base player uses as its start button. updatePlayState casts that
        // view to PdmiPlayButton, and updateStartImage checks the type first.
        return findViewById(R.id.start);
    }

    /**
     * 获取标题
     */
    @Override
    public TextView getTitleTextView() {
        return findViewById(R.id.tv_audio_title);
    }

    public void onReleaseEmpty() {

    }
    /**
     * Chooses the small cover (getCoverImg_s) and falls back to the full cover when it is empty,
     * using the article bean for articles and the media bean for subscriptions. Other items leave
     * imgUrl null. For example, an article with an empty small cover and a full cover "c.jpg"
     * loads "c.jpg".
     */
    public void loadCover(NewsItemBean v) {
        if (coverImageView != null && v != null) {
            String imgUrl = null;
            if (v.isArticle()) {
                if (!TextUtils.isEmpty(v.getArticleBean().getCoverImg_s()))
                    imgUrl = v.getArticleBean().getCoverImg_s();
                else
                    imgUrl = v.getArticleBean().getCoverImg();
            } else if (v.isSubscribe()) {
                if (!TextUtils.isEmpty(v.getMediaBean().getCoverImg_s()))
                    imgUrl = v.getMediaBean().getCoverImg_s();
                else
                    imgUrl = v.getMediaBean().getCoverImg();
            }
            // imgUrl is passed even when null, so the loader decides what an item without a cover
            // shows in coverImageView.
            ImageLoader2.loadImage(0, AppContext.getAppContext(), coverImageView, imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                // topImage gets a cropped copy of the same cover and falls back to the bundled
                // audio_bg drawable when there is no URL, so the header is never left with a stale
                // image.
                ImageLoader2.loadCroppedImage(AppContext.getAppContext(), imgUrl, topImage, 50, 15);
            } else {
                ImageLoader2.loadCroppedImage(AppContext.getAppContext(), R.drawable.audio_bg, topImage, 50, 15);
            }
            // setItemTitle calls loadCover on every item change, so the praise state and the
            // listener's detail data follow each switch here.
            updatePraiseState(v);
            if (null != operateListener) {
                operateListener.loadDetailData(v);
            }

        }
    }

    /**
     * Empty override, so the base player's widget hiding does nothing. The controller is hidden
     * instead by hideControllerRunnable.
     */
    @Override
    protected void hideAllWidget() {
    }

    /**
     * Waits 100 ms, shows the controller and hides the "more" button, then re-arms the 8-second
     * auto-hide. A second tap inside the 8 seconds restarts the countdown rather than adding
     * another.
     */
    public void showControllerDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (controllerLayout != null) {
                    controllerLayout.setVisibility(View.VISIBLE);
                }
                if (getShowBtn() != null) {
                    getShowBtn().setVisibility(View.GONE);
                }
                //先取消之前的再进行排队
                removeCallbacks(hideControllerRunnable);
                postDelayed(hideControllerRunnable, 1000 * 8);
            }
        }, 100);
    }

    /**
     * 关闭播放器
     */
    public void closeAudio() {
        // 1：正在朗读
        if (AudioStateHolder.getInstance().getState() == 1) {
            // Speech is released only while it is reading, which is state 1. A paused or finished
            // reading is left to the release in releaseVideos.
            AudioStateHolder.getInstance().release();
        }
        // The state listener and the operate listener (with viewId 0) are told before any media is
        // released.
        if (null != audioStateListener) {
            audioStateListener.onClosed();
        }
        if (null != operateListener) {
            operateListener.closeView(0);
        }
        // Sends onCompletion to the manager's current listener so whatever player is bound
        // finishes its own state before releaseAllVideos tears everything down.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }

        PdmiVideoManager.releaseAllVideos();
        if (null != playerClickListener) {
            NewsItemBean bean = null;
            // onCancel receives null when the list is empty and the current item otherwise.
            if (playList.size() > 0) {
                bean = playList.get(currentIndex);
            }
            playerClickListener.onCancel(bean);
        }
        // The notification and presenter are dropped so that a later reloadPlayList or setUp
        // builds fresh ones.
        if (notificationController != null) {
            notificationController.cancel();
            notificationController = null;
        }
        if (articlePresenter != null) {
            articlePresenter.stop();
            articlePresenter = null;
        }
    }


    /**
     * Uses the blue arrow in solemn or party theme mode and the normal arrow otherwise.
     * updateNavigationButtons replaces it with the disabled arrow at the first item.
     */
    private void updatePrevImageTheme() {
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            prevImageView.setImageResource(R.drawable.audio_load_left_blue);
        } else {
            prevImageView.setImageResource(R.drawable.audio_load_left);
        }
    }

    /**
     * Same theme choice for the next arrow, which is replaced by the disabled arrow at the last
     * item.
     */
    private void updateNextImageTheme() {
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            nextImageView.setImageResource(R.drawable.audio_load_right_blue);
        } else {
            nextImageView.setImageResource(R.drawable.audio_load_right);
        }
    }

    /***
     * 当前条目匹配时，刷新评论显示
     */
    public void refreshItemById(String itemId) {
        // Ids that do not match the current item are ignored, so only the visible item's comment
        // controls are refreshed.
        NewsItemBean current = playList.get(currentIndex);
        if (TextUtils.equals(playList.get(currentIndex).getId(), itemId)) {
            updateCommentVisibility(current);
        }
    }

    /**
     * Hides the comment icon and count only when comments are off (isComment 0) and shielded
     * (isShield 1), and only for content types 15 (media bean) and 5 (article bean). For example,
     * a type 5 article with isComment 0 and isShield 1 hides them, and with isShield 0 keeps them.
     * Every other content type always shows them.
     */
    private void updateCommentVisibility(NewsItemBean bean) {
        boolean showComment = true;
        if (bean.getContentType() == 15) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1) {
                showComment = false;
            }
        } else if (bean.getContentType() == 5) {
            NewsArticleBean articleBean = bean.getArticleBean();
            if (articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1) {
                showComment = false;
            }
        }
        commentIcon.setVisibility(showComment ? View.VISIBLE : View.GONE);
        // The dashed separator appears only when both praise and comments are visible.
        if (praiseImageView.getVisibility() == View.VISIBLE) {
            dashedLine2.setVisibility(showComment ? View.VISIBLE : View.GONE);
        } else {
            dashedLine2.setVisibility(View.GONE);
        }
        commentCountView.setVisibility(showComment ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳转到指定位置播放
     *
     * @param currentIndex 索引
     */
    public boolean playAtIndex(int currentIndex) {
        // An out-of-range index returns false and changes nothing.
        if (currentIndex >= 0 && currentIndex < playList.size()) {
            this.currentIndex = currentIndex;
            NewsItemBean bean = playList.get(currentIndex);
            // Reset before each item switch, as playNext and playPrevious also do.
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.audio) {
                // changeState false together with the existing cache flag and headers rebuilds the
                // player for the new URL. The full setUp also refreshes the title, the
                // notification and the detail panel.
                setUp(playList, mCache, this.currentIndex, null, mMapHeadData, false);

                setItemTitle(bean);
                this.startPlayLogic();
                updateCommentMode();
                return true;
            } else if (mediaType == MediaType2.voice) {
                // Passing playList itself makes reloadPlayList skip its filtering, so the index is
                // used as given.
                reloadPlayList(playList, this.currentIndex);
                updateCommentMode();
            }

            // Also returns true when mediaType is null, although then no playback starts.
            return true;
        }
        return false;
    }

    /**
     * 提供一个外部设置播放器当前播放的数据类型（音频、语音）
     *
     * @param type tag
     */
    public void setMediaTypeAndTag(MediaType2 type, String string) {
        // The play tag is the enum name followed by the string. setDataAndPlay passes the item id,
        // so type voice with id "42" gives the tag "voice42".
        this.mediaType = type;
        super.setPlayTag(mediaType.name() + string);
    }

    /**
     * 对错误的处理
     */
    @Override
    public void handleError(boolean isValidFrom, String classCode, int errorCode, String errorMsg) {
        // Only failures from the article text request are shown, as a toast that joins message and
        // code with no separator (for example "...timeout500"). Errors from other sources are
        // ignored.
        if (GetArticlesTxtInfoLogic.class.getName().equals(classCode)) {
            ToastUtils.showShort("获取音频内容错误：" + errorMsg + errorCode);
        }
    }

    /**
     * 语音模式支持加载多条item
     *
     * @param list 当前列表的所需要播放的数据
     * @param pos  当前播放的位置
     */
    public void reloadPlayList(List<NewsItemBean> list, int pos) {

        // Stops the media player, tells its listener it completed, cancels the progress timer and
        // stops speech, so nothing from the previous item keeps playing or updating once the new
        // one starts.
        getGSYVideoManager().releaseMediaPlayer();
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        this.cancelProgressTimer();
        AudioStateHolder.getInstance().stop();

        // A new list is filtered to free, non-linked items: content type 1 with an article of
        // linkType 0 and payAmount 0, or type 11 with media of linkType 0 and price 0. pos is then
        // mapped into the filtered list. For example, [A(type 5), B(type 1, free)] with pos 1
        // gives [B] and pos 0. When the item at pos fails the filter, nothing is played.
        if (playList != list) {
            playList.clear();
            for (NewsItemBean newsItemBean : list) {
                if (newsItemBean.getContentType() == 1 &&
                        newsItemBean.getArticleBean() != null &&
                        newsItemBean.getArticleBean().getLinkType() == 0 &&
                        newsItemBean.getArticleBean().getPayAmount() == 0) {
                    playList.add(newsItemBean);
                } else if (newsItemBean.getContentType() == 11 &&
                        newsItemBean.getMediaBean() != null &&
                        newsItemBean.getMediaBean().getLinkType() == 0 &&
                        newsItemBean.getMediaBean().getPrice() == 0) {
                    playList.add(newsItemBean);
                }
            }
            // pos still indexes the caller's unfiltered list and is translated here by object
            // identity.
            pos = playList.indexOf(list.get(pos));
            if (pos < 0) {
                // currentIndex falls back to 0 and the buttons, title and notification are left as
                // they were.
                currentIndex = 0;
                return;
            }
        }
        currentIndex = pos;
        NewsItemBean bean = playList.get(pos);
        // Items without text are fetched first. handleArticlesTxtInfoResult starts reading only if
        // the item is still current when the reply arrives, so a quick skip does not read an old
        // item.
        if (TextUtils.isEmpty(bean.getTxt())) {
            // 请求接口获取当前数据的文本内容
            if (articlePresenter != null) {
                articlePresenter.stop();
            }
            articlePresenter = new ArticleTxtPresenter(AppContext.getAppContext(), this);
            GetArticlesTxtInfoParams params = new GetArticlesTxtInfoParams();
            // The request id is the item id and content type joined by an underscore, for example
            // "abc" with type 1 gives "abc_1".
            params.setIds(String.format("%s_%d", bean.getId(), bean.getContentType()));
            articlePresenter.requestArticlesTxtInfo(params);
        } else {
            // Reading always starts from the first segment.
            playSpeechSegment(bean, 0);
        }
        // The button states follow the filtered list. For example, pos 0 in a list of 3 disables
        // previous and enables next.
        boolean prevEnable = pos > 0 ? true : false;
        boolean nextEnable = pos < playList.size() - 1 ? true : false;
        getPlayPrevImageBtn().setEnabled(prevEnable);
        getPlayNextImageBtn().setEnabled(nextEnable);
        updateNavigationButtons();
        setItemTitle(bean);

        if (notificationController == null) {
            notificationController = new MediaNotification(mContext, this.notificationCallback);
        }
        String coverUrl = null;
        if (playList.get(currentIndex).isArticle()) {
            coverUrl = playList.get(currentIndex).getArticleBean().getCoverImg_s();
        } else if (playList.get(currentIndex).isSubscribe()) {
            coverUrl = playList.get(currentIndex).getMediaBean().getCoverImg_s();
        }
        // The notification is shown as playing straight away, before speech or the text request
        // has begun.
        notificationController.show(true, prevEnable, nextEnable, bean.getTitle(), coverUrl);
    }

    /**
     * Routes notification buttons to the same code paths as the on-screen controls, so both stay
     * consistent.
     */
    private MediaActionListener notificationCallback = new MediaActionListener() {
        @Override
        public void onPrevious() {
            playPrevious();
        }

        @Override
        public void onPlayPause() {
            // Audio mode toggles through the player. Voice mode pauses when reading and resumes
            // when paused, and does nothing when reading has finished, unlike togglePlayPause,
            // which restarts the item.
            if (mediaType == MediaType2.audio) {
                clickStartIcon();
            } else if (mediaType == MediaType2.voice) {
                // 1：正在朗读，2：已暂停
                if (AudioStateHolder.getInstance().getState() == 1) {
                    AudioStateHolder.getInstance().pause();
                } else if (AudioStateHolder.getInstance().getState() == 2) {
                    AudioStateHolder.getInstance().resume();
                }
                updateCommentMode();
            }
        }

        @Override
        public void onDetail() {
            // Opens the detail screen with the whole list and the current index.
            NavigationUtils.openAudioDetailSimple(playList, currentIndex, true);
        }

        @Override
        public void close() {
            closeAudio();
        }

        @Override
        public void next() {
            playNext();
        }
    };

    /**
     * 释放所有
     */
    @Override
    public void release() {
        super.release();
    }

    @Override
    protected void releaseVideos() {
        // Speech is released unconditionally here, unlike closeAudio, and the base release runs
        // last, after listeners, the notification and the presenter are cleared.
        AudioStateHolder.getInstance().release();
        if (null != playerClickListener) {
            NewsItemBean bean = null;
            if (playList.size() > 0) {
                bean = playList.get(currentIndex);
            }
            playerClickListener.onCancel(bean);
        }
        if (notificationController != null) {
            notificationController.cancel();
            notificationController = null;
        }
        if (articlePresenter != null) {
            articlePresenter.stop();
            articlePresenter = null;
        }
        super.releaseVideos();
    }


    /**
     * Switches the comment button between two roles. Outside voice mode it shows the comment count
     * and the progress bar. In voice mode it becomes an always-visible "original text" button and
     * the progress bar is hidden, because speech reports no seekable position.
     */
    private void updateCommentMode() {
        if (mediaType != MediaType2.voice) {
            commentMode = MODE_ACTIVE;
            commentIcon.setImageResource(R.drawable.audio_comment);
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            NewsItemBean bean = playList.get(currentIndex);
            // A count of 0 keeps the plain "comment" label. A positive count is shown through
            // formatCountShort.
            if (currentIndex < playList.size() && bean.getCommentCount() > 0) {
                commentCountView.setText(StringUtils2.formatCountShort(bean.getCommentCount()));
            } else {
                commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
            progressSeekBar.setVisibility(VISIBLE);
            updateCommentVisibility(bean);
        } else {
            commentMode = MODE_NONE;
            progressSeekBar.setVisibility(GONE);
            commentIcon.setVisibility(VISIBLE);
            // In voice mode the separator depends only on whether praise is visible, since the
            // button is always shown.
            if (praiseImageView.getVisibility() == View.GONE) {
                dashedLine2.setVisibility(View.GONE);
            } else {
                dashedLine2.setVisibility(View.VISIBLE);
            }
            commentCountView.setVisibility(View.VISIBLE);
            commentIcon.setImageResource(R.drawable.audio_original_text);
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_original));
        }
    }

    /**
     * 加载新闻时显示的标题
     *
     * @param data 当前的数据
     */
    private void setItemTitle(NewsItemBean data) {
        // Both views are updated only when the short title is non-empty, but the detail name view
        // shows the long title.
        if (!TextUtils.isEmpty(data.getTitle()) && getTitleTextView() != null) {
            getTitleTextView().setText(TextFormatter.format(data.getTitle()));
        }
        if (!TextUtils.isEmpty(data.getTitle()) && detailTitleNameView != null) {
            detailTitleNameView.setText(TextFormatter.format(data.getLongTitle()));
        }
        // The cover, praise state and detail data are loaded on every title change, then
        // positionChanged reports the index.
        loadCover(data);
        if (operateListener != null) {
            operateListener.positionChanged(currentIndex);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in init, bindControlViews and
        // bindSummaryViews.
        return R.layout.layout_list_audio;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // All of these clicks go to onClick, which dispatches by view id.
        getCloseImageBtn().setOnClickListener(this);
        getAudioContentLayout().setOnClickListener(this);
        getShowBtn().setOnClickListener(this);

        getPlayNextImageBtn().setOnClickListener(this);
        getPlayPrevImageBtn().setOnClickListener(this);
        TextView textView = getTitleTextView();
        textView.setOnClickListener(this);
        // Selected so that a marquee ellipsize, if the layout sets one, keeps scrolling.
        textView.setSelected(true);
        bindControlViews();
        // Turns off releasing the player on audio focus loss. The focus overrides further down
        // pause and resume instead.
        setReleaseWhenLossAudio(false);

        // Assigned after bindControlViews, so both are still null while that method runs.
        time = findViewById(R.id.tv_audio_time);
        controllerLayout = findViewById(R.id.audio_controller);

    }

    @Override
    public int getPlayPosition() {
        // Reports the list index instead of the base player's own position.
        return currentIndex;
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    public String getCurrentPositionId() {
        // Returns "" when the index is past the end, the id for a present item, and null for a
        // null entry.
        if (currentIndex >= playList.size()) {
            return "";
        }
        if (playList.get(currentIndex) != null) {
            return playList.get(currentIndex).getId();
        }
        return null;
    }

    /**
     * Picks disabled or themed arrows from the index. For example, with 3 items at index 2 next
     * shows the disabled arrow and previous is themed, and with 1 item both are disabled. It then
     * refreshes the detail panel. An empty list only disables both arrows.
     */
    public void updateNavigationButtons() {
        if (nextImageView != null && prevImageView != null) {
            if (playList.size() > 0) {
                if (currentIndex >= playList.size() - 1) {
                    nextImageView.setImageResource(R.drawable.audio_right_no);
                } else if (currentIndex < playList.size() - 1) {
                    updateNextImageTheme();
                }
                if (currentIndex == 0) {
                    prevImageView.setImageResource(R.drawable.audio_left_no);
                } else {
                    updatePrevImageTheme();
                }
                refreshDetail(playList.get(currentIndex));
            } else {
                nextImageView.setImageResource(R.drawable.audio_right_no);
                prevImageView.setImageResource(R.drawable.audio_left_no);
            }
        }
    }

    /**
     * Drives the AudioStateHolder state from speech events: begin and resume set 1, pause sets 2
     * and successful completion sets 3. togglePlayPause, onClick and the notification read these
     * values.
     */
    private SynthesizerListener speechListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            AudioStateHolder.getInstance().setState(1);
            updatePlayState(true);
            if (audioStateListener != null) {
                audioStateListener.onSpeechBegin();
            }
            // Speech reports no time, so the time label is hidden until the player reports
            // progress again.
            if (time != null && time.getVisibility() == View.VISIBLE) {
                time.setVisibility(GONE);
            }
        }

        @Override
        public void onSpeakPaused() {
            AudioStateHolder.getInstance().setState(2);
            updatePlayState(false);
            if (audioStateListener != null) {
                audioStateListener.onPause();
            }
        }

        @Override
        public void onSpeakResumed() {
            AudioStateHolder.getInstance().setState(1);
            updatePlayState(true);
            if (audioStateListener != null) {
                audioStateListener.onStart();
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
            // Only the first progress value is kept, in the public speakProgress field.
            speakProgress = i;
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (mStartButton != null) {
                boolean isPlayButton = mStartButton instanceof PdmiPlayButton;
            }
            // On success it speaks the next segment or moves to the next item. For example, with 3
            // segments and paramIdx 1 it speaks segment 2, and with paramIdx 2 it calls playNext.
            // At the last item playNext returns false and reading stops.
            if (null == speechError) {
                // 3：朗读完成
                AudioStateHolder.getInstance().setState(3);
                updatePlayState(false);

                if (null != playList && !playList.isEmpty() && playList.size() > currentIndex) {
                    NewsItemBean newsItemBean = playList.get(currentIndex);
                    List<String> params = newsItemBean.getParams(MAX_PARAM_COUNT);
                    if (params.size() > newsItemBean.getParamIdx() + 1) {
                        playSpeechSegment(newsItemBean, newsItemBean.getParamIdx() + 1);
                    } else {
                        playNext();
                    }
                }
            } else if (speechError != null) {
                // An error shows its description and does not advance to another segment or item.
                ToastUtils.showShort(speechError.getPlainDescription(true));
            }
            // The listener is told after both success and error.
            if (audioStateListener != null) {
                audioStateListener.onSpeechCompleted();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Takes the item's text split by MAX_PARAM_COUNT and speaks one segment. An out-of-range index
     * does nothing and leaves paramIdx unchanged. The index is stored before speaking so that
     * onCompleted knows which segment finished.
     */
    private void playSpeechSegment(NewsItemBean newsItemBean, int index) {
        final List<String> params = newsItemBean.getParams(MAX_PARAM_COUNT);
        if (null != params && !params.isEmpty() && params.size() > index) {
            newsItemBean.setParamIdx(index);
            AudioStateHolder.getInstance().speak(params.get(index), speechListener);
        }
    }

    @Override
    public void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse response) {
        List<ArticlesTxtInfoBean> list = response.getList();
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("获取语音内容为空");
            return;
        }
        // Only the first result is used. Its text is the title followed by the body, or only the
        // body when the title is empty. Every playList entry with a matching id gets the text;
        // reading starts only for the current item.
        ArticlesTxtInfoBean articlesTxtInfoBean = list.get(0);
        if (articlesTxtInfoBean != null) {
            NewsItemBean current = currentIndex < playList.size() ? playList.get(currentIndex) : null;
            if (current != null && TextUtils.equals(current.getId(), articlesTxtInfoBean.getId())) {
                // The detail title changes only when the reply belongs to the current item.
                detailTitleNameView.setText(articlesTxtInfoBean.getTitle());
            }
            for (NewsItemBean bean : playList) {
                if (bean.getId().equals(articlesTxtInfoBean.getId())) {
                    // The title and body are joined with no separator, for example title "T" and
                    // text "Body" give "TBody".
                    String txt = TextUtils.isEmpty(articlesTxtInfoBean.getTitle()) ? articlesTxtInfoBean.getTxt() : articlesTxtInfoBean.getTitle() + (articlesTxtInfoBean.getTxt());
                    bean.setTxt(txt);
                    if (bean == current) {
                        playSpeechSegment(bean, 0);
                    }
                }
            }
        } else {
            ToastUtils.showShort("获取语音内容为空");
        }
    }

    /**
     * Used by the speech callbacks, while updateStartImage does the same job from the player
     * state. playing true shows the start icon, and playing false shows the stop icon.
     */
    private void updatePlayState(boolean playing) {
        if (mStartButton != null) {
            if (playing) {
                ((PdmiPlayButton) mStartButton).showStartIcon();
            } else {
                ((PdmiPlayButton) mStartButton).showStopIcon();
            }
        }
        if (notificationController != null) {
            // Previous and next in the notification follow the index, for example at index 0 of 2
            // items previous is off and next is on.
            final boolean prev = currentIndex > 0;
            final boolean next = currentIndex < playList.size() - 1;
            String coverUrl = null;
            if (playList.get(currentIndex).isArticle()) {
                coverUrl = playList.get(currentIndex).getArticleBean().getCoverImg_s();
            } else if (playList.get(currentIndex).isSubscribe()) {
                coverUrl = playList.get(currentIndex).getMediaBean().getCoverImg_s();
            }
            notificationController.show(playing, prev, next, playList.get(currentIndex).getTitle(), coverUrl);
        }

        if (playImageView != null) {
            playImageView.setSelected(playing);
        }
    }

    /**
     * Empty, because the presenter is created directly in reloadPlayList.
     */
    @Override
    public void setPresenter(ArticleTxtWrapper.Presenter presenter) {
    }


    /**
     * 音频播放状态监听
     */
    public void setListener(AudioStateListener listener) {
        this.audioStateListener = listener;
    }

    /***
     * 操作音频播放UI及状态监听
     */
    public void setOperateAudioListener(OperateAudioListener listener) {
        this.operateListener = listener;
    }

    /***
     * 切换到下一条时的监听
     */
    public void setUpDataView(DataViewListener listener) {
        this.dataViewListener = listener;
    }

    /***
     * 播放器点击监听
     */
    public void setPlayerClickListener(ResultListener listener) {
        this.playerClickListener = listener;
    }

    /**
     * 设置播放列表
     */
    public void setPlayList(List<NewsItemBean> list) {
        // A null or empty list is ignored and the old list is kept. Otherwise the reference is
        // stored and nothing is copied.
        if (null == list || list.size() == 0) {
            return;
        }
        if (this.playList != list) {
            this.playList = list;
        }
    }

    /**
     * 设置播放列表及当前位置，并按内容类型设置媒体类型
     *
     * @param list 当前列表的所需要播放的数据
     * @param pos  当前播放的位置
     */
    public void setDataAndPlay(List<NewsItemBean> list, int pos) {
        // Stores the list and index and chooses the media type, but starts no playback. Content
        // types 1 and 11 select voice, types 5 and 15 select audio, and any other type keeps the
        // previous type. pos is not range-checked before list.get.
        if (null == list || list.size() == 0) {
            return;
        }

        if (playList != list) {
            playList = list;
        }
        currentIndex = pos;
        NewsItemBean bean = list.get(pos);

        if (bean.getContentType() == 1 || bean.getContentType() == 11) {
            setMediaTypeAndTag(MediaType2.voice, bean.getId());
        } else if (bean.getContentType() == 5 || bean.getContentType() == 15) {
            setMediaTypeAndTag(MediaType2.audio, bean.getId());
        }

        // The arrow images are refreshed first, then the button enabled states follow pos against
        // the list size.
        updateNavigationButtons();
        getPlayPrevImageBtn().setEnabled(pos > 0 ? true : false);
        getPlayNextImageBtn().setEnabled(pos < playList.size() - 1 ? true : false);
    }

    /**
     * 播放器显示控制
     *
     * @param isShow true 播放器显示，Item显示
     *               false 播放器隐藏
     */
    public void setBottomVisible(boolean isShow) {
        // false shows only the bottom bar. true shows the item view and reapplies the comment mode
        // so the comment button matches the current media type.
        if (!isShow) {
            findViewById(R.id.item_audio_root).setVisibility(View.GONE);
            findViewById(R.id.pdmi_audio_bottom).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.item_audio_root).setVisibility(View.VISIBLE);
            updateCommentMode();
            findViewById(R.id.pdmi_audio_bottom).setVisibility(View.GONE);

        }
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    /**
     * @param statisticsTag 埋点的统计
     */

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    /**
     * In MODE_ACTIVE the count is written as plain digits, while updateCommentMode uses
     * formatCountShort. The long title has its HTML stripped and is copied to both title views.
     * The summary heading is hidden when the summary is empty.
     */
    private void refreshDetail(NewsItemBean newsItemBean) {
        updatePraiseState(newsItemBean);
        if (commentMode == MODE_ACTIVE) {
            if (newsItemBean.getCommentCount() > 0) {
                commentCountView.setText(String.valueOf(newsItemBean.getCommentCount()));
            } else {
                commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
        }
        updateCommentVisibility(newsItemBean);
        detailTitleNameView.setText(StringUtils2.stripHtml(newsItemBean.getLongTitle()));
        detailTitleView.setText(detailTitleNameView.getText());
        summaryTitleView.setVisibility(TextUtils.isEmpty(newsItemBean.getSummary()) ? View.GONE : View.VISIBLE);
        summaryTextView.setText(newsItemBean.getSummary());
    }

    /**
     * 设置播放列表及当前位置
     */
    public boolean setUp(List<NewsItemBean> list, boolean cacheWithPlay, int pos) {

        // Convenience overloads fill in a null cache path, an empty header map and changeState
        // true.
        return setUp(list, cacheWithPlay, pos, null, new HashMap<String, String>());
    }

    public boolean setUp(List<NewsItemBean> list, boolean cacheWithPlay, int pos, File cachePath) {

        return setUp(list, cacheWithPlay, pos, cachePath, new HashMap<String, String>());
    }

    public boolean setUp(List<NewsItemBean> list, boolean cacheWithPlay, int pos, File cachePath, Map<String, String> mapHeadData) {
        return setUp(list, cacheWithPlay, pos, cachePath, mapHeadData, true);
    }

    /**
     * 播放比如上一个下一个时候要用到
     */
    protected boolean setUp(List<NewsItemBean> list, boolean cacheWithPlay, int pos, File cachePath, Map<String, String> mapHeadData
            , boolean changeState) {


        /*
         * 初始化状态
         * */
        AudioStateHolder.getInstance().stop();
        // Any speech is stopped and the speech state is reset to 0 before the audio URL is loaded,
        // so state checks in the voice branches do not see an old reading.
        AudioStateHolder.getInstance().setState(0);


        // A different list is copied into playList with clear and addAll, not stored by reference.
        if (playList != list) {
            playList.clear();
            playList.addAll(list);
        }
        currentIndex = pos;
        this.mMapHeadData = mapHeadData;

        NewsItemBean newsItemBean = playList.get(pos);
        // The URL stays "" when the item has no bean of its kind, and it is still passed to the
        // base setUp.
        String url = "";
        if (newsItemBean.isArticle()) {
            if (newsItemBean.getArticleBean() != null) {
                url = newsItemBean.getArticleBean().getPlayUrl();
            }
        } else if (newsItemBean.isSubscribe()) {
            if (newsItemBean.getMediaBean() != null) {
                url = newsItemBean.getMediaBean().getPlayUrl();
            }
        }
        // The base setUp receives the item title. The rest of this method updates title, buttons,
        // notification and detail from the same item.
        boolean result = setUp(url, cacheWithPlay, cachePath, newsItemBean.getTitle(), changeState);
        setItemTitle(newsItemBean);
        boolean prev = pos > 0 ? true : false;
        boolean next = pos < playList.size() - 1 ? true : false;
        getPlayPrevImageBtn().setEnabled(prev);
        getPlayNextImageBtn().setEnabled(next);
        if (notificationController == null) {
            notificationController = new MediaNotification(mContext, notificationCallback);
        }
        String coverUrl = null;
        if (newsItemBean.isArticle()) {
            coverUrl = newsItemBean.getArticleBean().getMCoverImg_s();
        } else if (newsItemBean.isSubscribe()) {
            coverUrl = newsItemBean.getMediaBean().getCoverImg_s();
        }
        // The notification is shown as playing straight away, and updateStartImage corrects it
        // once the player state changes.
        notificationController.show(true, prev, next, newsItemBean.getTitle(), coverUrl);

        if (dbHelper == null) {
            dbHelper = new LocalCacheRepository(mContext);
        }

        refreshDetail(newsItemBean);
        return result;

    }

    /**
     * 更新点赞状态
     */
    private void updatePraiseState(NewsItemBean newsItemBean) {
        if (null == dbHelper) {
            dbHelper = new LocalCacheRepository(getContext());
        }
        // Collects every cached list named in SubscriptionCache.keys and uses an empty list where
        // nothing is stored, so the contains lookups below never see null for those keys.
        Map<String, List<String>> map = new HashMap<>();
        for (String key : SubscriptionCache.keys) {
            List<String> list = dbHelper.getStringList(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            map.put(key, list);
        }
        if (newsItemBean.isArticle()) {
            // Praise controls appear only when openPraise is 1. Articles check praisedNewsKey and
            // subscriptions check praisedSubNewsKey for the item id to set the selected state.
            if (newsItemBean.getArticleBean() != null && newsItemBean.getArticleBean().getOpenPraise() == 1) {
                praiseImageView.setSelected(map.get(SubscriptionCache.praisedNewsKey).contains(newsItemBean.getId()));
                praiseImageView.setVisibility(View.VISIBLE);
                praiseCountView.setVisibility(View.VISIBLE);
                dashedLine2.setVisibility(View.VISIBLE);
            } else {
                praiseImageView.setVisibility(View.GONE);
                praiseCountView.setVisibility(View.GONE);
                dashedLine2.setVisibility(View.GONE);
            }
            // The comment-side separator follows the comment count's current visibility.
            if (commentCountView.getVisibility() == View.GONE) {
                dashedLine1.setVisibility(View.GONE);
            } else {
                dashedLine1.setVisibility(View.VISIBLE);
            }

        } else if (newsItemBean.isSubscribe()) {
            if (newsItemBean.getMediaBean() != null && newsItemBean.getMediaBean().getOpenPraise() == 1) {
                praiseImageView.setSelected(map.get(SubscriptionCache.praisedSubNewsKey).contains(newsItemBean.getId()));
                praiseImageView.setVisibility(View.VISIBLE);
                praiseCountView.setVisibility(View.VISIBLE);
                dashedLine2.setVisibility(View.VISIBLE);
            } else {
                praiseImageView.setVisibility(View.GONE);
                praiseCountView.setVisibility(View.GONE);
                dashedLine2.setVisibility(View.GONE);
            }
            if (commentCountView.getVisibility() == View.GONE) {
                dashedLine1.setVisibility(View.GONE);
            } else {
                dashedLine1.setVisibility(View.VISIBLE);
            }

        }
        // A count of 0 shows "1" when the item is marked praised locally and the praise label
        // otherwise. A positive count is shown as is, for example 7 shows "7".
        if (newsItemBean.getPraiseCount() == 0) {
            if (praiseImageView.isSelected()) {
                praiseCountView.setText("1");
            } else {
                praiseCountView.setText(R.string.string_praise);
            }
        } else {
            praiseCountView.setText(String.valueOf(newsItemBean.getPraiseCount()));
        }
    }

    /**
     * These VideoAllCallBack methods are registered on this player in bindControlViews. Most are
     * empty, and onAutoComplete is the one that acts.
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        //播放器播完方法
        if (null != progressSeekBar) {
            // Fills the bar, whose scale runs from 0 to 100, as setupSeekBar also assumes.
            progressSeekBar.setProgress(100);
        }
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    /**
     * Playback pauses on a transient loss and resumes when audio focus is regained.
     * onFocusLoss pauses only while playing, and onFocusGain resumes only that pause.
     */
    @Override
    protected void onGankAudio() {
        //获取音频焦点
        this.onFocusGain();
    }

    /**
     * A permanent loss only runs the base handling and sets no resume flag.
     */
    @Override
    protected void onLossAudio() {
        super.onLossAudio();
    }

    @Override
    protected void onLossTransientAudio() {
        super.onLossTransientAudio();
        // A transient loss runs the base handling and then pauses through onFocusLoss, which marks
        // the pause for resumption.
        this.onFocusLoss();
    }

    @Override
    protected void onLossTransientCanDuck() {
        // Ducking only runs the base handling, without pausing.
        super.onLossTransientCanDuck();
    }

    @Override
    public void onFocusLoss() {
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
            pausedByFocusLoss = true;
        }
    }

    @Override
    public void onFocusGain() {
        if (pausedByFocusLoss) {
            pausedByFocusLoss = false;
            onVideoResume();
        }
    }

    @Override
    public void updateStartImage() {
        // Only a PdmiPlayButton is updated. The playing state shows the start icon, matching
        // updatePlayState.
        if (mStartButton != null) {
            if (mStartButton instanceof PdmiPlayButton) {
                PdmiPlayButton button = ((PdmiPlayButton) mStartButton);
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    button.showStartIcon();
                } else {
                    button.showStopIcon();
                }
            }
        }
        //更新通知栏的
        if (notificationController != null) {
            final boolean prev = currentIndex > 0;
            final boolean next = currentIndex < playList.size() - 1;
            String coverUrl = null;
            // The notification is refreshed only while the index lies inside the list.
            if (currentIndex <= playList.size() - 1) {

                if (playList.get(currentIndex).isArticle()) {
                    coverUrl = playList.get(currentIndex).getArticleBean().getCoverImg_s();
                } else if (playList.get(currentIndex).isSubscribe()) {
                    coverUrl = playList.get(currentIndex).getMediaBean().getCoverImg_s();
                }
                notificationController.show(mCurrentState == CURRENT_STATE_PLAYING, prev, next, playList.get(currentIndex).getTitle(), coverUrl);
            }
        }

        if (playImageView != null) {
            playImageView.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    protected void changeUiToPreparingShow() {
        // Updates the icons as soon as preparation starts instead of waiting for playback.
        updateStartImage();//从准备的时候就开始更新状态
    }

    /**
     * Empty, so the prepare-clear state changes nothing.
     */
    @Override
    protected void changeUiToPrepareingClear() {
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Buffering shows the paused UI from the base class.
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        // Leaving buffering only refreshes the icons.
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    /**
     * Empty, so the clear state leaves the controls as they are.
     */
    @Override
    protected void changeUiToClear() {
    }

    /**
     * 控制控件
     */
    private void bindControlViews() {
        // Registers this view for its own VideoAllCallBack events.
        setVideoAllCallBack(this);
        this.praiseCountView = findViewById(R.id.tv_audio_comment_pieces);

        coverImageView = findViewById(R.id.audio_pdmi_pic);

        prevImageView = findViewById(R.id.iv_audio_forwoard);
        prevImageView.setOnClickListener(this);
        updatePrevImageTheme();

        playImageView = findViewById(R.id.iv_audio_play);
        playImageView.setOnClickListener(this);
        // The play button picks the blue selector in solemn or party theme mode.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            playImageView.setImageResource(R.drawable.selector_audio_play_blue);
        } else {
            playImageView.setImageResource(R.drawable.selector_audio_play);
        }
        nextImageView = findViewById(R.id.iv_audio_load_next);
        nextImageView.setOnClickListener(this);
        updateNextImageTheme();
        detailTitleNameView = findViewById(R.id.tv_audio_detail_title_name);
        detailTitleNameView.setOnClickListener(this);
        progressSeekBar = (CustomSeekBar) findViewById(R.id.sb_audio_detail_play);
        commentIcon = findViewById(R.id.iv_audio_detail_comment);
        dashedLine2 = findViewById(R.id.dashed_line_2);
        dashedLine1 = findViewById(R.id.dashed_line_1);
        commentIcon.setOnClickListener(this);
        commentCountView = findViewById(R.id.tv_audio_detail_comment);
        topImage = findViewById(R.id.top);
        commentCountView.setOnClickListener(this);
        findViewById(R.id.iv_audio_detail_list).setOnClickListener(this);
        findViewById(R.id.iv_audio_detail_share).setOnClickListener(this);
        findViewById(R.id.audio_back).setOnClickListener(this);
        praiseImageView = findViewById(R.id.iv_audio_praise);
        praiseImageView.setOnClickListener(this);

        // Must follow the progressSeekBar lookup above, which setupSeekBar needs.
        setupSeekBar();
        bindSummaryViews();
    }

    /**
     * 简介详情
     */
    private void bindSummaryViews() {
        coverControlGroup = findViewById(R.id.g_cover_control);

        summaryLayout = findViewById(R.id.rl_summary);
        summaryLayout.setOnClickListener(this);

        findViewById(R.id.ll_sumary).setOnClickListener(this);

        summaryScrollView = findViewById(R.id.sv_audio_summary_container);
        topMaskView = findViewById(R.id.v_mask_top);
        // The top mask starts hidden and is hidden again each time the summary opens.
        topMaskView.setVisibility(View.GONE);

        detailTitleView = findViewById(R.id.tv_audio_detail_title);
        summaryTextView = findViewById(R.id.tv_audio_summary);
        summaryTitleView = findViewById(R.id.tv_summary_title);
        cardView = findViewById(R.id.card);
        summaryTextView.setOnClickListener(this);
        detailTitleView.setOnClickListener(this);
        summaryTitleView.setOnClickListener(this);
        cardView.setOnClickListener(this);
    }

    private void setupSeekBar() {
        if (null == progressSeekBar) {
            return;
        }
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress runs from 0 to 100, so a 200000 ms track released at 25 seeks to 50000
                // ms. Multiplying before dividing keeps the integer result exact to the
                // millisecond.
                seekTo(getDuration() * seekBar.getProgress() / 100);

            }
        });

        // The third layer of the progress drawable is tinted with the theme colour in SRC mode,
        // which replaces its pixels with that colour.
        LayerDrawable progressDrawable = (LayerDrawable) progressSeekBar.getProgressDrawable();
        Drawable drawable = progressDrawable.getDrawable(2);
        drawable.setColorFilter(AppThemeInstance.getInstance().getThemeColorInt(), PorterDuff.Mode.SRC);
        progressSeekBar.invalidate();
    }

    /**
     * In voice mode a finished reading (state 3) restarts the current item through reloadPlayList,
     * while reading and paused states toggle.
     */
    private void togglePlayPause() {
        if (MediaType2.audio == mediaType) {
            clickStartIcon();
        } else if (MediaType2.voice == mediaType) {
            // 1：正在朗读，2：已暂停，3：朗读完成
            if (AudioStateHolder.getInstance().getState() == 1) {
                AudioStateHolder.getInstance().pause();
            } else if (AudioStateHolder.getInstance().getState() == 2) {
                AudioStateHolder.getInstance().resume();
            } else if (AudioStateHolder.getInstance().getState() == 3) {
                reloadPlayList(playList, currentIndex);
            }
        }
    }

    @Override
    protected void clickStartIcon() {
        // Without a URL it only logs and returns.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        // From the normal or error state, playback starts unless the network check asks for the
        // Wi-Fi dialog first.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                // Any exception from pausing is printed and the state is still set to paused.
                onVideoPause();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);

            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // When the item has not played yet and no deferred start is pending, it asks to start
            // once preparation ends.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                onVideoResume(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /**
     * 播放完成事件处理 播放下一个
     */
    @Override
    public void onAutoCompletion() {
        // Moves to the next item on completion. Only at the last item do the icon update and the
        // base completion run.
        if (playNext()) return;
        updateStartImage();
        super.onAutoCompletion();
    }

    public boolean playPrevious() {
        if (currentIndex > 0) {
            currentIndex--;
            NewsItemBean newsItemBean = playList.get(currentIndex);
            mSaveChangeViewTIme = 0;
            if (MediaType2.audio == mediaType) {
                setUp(playList, mCache, currentIndex, null, mMapHeadData, false);

                // Count and integral events are posted with 0 for audio switches only. The voice
                // path posts none.
                EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
                setItemTitle(newsItemBean);
                startPlayLogic();
            } else if (MediaType2.voice == mediaType) {
                reloadPlayList(playList, currentIndex);
                updateCommentMode();
            }
            return true;
        }
        return false;
    }

    public boolean playNext() {
        // At the last item it returns false and changes nothing. Otherwise it advances and, after
        // either path, calls onPlayedNext.
        if (currentIndex < playList.size() - 1) {
            currentIndex++;
            NewsItemBean newsItemBean = playList.get(currentIndex);
            mSaveChangeViewTIme = 0;
            if (MediaType2.audio == mediaType) {
                setUp(playList, mCache, currentIndex, null, mMapHeadData, false);

                EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
                setItemTitle(newsItemBean);
                startPlayLogic();
            } else if (MediaType2.voice == mediaType) {
                reloadPlayList(playList, currentIndex);
                updateCommentMode();
            }
            if (null != dataViewListener) {
                dataViewListener.onPlayedNext();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_audio_close) {
            closeAudio();
        } else if (id == R.id.iv_audio_next || id == R.id.iv_audio_load_next) {
            // The toast appears at the ends of the list. The listener then receives the item that
            // is current now, which is unchanged at the end.
            if (!playNext()) {
                ToastUtils.showShort("最后一首了");
            }
            if (null != playerClickListener) {
                playerClickListener.onNext(playList.get(currentIndex));
            }
            updateNavigationButtons();
        } else if (id == R.id.iv_audio_prev || id == R.id.iv_audio_forwoard) {
            if (!playPrevious()) {
                ToastUtils.showShort("第一首了");
            }
            if (null != playerClickListener) {
                // A previous-button click reports the now-current item through onError.
                playerClickListener.onError(playList.get(currentIndex));
            }
            updateNavigationButtons();
        } else if (id == R.id.tv_audio_title || id == R.id.audio_content_layout) {
            if (null != playerClickListener) {
                playerClickListener.onComplete(playList.get(currentIndex));
            }
        } else if (id == R.id.iv_audio_detail_list) {
            if (operateListener != null) {
                operateListener.showPopupWindow();
            }
        } else if (id == R.id.iv_audio_detail_comment || id == R.id.tv_audio_detail_comment) {
            if (operateListener != null && playList.size() > 0) {
                // MODE_NONE (voice) opens the original text and MODE_ACTIVE opens comment details.
                if (commentMode == MODE_NONE) {
                    operateListener.skipToOriginal(playList.get(currentIndex));
                } else {
                    operateListener.skipToCommentDetailActivity(playList.get(currentIndex));
                }
            }
        } else if (id == R.id.iv_audio_detail_share) {
            if (operateListener != null) {
                operateListener.openShareWindow(playList.get(currentIndex));
            }
        } else if (id == R.id.iv_audio_praise) {
            if (operateListener != null) {
                // The animation plays only when praising. addCancelPraise receives the selection
                // state as it was before the click.
                if (!v.isSelected()) {
                    LottieAnimationView praiseAnim = (LottieAnimationView) findViewById(R.id.audio_lottie_view);
                    praiseAnim.setVisibility(VISIBLE);
                    praiseAnim.playAnimation();
                }
                operateListener.addCancelPraise(playList.get(currentIndex), v.isSelected());
            }
        } else if (id == R.id.audio_back) {
            if (operateListener != null) {
                operateListener.closeView(R.id.audio_back);
            }
        } else if (id == R.id.iv_audio_play) {
            togglePlayPause();
        } else if (id == R.id.start) {
            // Voice mode handles the start button itself and returns before super.onClick. Audio
            // mode falls through to the base handling.
            if (MediaType2.voice == mediaType) {
                if (AudioStateHolder.getInstance().getState() == 1) {
                    AudioStateHolder.getInstance().pause();
                } else if (AudioStateHolder.getInstance().getState() == 2) {
                    AudioStateHolder.getInstance().resume();
                } else if (AudioStateHolder.getInstance().getState() == 3) {
                    reloadPlayList(playList, currentIndex);
                }
                return;
            }

        } else if (id == R.id.card || id == R.id.tv_audio_detail_title_name) {
            // The summary opens only outside voice mode.
            if (this.mediaType != MediaType2.voice) {
                summaryLayout.setVisibility(View.VISIBLE);
                topMaskView.setVisibility(View.GONE);
                coverControlGroup.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.ll_sumary ||
                id == R.id.tv_audio_summary ||
                id == R.id.tv_summary_title ||
                id == R.id.rl_summary ||
                id == R.id.tv_audio_detail_title) {
            toggleSummaryPanel();
        } else if (id == R.id.audio_more) {
            showControllerDelayed();
        }
        // Every id not returned from above also reaches the base click handling.
        super.onClick(v);
    }


    /***
     * 收起简介，显示封面控制区
     */
    public void toggleSummaryPanel() {
        // Only closes the panel, and only when it is open. onClick opens it.
        if (summaryLayout != null && summaryLayout.getVisibility() == View.VISIBLE && coverControlGroup != null) {
            summaryLayout.setVisibility(View.GONE);
            coverControlGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompletion() {
        // After releasing the network state, the base completion runs only when currentIndex is at
        // or past the list size.
        releaseNetWorkState();
        if (currentIndex < playList.size()) {
            return;
        }
        super.onCompletion();
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    /***
     * 更新进度与时间显示
     *
     * @param currentPosition 当前播放位置
     */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentPosition, int duration, boolean forceChange) {
        // The time label shows position and duration formatted by DateUtils2.formatTime and joined
        // with "/". The custom bar receives the same values.
        super.setProgressAndTime(progress, secProgress, currentPosition, duration, forceChange);
        if (time != null) {
            if (time.getVisibility() != VISIBLE) {
                time.setVisibility(VISIBLE);
            }
            time.setText(String.format("%s/%s", DateUtils2.formatTime(currentPosition), DateUtils2.formatTime(duration)));
        }
        if (progressSeekBar != null) {
            progressSeekBar.updateProgress(progress, secProgress, currentPosition, duration);
        }
    }

    @Override
    public void startPlayLogic() {
        // Statistics are reported for the current item after the base start.
        super.startPlayLogic();
        if (operateListener != null) {
            operateListener.statistics(playList.get(currentIndex));
        }
    }

    /**
     * Empty, so double taps do nothing.
     */
    @Override
    protected void touchDoubleUp(MotionEvent event) {
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // After the base handling, the flags are cleared so that swipes never change position,
        // volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void resolveNormalVideoShow(View oldView, ViewGroup parent, GSYVideoPlayer gsyVideoPlayer) {
        // Restores the current item's title and cover when returning from fullscreen.
        if (gsyVideoPlayer != null) {
            setItemTitle(playList.get(currentIndex));
        }
        super.resolveNormalVideoShow(oldView, parent, gsyVideoPlayer);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Any exception, including the cast to this class, makes this return null instead of a
        // player.
        try {
            GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
            if (gsyBaseVideoPlayer != null) {
                PdmiListAudioPlayer audioVideoPlayer = (PdmiListAudioPlayer) gsyBaseVideoPlayer;
                NewsItemBean newsItemBean = playList.get(currentIndex);
                if (!TextUtils.isEmpty(newsItemBean.getTitle()) && getTitleTextView() != null) {
                    audioVideoPlayer.mTitleTextView.setText(newsItemBean.getTitle());
                }
            }
            return gsyBaseVideoPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The manager gets the application context on every access, before it is returned.
        PdmiVideoManager.getInstance().initContext(getContext().getApplicationContext());
        return PdmiVideoManager.getInstance();
    }

    public void onCommentUpdated(CommentActionBean action) {
        // For the current item, the stored count only goes up, but the label always shows the new
        // total. For other items, only the stored count changes, and only when the total is higher.
        NewsItemBean current = playList.get(currentIndex);
        if (TextUtils.equals(action.getId(), current.getId())) {
            if (current.getCommentCount() < action.getCommentTotal()) {
                current.setCommentCount(action.getCommentTotal());
            }
            commentCountView.setText(StringUtils2.formatCountShort(action.getCommentTotal()));
            playList.set(currentIndex, current);
        } else {
            //更新全部
            for (int i = 0; i < playList.size(); i++) {
                // Other items only get the higher total stored, and nothing on screen changes for
                // them.
                NewsItemBean item = playList.get(i);
                if (TextUtils.equals(action.getId(), item.getId())) {
                    if (action.getCommentTotal() > item.getCommentCount()) {
                        item.setCommentCount(action.getCommentTotal());
                    }
                }
            }
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The fullscreen copy gets the same index and the same list object, so changes made in
        // either view are seen by both.
        super.cloneParams(from, to);
        PdmiListAudioPlayer sf = (PdmiListAudioPlayer) from;
        PdmiListAudioPlayer st = (PdmiListAudioPlayer) to;
        st.currentIndex = sf.currentIndex;
        st.playList = sf.playList;
    }

    /**
     * Called from the speech listener and closeAudio. onStart fires on speech resume and onPause
     * on speech pause.
     */
    public interface AudioStateListener {

        /**
         * 音频暂停时
         */
        void onPause();

        /**
         * 音频恢复时
         */
        void onStart();

        /**
         * 音频关闭时
         */
        void onClosed();

        /**
         * Called after each speech segment ends, whether it succeeded or failed.
         */
        void onSpeechCompleted();

        /**
         * Called when a speech segment begins.
         */
        void onSpeechBegin();

    }

    /**
     * 音频详情界面操作回调
     */
    public interface OperateAudioListener {
        /**
         * Receives 0 from closeAudio and R.id.audio_back from the back button.
         */
        void closeView(int viewId);

        /**
         * Called from loadCover on every item change.
         */
        void loadDetailData(NewsItemBean newsItemBean);

        /**
         * 分享弹窗打开
         */
        void openShareWindow(NewsItemBean newsItemBean);

        /**
         * Called when the comment button is tapped in MODE_ACTIVE.
         */
        void skipToCommentDetailActivity(NewsItemBean newsItemBean);

        /**
         * 跳转到原文详情
         */
        void skipToOriginal(NewsItemBean article);


        /**
         * 弹出列表弹窗
         */
        void showPopupWindow();

        /**
         * 游标改变
         *
         * @param index 索引
         */
        void positionChanged(int index);

        /**
         * 接口统计
         */
        void statistics(NewsItemBean newsItemBean);

        /**
         * @param isPraised 当前是否已点赞
         */
        void addCancelPraise(NewsItemBean newsItemBean, boolean isPraised);
    }

    /**
     * 播放切换监听
     */
    public interface DataViewListener {
        /**
         * 切换到下一首后回调
         */
        void onPlayedNext();

    }
}
