/*
 * Binds one item of a vertical short-video list. It sets up a PdmiVerticalPlayer for the item's
 * video. For content type 18 it shows live-stream panels chosen from cast-state and state codes,
 * and for paid items from another site it shows a blocking overlay. bindData stores the player,
 * the overlay play button and the media id in fields, and the public update methods compare an
 * incoming position id against that id so only the matching holder refreshes its counters, follow
 * button or network prompt. Player callbacks show or hide the play button and progress bar as
 * playback starts, stops or fails.
 */
package com.solmelio.gansu.core.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ShortVideoAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.LiveShareLayout;
import com.solmelio.gansu.core.widget.comment.CommentBottomSheet;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

/**
 * 竖屏播放视频
 */
public class MediaVerticalVideoHolder extends BaseItemHolder<ShortVideoAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Assigned in bindData and null before the first bind; only setVideoNetStatus checks for null,
     * so the other update methods must be called after bindData.
     */
    private PdmiVerticalPlayer videoPlayer;
    /**
     * Overlay play button whose click notifies the adapter listener and then clicks the player's
     * start button, so performClick on it is used throughout as the play/pause toggle.
     */
    private ImageView videoBtn;
    private NewsItemBean itemBean;
    /**
     * At most one comment sheet is kept; gotoCommentDetail dismisses the previous one before
     * creating another.
     */
    private CommentBottomSheet mCommentPop;
    /**
     * Media id of the bound item, the key the update methods match against; bindData returns
     * before setting it for type 18 items that are not new data, so it then keeps the value from
     * the previous bind.
     */
    private String mPositionId;

    public MediaVerticalVideoHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Does nothing when the item has no media bean. The sheet's dismiss listener receives the
     * number of comments added, which is added to the stored count and pushed to the player.
     */
    private void gotoCommentDetail(CommonViewHolder holder) {
        MediaBean mediaBean = itemBean.getMediaBean();
        if (mediaBean != null) {
            if (mCommentPop != null) {
                mCommentPop.dismiss();
                mCommentPop = null;
            }
            mCommentPop = CommentBottomSheet.newInstance(mediaBean.getId(), mediaBean.getIsComment(), mediaBean.getIsShield(), pageInfoBean(mediaBean));
            mCommentPop.setDismissListener(count -> {
                // Example: a stored count of 10 and a dismiss count of 2 leave 12 on the media
                // bean and on the player.
                mediaBean.setCommentCount(mediaBean.getCommentCount() + count);
                videoPlayer.setCommentCount(mediaBean.getCommentCount());
            });
            mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());
        }
    }

    /**
     * A null media bean yields an empty PageInfoBean rather than null, so the comment sheet always
     * receives an object.
     */
    private PageInfoBean pageInfoBean(MediaBean mediaBean) {
        PageInfoBean infoBean = new PageInfoBean();
        if (mediaBean != null) {
            infoBean.setContentType(mediaBean.getContentType());
            infoBean.setContentId(mediaBean.getId());
            infoBean.setTitle(mediaBean.getTitle());
            infoBean.setUrl(mediaBean.getUrl());
            infoBean.setPubTime(mediaBean.getPublishTime());
            infoBean.setMediaId(mediaBean.getMediaId());
            infoBean.setChannelId(mediaBean.getChannelId());
        }
        return infoBean;
    }

    public void changeFollowState(boolean followState, String positionId) {
        // TextUtils.equals also treats two null ids as a match.
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.updateFollowButton(followState);
        }
    }

    /**
     * The arguments reach updatePraise in the order type, count, which differs from this method's
     * parameter order.
     */
    public void changePraise(String positionId, int count, int type) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.updatePraise(type, count);
        }
    }

    /**
     * As in changePraise, count and type go to the player only for the matching position id.
     */
    public void initComment(String positionId, int count, int type) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.updateCommentCount(count, type);
        }
    }

    public void initShare(int shareCount, String positionId) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.setShareCount(shareCount);
        }
    }

    public void resetMediaData(NewsItemBean newsItemBean) {
        itemBean = newsItemBean;
        if (newsItemBean.getMediaBean() != null && videoPlayer != null) {
            videoPlayer.setMediaData(newsItemBean.getMediaBean());
        }
    }

    /**
     * Returns early for an unbound holder or an empty or non-matching id. "WIFI" hides the
     * data-usage prompt, "MOBILE" stops playback and shows it, and any other value changes
     * nothing.
     */
    public void setVideoNetStatus(String positionId, String netType) {
        if (videoPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(positionId) || !TextUtils.equals(positionId, mPositionId)) {
            return;
        }
        if (TextUtils.equals(netType, "WIFI")) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        } else if (TextUtils.equals(netType, "MOBILE")) {
            // The playing check reads the shared PdmiVideoManager instance, not a per-holder flag.
            if (PdmiVideoManager.getInstance().isPlaying()) {
                // In fullscreen the visible controls belong to a separate full-window player, so
                // its start button is clicked instead of videoBtn; nothing is clicked if that
                // player is null.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoControlView controlPlayer = videoPlayer.getFullWindowPlayer();
                    if (controlPlayer != null) {
                        controlPlayer.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                } else {
                    videoBtn.performClick();
                    videoPlayer.startProgressTimer();
                }

            }
            //显示流量播放提示框
            videoPlayer.setNetworkBgStatus(View.VISIBLE);
            // Hiding videoBtn leaves the prompt as the only way to resume.
            videoBtn.setVisibility(View.GONE);
        }

    }

    public void showUI() {
        videoPlayer.setBottomContentVisibility(View.VISIBLE);
    }

    /**
     * Requires API 21 (Lollipop).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        // The player is fetched, shown and tagged before the type 18 early return, so even a
        // skipped live item leaves a visible player with this item's play tag.
        itemBean = data;
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setPlayTag(data.getId());
        if (data.getContentType() == 18 && !data.getMediaBean().isNewData()) {
            return;
        }
        // The media bean is dereferenced below without a null check, so every item bound here must
        // carry one.
        MediaBean mMediaBean = data.getMediaBean();

        videoBtn = holder.getView(R.id.item_videoBtn);
        mPositionId = mMediaBean.getId();

        // Holders are recycled, so every live panel is first reset to hidden and the share button
        // to visible; the branches below turn on only what their case needs.
        holder.setViewVisibility(R.id.live_announce, View.GONE);
        holder.setViewVisibility(R.id.live_finish, View.GONE);
        holder.setViewVisibility(R.id.live_layout_top, View.GONE);
        holder.setViewVisibility(R.id.live_offlive, View.GONE);
        holder.setViewVisibility(R.id.live_share, View.VISIBLE);

        if (data.getContentType() == 18 && data.getMediaBean().isNewData()) {
            // For cast state 4 the player is hidden and the announce panel is filled instead. Its
            // share layout gets a detail built from the media's title, URL and head image.
            if (data.getMediaBean().getCastState() == 4) {
                //即将开播
                videoPlayer.setVisibility(View.GONE);
                holder.setViewVisibility(R.id.live_announce, View.VISIBLE);
                holder.setViewVisibility(R.id.live_layout_top, View.VISIBLE);
                if (TextUtils.isEmpty(data.getMediaBean().getMediaHeadImg())) {
                    holder.setBackgroundDrawable(R.id.iv_media_logo, R.drawable.ic_circle_replace);
                } else {
                    ImageLoader2.loadImage(3, AppContext.getContext(), holder.getImageView(R.id.iv_media_logo), data.getMediaBean().getMediaHeadImg());
                }
                holder.setTextOrHide(R.id.tv_media_name, data.getMediaBean().getMediaName());
                holder.setTextOrHide(R.id.tv_live_title, data.getMediaBean().getTitle());
                holder.setTextOrHide(R.id.tv_start_time, data.getMediaBean().getStartTime());
                holder.getTextView(R.id.tv_live_intro).setText(data.getMediaBean().getNotice());
                ImageLoader2.loadCroppedImage(AppContext.getContext(), data.getMediaBean().getCoverImg(), holder.getImageView(R.id.iv_blur_bg), 60, 2);

                LiveShareLayout shareLayout = holder.getView(R.id.ll_share_layout);
                AlLiveDetailResponse detail = new AlLiveDetailResponse();
                detail.setTitle(mMediaBean.getTitle());
                detail.setShareUrl(mMediaBean.getUrl());
                detail.setMediaLogo(mMediaBean.getMediaHeadImg());
                shareLayout.setLiveDetail(detail);

            }

            //直播已结束,无回放视频
            if ((mMediaBean.getCastState() == 2 || mMediaBean.getCastState() == 5) && TextUtils.isEmpty(mMediaBean.getRecordUrl())) {
                //已结束
                holder.setViewVisibility(R.id.live_finish, View.VISIBLE);
                holder.setViewVisibility(R.id.live_layout_top, View.VISIBLE);
                if (TextUtils.isEmpty(data.getMediaBean().getMediaHeadImg())) {
                    holder.setBackgroundDrawable(R.id.iv_media_logo_finish, R.drawable.ic_circle_replace);
                } else {
                    ImageLoader2.loadImage(3, AppContext.getContext(), holder.getImageView(R.id.iv_media_logo_finish), data.getMediaBean().getMediaHeadImg());
                }
                holder.setTextOrHide(R.id.tv_media_name_finish, mMediaBean.getMediaName());
                ImageLoader2.loadCroppedImage(AppContext.getContext(), mMediaBean.getCoverImg(), holder.getImageView(R.id.iv_blur_bg_finish), 60, 2);
                holder.getImageView(R.id.iv_media_logo_finish).setOnClickListener(v1 -> {
                    NavigationUtils.openMediaById(mMediaBean.getMediaId());
                });
            }

            //已下播
            if (mMediaBean.getState() == 4) {
                ImageLoader2.loadCroppedImage(AppContext.getContext(), mMediaBean.getCoverImg(), holder.getImageView(R.id.iv_blur_bg_offlive), 60, 2);
                holder.setViewVisibility(R.id.live_announce, View.GONE);
                holder.setViewVisibility(R.id.live_finish, View.GONE);
                holder.setViewVisibility(R.id.live_layout_top, View.VISIBLE);
                holder.setViewVisibility(R.id.live_offlive, View.VISIBLE);
                holder.setViewVisibility(R.id.live_share, View.GONE);
            }

            // Both listeners capture the adapter position from this bind and are skipped when the
            // adapter has no listener.
            holder.getView(R.id.live_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onBackClick(position);
                    }
                }
            });

            holder.getView(R.id.live_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onShareClick(position);
                    }
                }
            });

        }


        FrameLayout baseLayout = (FrameLayout) holder.getView(R.id.base_layout);
        // The overlay appears only when payAmount is above zero and the item is not from the same
        // original site. For example, a payAmount of 0 always hides it.
        if (data.getPayAmount() > 0 && !data.fromSameOriginalSite()) {
            //使用其他app付费 跳转外部app
            baseLayout.setVisibility(View.VISIBLE);
            //屏蔽点击事件
            baseLayout.setOnClickListener(v -> {

            });
            // Closing the overlay finishes the whole host activity, not just the overlay.
            holder.getView(R.id.ic_other_close).setOnClickListener(v -> holder.getActivity().finish());

            OtherSiteResult result = data.getResult();
            if (result != null) {
                ImageView logoView = holder.getView(R.id.other_app_logo);

                holder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                holder.setViewVisibility(R.id.other_app_name, View.VISIBLE);
                ImageLoader2.clearImage(holder.getContext(), logoView);
                // The logo is loaded as a Bitmap into a custom target. On success it is passed
                // with the download URL through BitmapTransformer and shown only if the result is
                // non-null; load failure and clearing leave the view untouched.
                ImageLoader2.loadImageAsClass(Bitmap.class, 1, holder.getContext(), result.getLogo(),
                        new CustomViewTarget<ImageView, Bitmap>(logoView) {
                            @Override
                            protected void onResourceCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap target = BitmapTransformer.transform(holder.getContext(), result.getDownloadUrl(), resource);
                                if (target != null) {
                                    logoView.setImageBitmap(target);
                                }
                            }
                        });

                // A long press opens the download URL with ACTION_VIEW and consumes the event only
                // when a URL exists; otherwise it returns false.
                logoView.setOnLongClickListener(v -> {
                    if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                        Uri uri = Uri.parse(result.getDownloadUrl());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        holder.getActivity().startActivity(intent);
                        return true;
                    }
                    return false;
                });


                holder.getTextView(R.id.other_app_name).setText(result.getName());
            } else {
                // With no site result the logo and name views are hidden, so a recycled view does
                // not show the previous item's app.
                holder.setViewVisibility(R.id.other_app_logo, View.GONE);
                holder.setViewVisibility(R.id.other_app_name, View.GONE);
            }


        } else {
            baseLayout.setVisibility(View.GONE);
        }

        // The player loops the video, and a source is set only for a non-empty video path; with an
        // empty path no URL is given to the player.
        videoPlayer.setItemId(data.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setMediaData(mMediaBean);
        if (!TextUtils.isEmpty(data.getMoVideoPath())) {
            videoPlayer.setUpLazy(data.getMoVideoPath(), false, null, null, null);
        }

        videoPlayer.setTag(data);
        videoPlayer.setDetailed(false);
        videoPlayer.loadCover(mMediaBean.getCoverImg_s(), R.drawable.vc_image_loading_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        // Most actions forward to the adapter listener with the bound position and are ignored
        // when no listener is set; comment and tap actions are handled here.
        videoPlayer.setViewClickActionInterface(new PdmiVerticalPlayer.ViewClickAction() {
            @Override
            public void mediaClick(View view) {
                // If a video is playing, the toggle click comes before the listener receives the
                // current playback position.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.performClick();
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(position);
                }
            }

            @Override
            public void commentClick(View view) {
                gotoCommentDetail(holder);
            }

            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(position);
                }
            }

            @Override
            public void praiseClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(position);
                }
            }

            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(position);
                }
            }


            @Override
            public void oneClick() {
                videoBtn.performClick();

            }

            @Override
            public void afterReleaseStopTracking(long progress) {
                if (progress > 0 && getAdapter().getListener() != null) {
                    getAdapter().getListener().onSeekStop(progress, position);
                }
                videoBtn.performClick();
            }
        });

        // The listener receives the item id and player before the start button is clicked.
        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((ShortVideoAdapter) getAdapter()).getListener() != null) {
                    ((ShortVideoAdapter) getAdapter()).getListener().onPlayClick(data.getId(), videoPlayer);
                }

                videoPlayer.getStartButton().performClick();
            }
        });

        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // Callbacks keep videoBtn and the progress bar in step with playback. Both are hidden on
        // prepare and resume and shown on stop, start error and completion, while a play error
        // shows only the button.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtils.log(hashCode() + "onStartPrepared: ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtils.log(hashCode() + "onPrepared: ");
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickStartIcon: ");
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setVisibility(View.VISIBLE);
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoBtn.setVisibility(View.GONE);
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtils.log(hashCode() + "onClickStartError: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtils.log(hashCode() + "onClickStop: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickResume: ");
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                LogUtils.log(hashCode() + "onAutoComplete: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                LogUtils.log(hashCode() + "onPlayError: ");
                videoBtn.setVisibility(View.VISIBLE);
            }
        });
    }


}
