/*
 * Binds one row of a switchable video list. It sets up the row's PdmiVideoPlayer with the item's
 * cover, lazy video URL and duration, shows either article or media metadata, and sends taps on
 * comment, share, title, praise and the dimming overlay to the adapter. Player events go to the
 * adapter's listener, which decides which position plays next: within 5000 of the end, prepared,
 * start-icon tap, auto-completion and fullscreen changes. The adapter owns the shared state: the
 * selected position, which decides whether the overlay shows, and an auto-play flag that row 0
 * uses up once on its first pre-draw. release() pauses the last bound player and releases the
 * global player managers.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VideoSwitchAdapter;
import com.solmelio.gansu.core.utils.VideoPlayerHolder;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Binds one row of the switchable video list. videoPlayer is reassigned on every bindData call, so
 * release() acts on the player of the row bound last.
 */
public class VideoSwitchListHolder extends BaseAdapterHolder<VideoSwitchAdapter, BaseViewHolder2, NewsItemBean> {

    PdmiVideoPlayer videoPlayer;

    public VideoSwitchListHolder(VideoSwitchAdapter adapter) {
        super(adapter);
    }

    /**
     * 设置是否已点赞
     */
    private void setPraiseStatus(Context context, TextView praise, NewsItemBean bean) {
        // The drawable and count come from ArticleBean for articles and from MediaBean for
        // subscribe items. An isPraise of 1 selects the red colour and filled icon; any other
        // value selects the grey pair.
        Drawable drawable = null;
        if (bean.isArticle()) {
            if (bean.getArticleBean().getIsPraise() == 1) {
                praise.setTextColor(context.getResources().getColor(R.color.color_red));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                praise.setTextColor(context.getResources().getColor(R.color.color_66));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
            // A praise count of 0 shows the R.string.praise label instead of a number. Any other
            // count, such as 1200, goes through formatCountShort.
            praise.setText(bean.getArticleBean().getPraiseCount() == 0 ? context.getResources().getString(R.string.praise) :
                    StringUtils2.formatCountShort(bean.getArticleBean().getPraiseCount()));
        } else if (bean.isSubscribe()) {
            if (bean.getMediaBean().getIsPraise() == 1) {
                praise.setTextColor(context.getResources().getColor(R.color.color_red));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                praise.setTextColor(context.getResources().getColor(R.color.color_66));
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
            praise.setText(bean.getMediaBean().getPraiseCount() == 0 ? context.getResources().getString(R.string.praise) :
                    StringUtils2.formatCountShort(bean.getMediaBean().getPraiseCount()));
        }
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have empty bounds and not show. Its minimum size is used here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        praise.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置视频播放监听及全屏监听
     *
     * @param position
     */
    final void setVideoPlayerInfo(int position) {
        // Acts on the field, which holds the player from the most recent bindData.
        setVideoPlayerInfo(videoPlayer, position);
    }

    /**
     * All three listeners capture the given position, so every event reports the row the listeners
     * were installed for, not the row bound last.
     */
    private void setVideoPlayerInfo(PdmiVideoPlayer videoPlayer, int position) {
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Fires on every progress tick, so the listener gets repeated calls. For example,
                // duration 60000 and currentPosition 55500 leave 4500, which calls
                // onNearEnd(position, true). currentPosition 54000 leaves 6000, which calls
                // onNotNearEnd().
                if (duration - currentPosition <= 5000) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onNearEnd(position, true);
                    }
                } else {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onNotNearEnd();
                    }
                }
            }
        });
        videoPlayer.setFullscreenListener(new PdmiVideoPlayer.FullscreenListener() {
            @Override
            public void onFullscreenChanged(boolean isFull) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFullscreenChanged(isFull);
                }
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {
            }

            @Override
            public void onPrepared(String s, Object... objects) {
                // Tells the adapter's listener that this row's video has finished preparing.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoPrepared(position);
                }
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {
                // Tapping the start icon asks the listener to make this row the current one, not
                // to play it in place.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().switchToPosition(position, true);
                }
            }

            @Override
            public void onClickStartError(String s, Object... objects) {
            }

            @Override
            public void onClickStop(String s, Object... objects) {
            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {
            }

            @Override
            public void onClickResume(String s, Object... objects) {
            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {
            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                // Auto-completion asks for the next row. The listener gets position + 1 even from
                // the last row, so any range check has to happen there.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().switchToPosition(position + 1, true);
                }
            }

            @Override
            public void onComplete(String s, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                // Only leaving fullscreen is forwarded here. Entering and toggling are reported
                // through the FullscreenListener above.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onQuitFullscreen();
                }
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {
            }

            @Override
            public void onPlayError(String s, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {
            }
        });
    }

    /**
     * 释放播放器
     */
    public void release() {
        // Does nothing until bindData has run at least once. After that it pauses the current
        // player, puts back the manager's saved listener, then stops and releases playback through
        // PdmiVideoManager, GSYVideoManager and VideoPlayerHolder in that order.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            // Makes the saved lastListener the manager's active listener again, then clears the
            // saved slot so it is not restored twice.
            videoPlayer.getGSYVideoManager().setListener(videoPlayer.getGSYVideoManager().lastListener());
            videoPlayer.getGSYVideoManager().setLastListener(null);
            PdmiVideoManager.stopCurrent();
            // The fully qualified name calls GSYVideoPlayer's own manager, which is separate from
            // PdmiVideoManager above.
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            VideoPlayerHolder.releaseCurrentPlayer();
        }
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        View unSelectBg = holder.getView(R.id.un_select_bg);
        FrameLayout container = (FrameLayout) holder.getView(R.id.container);

        // The overlay is visible only on unselected rows (see the end of bindData), so tapping it
        // asks the listener to switch to this row.
        unSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().switchToPosition(position, true);
                }
            }
        });

        videoPlayer = (PdmiVideoPlayer) holder.getView(R.id.video_view);
        // The field is overwritten by every later bind. The callbacks below capture this final
        // local so they act on this row's player.
        final PdmiVideoPlayer rowPlayer = videoPlayer;
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.color_bg_ff_262628);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(bean.getContentId());
        videoPlayer.setContentType(bean.getContentType());
        videoPlayer.setShowSmall(false);
        videoPlayer.setDetailed(false);
        videoPlayer.setNetworkBgStatus(View.GONE);
        videoPlayer.setPlayTag(bean.getId());
        videoPlayer.setTag(bean.getId());

        // Auto-play applies only to row 0 while the adapter flag is set. Waiting for the first
        // pre-draw means the container has been laid out before the texture view is attached.
        if (getAdapter().isAutoPlay() && position == 0) {
            container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first, so this body runs on one pre-draw only.
                    container.getViewTreeObserver().removeOnPreDrawListener(this);
                    //控件树系统的一次屏幕刷新，触发以下方法
                    if (rowPlayer != null && getAdapter().isAutoPlay()) {
                        // The flag is checked again and cleared here, so a rebind of row 0 or a
                        // later pre-draw does not start playback a second time.
                        getAdapter().setAutoPlay(false);

                        VideoPlayerHolder.resumePlayer(rowPlayer);
                        rowPlayer.attachTextureView();
                        // Posting defers the start until after the current message, once the
                        // texture view attached above is in place.
                        rowPlayer.post(new Runnable() {
                            @Override
                            public void run() {
                                // In either of states 5 or 2, playback resumes from the saved
                                // progress. Any other state starts through startPlayLogic.
                                if (rowPlayer.getCurrentState() == 5 || rowPlayer.getCurrentState() == 2) {
                                    // 设置保存的进度以继续播放
                                    rowPlayer.getCurrentPlayer().onVideoResume(false);
                                } else {
                                    rowPlayer.startPlayLogic();
                                }
                                // Installs the listeners on rowPlayer with the captured position,
                                // because the field may by now point to another row's player.
                                setVideoPlayerInfo(rowPlayer, position);
                                if (getAdapter().getListener() != null) {
                                    getAdapter().getListener().onAutoPlayStarted();
                                }
                            }
                        });

                    }
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        }

        // Articles use the small cover getMCoverImg_s and ArticleBean's URL and duration. Every
        // other item uses MediaBean's values. A duration of 0 hides the total-time label instead
        // of showing a zero time.
        if (bean.isArticle()) {
            videoPlayer.loadRoundCover(bean.getArticleBean().getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
            videoPlayer.setUpLazy(bean.getArticleBean().getMoVideoPath(), true, null, null, null);
            if (bean.getArticleBean().getDuration() != 0) {
                videoPlayer.getTvTotalTime().setText(DateUtils2.formatDurationText(bean.getArticleBean().getDuration()));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
        } else {

            videoPlayer.loadRoundCover(bean.getMediaBean().getCoverImg(), R.drawable.vc_image_loading_16_9);
            videoPlayer.setUpLazy(bean.getMediaBean().getMoVideoPath(), true, null, null, null);
            if (bean.getMediaBean().getDuration() != 0) {
                videoPlayer.getTvTotalTime().setText(DateUtils2.formatDurationText(bean.getMediaBean().getDuration()));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
        }
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses rowPlayer, not the field, so fullscreen opens this row's player even after
                // other rows have been bound.
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        // 关闭手势滑动快进
        videoPlayer.setIsTouchWiget(false);
        // At this point the field was just set to this row's player, so it is the same player as
        // rowPlayer.
        setVideoPlayerInfo(position);
        TextView commentCount = (TextView) holder.getView(R.id.video_comment);
        // A comment count of 0 shows the R.string.audio_detail_comment label. Any other count is
        // formatted short.
        commentCount.setText(bean.getCommentCount() == 0 ? holder.getActivity().getResources().getString(R.string.audio_detail_comment) :
                StringUtils2.formatCountShort(bean.getCommentCount()));
        commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        ImageView share = (ImageView) holder.getView(R.id.video_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        // Articles show the publish-time layout with an optional tally. Every item that is not an
        // article shows the media layout with the follow button and head image from getMediaBean.
        if (bean.isArticle()) {
            // Articles show the video layout with the publish time in news_public_time. The tally
            // view is shown only when getTally() is not empty.
            holder.getView(R.id.news_video_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.news_media_layout).setVisibility(View.GONE);
            holder.getView(R.id.news_public_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.time).setVisibility(View.GONE);
            holder.setTextOrHide(R.id.news_public_time, DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(), false));

            if (!TextUtils.isEmpty(bean.getTally())) {
                holder.getView(R.id.news_tally).setVisibility(View.VISIBLE);
                holder.setTextOrHide(R.id.news_tally, bean.getTally());
            } else {
                holder.getView(R.id.news_tally).setVisibility(View.GONE);
            }

        } else {
            holder.getView(R.id.news_video_layout).setVisibility(View.GONE);
            holder.getView(R.id.news_media_layout).setVisibility(View.VISIBLE);

            FollowButton subscribe = (FollowButton) holder.getView(R.id.follow_btn);
            subscribe.setFollowed(bean.getMediaBean().getIsSubScribe() == 1);
            // The view-click listener is told first. Then, if a user ID is present, the local
            // isSubScribe flips between 1 and 0 and the button is redrawn at once, so 1 becomes 0
            // and the button shows unfollowed. Without a login the bean and the button stay
            // unchanged.
            subscribe.setOnClickListener(v -> {
                ((VideoSwitchAdapter) getAdapter()).getViewClickListener().itemViewClick(getAdapter(), v, position);
                boolean isLogin = UserManager.getInstance().isUserIdPresent();
                if (isLogin) {
                    if (bean.getMediaBean().getIsSubScribe() == 1) {
                        bean.getMediaBean().setIsSubScribe(0);
                    } else {
                        bean.getMediaBean().setIsSubScribe(1);
                    }
                    subscribe.setFollowed(bean.getMediaBean().getIsSubScribe() == 1);
                }

            });
            // Media rows show the publish time in the time view instead of news_public_time.
            holder.getView(R.id.news_public_time).setVisibility(View.GONE);
            holder.getView(R.id.time).setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.time, DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(), false));
            holder.loadImageSized(3, R.id.head_img, bean.getMediaBean().getMediaHeadImg(), R.drawable.ic_circle_replace);
        }

        TextView title = (TextView) holder.getView(R.id.news_title);
        title.setText(bean.getTitle());

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        TextView praise = (TextView) holder.getView(R.id.video_praise);
        setPraiseStatus(holder.getContext(), praise, bean);
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        // Only the adapter's selected row hides the overlay. Every other row shows it, which makes
        // the row tappable to switch.
        if (getAdapter().getSelectedPosition() == position) {
            unSelectBg.setVisibility(View.GONE);
        } else {
            unSelectBg.setVisibility(View.VISIBLE);
        }

        // Runs after setPraiseStatus and overrides visibility. Articles show praise only when
        // openPraise is 1 and comments only when isComment is 1. Media rows always show praise,
        // and show comments when isComment is 1.
        if (bean.isArticle()) {
            praise.setVisibility(bean.getArticleBean().getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
            commentCount.setVisibility(bean.getArticleBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
        } else {
            praise.setVisibility(View.VISIBLE);
            commentCount.setVisibility(bean.getMediaBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
