/*
 * Binds one news item to a full-screen vertical video page. It may show a paid-content overlay for
 * content from another site, sets up the player and its cover, and wires the overlay play button.
 * Most user actions are passed to the adapter's listener along with the bound position. The
 * playback callbacks keep the play button and progress bar in step with the play state. bindData
 * sets videoBtn, videoPlayer and mPositionId; the public update methods read those fields and act
 * only when the id they are given equals the bound item's id.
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
import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ShortVideoAdapter;
import com.solmelio.gansu.core.widget.comment.CommentBottomSheet2;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

public class NormalVerticalVideoHolder extends BaseAdapterHolder<ShortVideoAdapter, BaseViewHolder2, NewsItemBean> {

    /**
     * At most one comment sheet is kept; gotoCommentDetail dismisses and drops the previous one
     * before creating the next.
     */
    private CommentBottomSheet2 mCommentPop;
    /**
     * 视频播放器控件
     */
    private PdmiVerticalPlayer videoPlayer;

    private ImageView videoBtn;

    /**
     * Id of the currently bound item, set in bindData. Each update method compares the id it
     * receives against this value, so updates meant for another item are ignored.
     */
    private String mPositionId;

    public NormalVerticalVideoHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Builds a new comment sheet from the article's id, its comment and shield flags, and page
     * info. The count listener adds the count reported by the sheet to the article's stored
     * comment count. For example, a stored count of 10 and a reported count of 3 show 13 on the
     * player.
     */
    private void gotoCommentDetail(NewsArticleBean item, BaseViewHolder2 holder) {
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = CommentBottomSheet2.newInstance(item.getId(),
                item.getIsComment(), item.getIsShield(), pageInfoBean(item));
        //评论数量
        //点击弹出评论的时候才去初始化评论数量
        mCommentPop.setCommentCountListener(count -> {
            int currentCount = item.getCommentCount() + count;
            videoPlayer.setCommentCount(currentCount);
        });
        mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());

    }

    /**
     * Copies six article fields into a new PageInfoBean; a null item yields an empty bean, not
     * null.
     */
    private PageInfoBean pageInfoBean(NewsArticleBean item) {
        PageInfoBean bean = new PageInfoBean();
        if (item != null) {
            bean.setContentType(item.getContentType());
            bean.setContentId(item.getId());
            bean.setTitle(item.getTitle());
            bean.setUrl(item.getUrl());
            bean.setPubTime(item.getPublishTime());
            bean.setChannelId(item.getChannelId());
        }
        return bean;
    }

    /**
     * The player call takes position first and count second, the reverse of initComment's player
     * call.
     */
    public void changePraise(String id, int count, int position) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.updatePraise(position,count);
        }
    }

    public void initComment(String id, int commentCount, int position) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.updateCommentCount(commentCount,position);
        }
    }

    public void initShare(int count, String positionId) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.setShareCount(count);
        }
    }

    /**
     * Returns early if no player is bound, the id is empty, or the id belongs to another item.
     * "WIFI" hides the network background. "MOBILE" first clicks the start button through the same
     * path a user would, but only when the shared video manager reports playing. In fullscreen it
     * clicks the full window's start button, otherwise videoBtn; either way the progress timer is
     * restarted. It then shows the network background and hides videoBtn. Any other netType
     * changes nothing.
     */
    public void setVideoNetStatus(String id, String netType) {
        if(videoPlayer == null){
            return;
        }
        if(TextUtils.isEmpty(id)){
            return;
        }
        if(!TextUtils.equals(id,mPositionId)){
            return;
        }
        if(TextUtils.equals(netType,"WIFI")){
            videoPlayer.setNetworkBgStatus(View.GONE);
        }else if(TextUtils.equals(netType,"MOBILE")){
            if (PdmiVideoManager.getInstance().isPlaying()){
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoControlView fullControl = videoPlayer.getFullWindowPlayer();
                    if (fullControl != null) {
                        fullControl.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                } else {
                    // videoBtn's click listener also reports onPlayClick to the adapter listener
                    // before clicking the player's start button.
                    videoBtn.performClick();
                    videoPlayer.startProgressTimer();
                }
            }
            videoPlayer.setNetworkBgStatus(View.VISIBLE);
            videoBtn.setVisibility(View.GONE);
        }
    }

    public void showUI() {
        videoPlayer.setControlVisibility(View.VISIBLE);
    }

    /**
     * Assigns the holder fields first, because the listeners and callbacks created below read them
     * when they fire later.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        videoBtn = holder.getView(R.id.item_videoBtn);
        mPositionId = bean.getId();
        FrameLayout baseLayout = holder.getView(R.id.base_layout);
        // The overlay is shown only when the pay amount is above zero and the item is not from the
        // same original site. Its empty click listener absorbs taps so they don't reach the player
        // underneath, and the close icon finishes the whole activity.
        if (bean.getPayAmount() > 0 && !bean.fromSameOriginalSite()) {
            baseLayout.setVisibility(View.VISIBLE);
            baseLayout.setOnClickListener(view ->{});
            holder.getView(R.id.ic_other_close).setOnClickListener((v)->{
                holder.getActivity().finish();
            });
            OtherSiteResult result = bean.getResult();
            if (result != null) {
                ImageView logoView = holder.getView(R.id.other_app_logo);
                holder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                holder.setViewVisibility(R.id.other_app_name, View.VISIBLE);
                // Clears the logo before loading because the view may be recycled. The empty
                // failure and cleared handlers leave it blank if loading fails.
                ImageLoader2.clearImage(holder.getContext(), logoView);
                ImageLoader2.loadImageAsClass(Bitmap.class,1, holder.getContext(), result.getLogo(), new CustomViewTarget<ImageView, Bitmap>(logoView) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The loaded logo is passed through BitmapTransformer together with the
                        // download URL. If the transform returns null, the cleared logo stays
                        // empty.
                        Bitmap bitmap = BitmapTransformer.transform(holder.getContext(), result.getDownloadUrl(), resource);
                        if (bitmap != null) {
                            logoView.setImageBitmap(bitmap);
                        }

                    }
                });


                // A long press opens the download URL with an ACTION_VIEW intent. It returns false
                // when the URL is empty, so the press is not consumed.
                logoView.setOnLongClickListener(view -> {
                    if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                        Uri uri = Uri.parse(result.getDownloadUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);

                        holder.getActivity().startActivity(intent);
                        return true;
                    }
                    return false;
                });
                holder.getTextView(R.id.other_app_name).setText(result.getName());
            } else {
                // Without a result, the logo and app name are hidden while the overlay itself
                // stays visible.
                holder.setViewVisibility(R.id.other_app_logo, View.GONE);
                holder.setViewVisibility(R.id.other_app_name, View.GONE);
            }
        } else {
            baseLayout.setVisibility(View.GONE);
        }

        // The item id serves as both the item id and the play tag. The bean is also stored as the
        // view tag, and the video path is registered lazily with looping on.
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setItemId(bean.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(bean.getId());
        videoPlayer.setUpLazy(bean.getMoVideoPath(), true, null, null, null);
        videoPlayer.setTag(bean);
        videoPlayer.setDetailed(false);
        videoPlayer.setNewsItem(bean);

        String coverImg;
        // Subscription items take the cover from the media bean, others from the article bean; the
        // chosen bean is dereferenced without a null check.
        if (bean.isSubscribe()) {
            coverImg = bean.getMediaBean().getCoverImg_s();
        } else {
            coverImg = bean.getArticleBean().getCoverImg_s();
        }
        videoPlayer.loadCover(coverImg, R.drawable.vc_image_loading_9_16);

        // INVISIBLE hides the title but keeps its layout space.
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        videoPlayer.setViewClickActionInterface(new PdmiVerticalPlayer.ViewClickAction() {
            @Override
            public void afterReleaseStopTracking(long time) {
                //seekBar afterStopTrackingTouch
                if (time > 0 && getAdapter().getListener() != null) {
                    getAdapter().getListener().onSeekStop(time, position);
                }
                videoBtn.performClick();
            }

            @Override
            public void backClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(position);
                }
            }

            @Override
            public void commentClick(View v) {
                // Comments always open for the item's article bean, whichever cover source was
                // used.
                gotoCommentDetail(bean.getArticleBean(), holder);
            }

            @Override
            public void followClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(position);
                }
            }

            @Override
            public void mediaClick(View v) {
                if (getAdapter().getListener() != null) {
                    // Passes along the current playback position read from the player's video
                    // manager.
                    getAdapter().getListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void oneClick() {
                // A single tap goes through videoBtn, so it triggers the same listener
                // notification and start-button click as tapping the play button.
                videoBtn.performClick();
            }

            @Override
            public void praiseClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(position);
                }
            }

            @Override
            public void shareClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(position);
                }
            }
        });
        // The listener is told about play, with the player, before the start button is clicked.
        videoBtn.setOnClickListener(view -> {
            if (getAdapter().getListener() != null) {
                getAdapter().getListener().onPlayClick(bean.getId(), videoPlayer);
            }
            videoPlayer.getStartButton().performClick();
        });

        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);


        //视频回调
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            //            视频准备完成
            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onPrepared: ");
                // The play button and progress bar share one rule across these callbacks: both are
                // hidden while playing and shown after a stop, a start error, or completion.
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtils.debug(hashCode() + "onStartPrepared: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onClickResume: ");
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            // 暂停播放
            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtils.debug(hashCode() + "onClickStop: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtils.debug(hashCode() + "onClickStartError: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            //            播放完成
            @Override
            public void onAutoComplete(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onAutoComplete: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onClickBlank: ");
            }

            //            播放按钮
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onClickStartIcon: ");
                // Reads the manager's play state when the callback runs: if it reports playing,
                // both views are shown, otherwise both are hidden.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setVisibility(View.VISIBLE);
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoBtn.setVisibility(View.GONE);
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            //            播放错误
            @Override
            public void onPlayError(String url, Object... objects) {
                LogUtils.debug(hashCode() + "onPlayError: ");
                // On a play error, only the play button is shown again; the progress bar keeps its
                // current visibility.
                videoBtn.setVisibility(View.VISIBLE);


            }
        });
    }
}
