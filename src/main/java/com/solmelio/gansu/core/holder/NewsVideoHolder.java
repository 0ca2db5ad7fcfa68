/*
 * Binds one news-list row that holds an inline video player, for either an article item or a
 * subscription (media) item. It fills in the cover, title, time, source, paywall, duration and top
 * or special labels, and it wires the row's click listeners. A row tap goes through setClick,
 * which pauses the player and hands it to VideoPlayerHolder before opening the video switch page.
 * The small-window button stops inline playback and resumes the same URL in a floating window from
 * the current position. setSurfaceToPlay and setVideoNetStatus work on whatever bindData stored
 * last.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.VideoPlayerHolder;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

/**
 * Binds article and subscription video items for NewsListAdapter. videoPlayer, playUrl and
 * mPositionId are overwritten on each bind, so the public methods act on the most recently bound
 * item.
 */
public class NewsVideoHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    /**
     * The player view from the latest bind. It is null until bindData runs, which is why the
     * public methods check it for null first.
     */
    PdmiVideoPlayer videoPlayer;
    /**
     * Overlay shown on the cover while this row's item is the one playing in the floating window.
     */
    RelativeLayout rl_small_cover;
    /**
     * Id of the article or media bean from the latest bind. setVideoNetStatus compares it with the
     * id it receives, so only the matching row reacts to network changes.
     */
    private String mPositionId;
    /**
     * Captured at bind time for the small-window button. It is set only in the article and
     * subscription branches.
     */
    String playUrl;

    public NewsVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    protected void resetView(BaseViewHolder2 holder, NewsItemBean data, int position) {

    }

    /**
     * Theme code 0 gives a blue voice-broadcast icon and a blue special-label color, and any other
     * code gives red. The top label gets the red color and red icon in both cases. The label views
     * are null-checked because not every row layout contains them.
     */
    private void setTheme(BaseViewHolder2 holder) {
        TextView textView = holder.getTextView(R.id.tv_top);
        Drawable drawableLeft;
        if (themeCode() == 0) {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_blue);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, holder.getContext().getResources().getColor(R.color.color_469bf7));
            }
        } else {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, holder.getContext().getResources().getColor(R.color.color_theme_red));
            }
        }
        if (textView != null) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.color_theme_red));
        }
        drawableLeft = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        // Compound drawables get no bounds from ContextCompat, so they are set to the drawable's
        // minimum size here; without bounds the icon would not be drawn.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        if (textView != null) {
            textView.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean data, int position) {
        rl_small_cover = holder.getView(R.id.rl_small_cover);
        float height;
        // List style 2 passes 39.5 to the ratio helper and any other style passes 19.5. The cover
        // image later gets the value cast to int, so it receives 39 or 19.
        if (AppThemeInstance.getInstance().getListStyle() == 2) {
            height = 39.5f;
        } else {
            height = 19.5f;
        }
        AspectRatioHelper.getInstance().setViewGroupRatio(holder.getContext(), rl_small_cover, 1, "16:9", height);
        // The overlay is shown only while a floating window is open and this item's id equals the
        // content id held by CoreApplication. Otherwise it is hidden, so a recycled row never
        // keeps another item's overlay.
        if (FloatWindowUtils.isShowing() && data.getId().equals(CoreApplication.instance().getContentId())) {
            rl_small_cover.setVisibility(View.VISIBLE);
            rl_small_cover.setOnClickListener(v -> {

            });

        } else {
            rl_small_cover.setOnClickListener(v -> {

            });
            rl_small_cover.setVisibility(View.GONE);
        }

        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(data.getContentId());
        videoPlayer.setContentType(data.getContentType());
        videoPlayer.setShowSmall(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isShowHeader());
        videoPlayer.setNetworkBgStatus(View.GONE);
        videoPlayer.setShowTVCast(true);
        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        // The close button is visible only in list mode 107. A top item hides it again further
        // down.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        // The row opens the video switch page only when the adapter shows a footer and the list
        // pattern is not 8. Otherwise the listener is cleared, so a recycled view does not keep
        // the previous item's click handler.
        if (getAdapter().isShowFooter() && data.getMListpattern() != 8) {
            holder.getView(R.id.base_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick(holder, data);
                }
            });
        } else {
            holder.getView(R.id.base_layout).setOnClickListener(null);
        }
        //订阅消息
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        // The surface and start button listeners are reset to the player itself on every bind. The
        // VR branch below replaces them, and without this reset a recycled row would keep routing
        // taps to the VR page.
        videoPlayer.getSurface_container().setOnClickListener(videoPlayer);
        videoPlayer.getStartButton().setOnClickListener(videoPlayer);
        if (data.isArticle()) {
            final NewsArticleBean articleBean = data.getArticleBean();
            mPositionId = articleBean.getId();
            AspectRatioHelper.getInstance().setVideoPlayerRatio(holder.getContext(), videoPlayer, 1, "16:9", height);
            // Pattern 8 fits the whole cover inside the frame, and every other pattern crops it to
            // fill the 16:9 area.
            if (data.getMListpattern() == 8) {
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), videoPlayer.getmCoverImage(), 1, "16:9", (int) height);
            videoPlayer.loadRoundCover(articleBean.getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
            videoPlayer.getTopContainer().setVisibility(View.GONE);
            holder.setSmallText(R.id.tv_news_title, data.getTitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), articleBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(articleBean.getPublishTime(), false));
            holder.setTextOrHide(R.id.tv_news_source, articleBean.getSourceName());
            // A positive pay amount shows the paywall badge and makes the start button
            // non-clickable. A free item makes it clickable again, so recycled rows are restored.
            if (articleBean.getPayAmount() > 0) {
                holder.setViewVisibility(R.id.iv_paywall, View.VISIBLE);
                videoPlayer.getStartButton().setClickable(false);
            } else {
                holder.setViewVisibility(R.id.iv_paywall, View.GONE);
                videoPlayer.getStartButton().setClickable(true);
            }
            //设置vr 两次点击事件
            if (!TextUtils.isEmpty(articleBean.getTally())){
                // A tally that contains "VR" sends both the surface and the start button to the VR
                // video route with the article bean. Only the surface tap first copies the item's
                // praise count into the bean.
                if (articleBean.getTally().contains("VR")) {
                    videoPlayer.getSurface_container().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            articleBean.setPraiseCount(data.getPraiseCount());
                            ARouter.getInstance().build("/news/VRVideoActivity").withParcelable("data", articleBean).navigation();
                        }
                    });
                    videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/news/VRVideoActivity").withParcelable("data", articleBean).navigation();
                        }
                    });
                }
            }

            // setUpLazy stores the URL without starting playback. The play tag and the captured
            // playUrl both come from this bind's item.
            videoPlayer.setUpLazy(articleBean.getPlayUrl(), true, null, null, null);
            playUrl = articleBean.getPlayUrl();
            videoPlayer.setPlayTag(articleBean.getId());
            // Duration text is shown only when the duration is non-zero and the link type is 0.
            // Otherwise it is hidden, so a stale value from a recycled row does not show.
            if (articleBean.getDuration() != 0 && articleBean.getLinkType() == 0) {
                videoPlayer.getTvTotalTime().setText(String.valueOf(DateUtils2.formatDuration(articleBean.getDuration())));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
            // An item that is not pinned (isTop 0) hides the top label and shows the tally as a
            // special label when one exists. A pinned item shows the top label and hides both the
            // special label and the close button.
            if (data.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
                if (!TextUtils.isEmpty(articleBean.getTally())) {
                    holder.setTextOrHide(R.id.tv_news_special, articleBean.getTally());
                    holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
                }
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.tv_news_special, View.GONE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
        } else if (data.isSubscribe()) {
            // The subscriber info row is shown only when the adapter reports that it has no more
            // pages to load.
            if (getAdapter().isHasMore()) {
                holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            AspectRatioHelper.getInstance().setVideoPlayerRatio(holder.getContext(), videoPlayer, 1, "16:9", height);
            // For subscriptions, content type 13 also fits the cover inside the frame, in addition
            // to pattern 8.
            if (data.getMListpattern() == 8 || data.getContentType() == 13) {
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), videoPlayer.getmCoverImage(), 1, "16:9", (int) height);
            final MediaBean mediaBean = data.getMediaBean();
            mPositionId = mediaBean.getId();
            // The short title is used when present, and the full title is used when it is empty or
            // null.
            holder.setSmallText(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle())
                    ? mediaBean.getTitle() : mediaBean.getShorttitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), mediaBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(mediaBean.getPublishTime(), false));
            holder.setTextOrHide(R.id.tv_news_source, mediaBean.getSourceName());
            if (mediaBean.getPrice()>0){
                holder.setViewVisibility(R.id.iv_paywall,View.VISIBLE);
                videoPlayer.getStartButton().setClickable(false);
            }else {
                holder.setViewVisibility(R.id.iv_paywall,View.GONE);
                videoPlayer.getStartButton().setClickable(true);
            }
            videoPlayer.loadRoundCover(mediaBean.getCoverImg(), R.drawable.vc_image_loading_16_9);
            videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
            playUrl = mediaBean.getPlayUrl();
            videoPlayer.setPlayTag(mediaBean.getId());

            if (mediaBean.getDuration() != 0 && mediaBean.getLinkType() == 0) {
                videoPlayer.getTvTotalTime().setText(String.valueOf(DateUtils2.formatDuration(mediaBean.getDuration())));
                videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
            } else {
                videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                // The media avatar is loaded when a URL exists. Otherwise the circle placeholder
                // is set, which clears any image left over from a recycled row.
                holder.loadImageSized(3, R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            } else {
                holder.setImageRes(R.id.iv_subscribe_logo, R.drawable.ic_circle_replace);
            }
            holder.getView(R.id.iv_subscribe_logo).setOnClickListener(view -> NavigationUtils.openMediaDetail(mediaBean));

            holder.getView(R.id.iv_v).setVisibility(mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

            TextView tv_subscribe_name = holder.getTextView(R.id.tv_subscribe_name);
            tv_subscribe_name.setText(mediaBean.getMediaName());
            tv_subscribe_name.setTextSize(16);
            tv_subscribe_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.getView(R.id.tv_subscribe_sign).setVisibility(View.GONE);

            FollowButton followButton = (FollowButton) holder.getView(R.id.follow_btn);
            // The follow button is shown only when the adapter page is not 111 and the item comes
            // from the same publish site. Its followed state is set either way, from isSubScribe
            // == 1.
            if (getAdapter().getPage() != 111 && data.fromSamePublishSite()) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
            followButton.setFollowed(mediaBean.getIsSubScribe() == 1);
            if (getAdapter().getViewClickListener() != null) {
                // Follow taps are forwarded to the adapter's item listener with the bound
                // position, and only when that listener exists.
                holder.getView(R.id.follow_btn).setOnClickListener(v -> getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position));
                //媒体页面item 的点击事件
                if (getAdapter().isShowFooter() && data.getMListpattern() != 8) {
                    holder.getView(R.id.ll_subscribe_info).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data != null) {
                                setClick(holder, data);
                            }
                        }
                    });
                }
                holder.getView(R.id.ll_subscribe_info).setOnClickListener(view -> NavigationUtils.openNewsItemDefault(data));


            }
            if (data.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
                if (!TextUtils.isEmpty(mediaBean.getTally())) {
                    holder.setTextOrHide(R.id.tv_news_special, mediaBean.getTally());
                    holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
                }
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.tv_news_special, View.GONE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
        }
        // Calendar icon taps are forwarded to the same adapter listener with the bound position,
        // if one is set.
        holder.getImageView(R.id.iv_calendar).setOnClickListener(view -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
            }
        });
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen handler looks the player up again through the holder instead of using the
        // field, so it targets this row's view even after the field is overwritten by another
        // bind.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PdmiVideoPlayer) holder.getView(R.id.video_view)).startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        // The play position ties this player to its adapter position. The flags that follow shape
        // inline behavior: a pause cover, release on audio focus loss, a fullscreen animation and
        // no touch gestures while small.
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        //增加竖屏 暂停事件的封面
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(true);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        // Shared playback is stopped when the player has a video manager, that manager is playing,
        // and the item view is not focusable.
        if (videoPlayer.getGSYVideoManager() != null && !(holder.itemView.isFocusable()) && videoPlayer.getGSYVideoManager().isPlaying()) {
            PdmiVideoManager.stopCurrent();
        }
        setTheme(holder);
        setReadCount(holder, data);
        // In list mode 111 the praise count text and its icon are prepared from the media detail
        // counts. A praised item gets the filled icon, and any other item gets the outline icon.
        if (getAdapter().listMode == 111) {
            //  先隐藏点赞按钮
            TextView praiseCountTextView = holder.getTextView(R.id.tv_praise_count);
            praiseCountTextView.setVisibility(View.GONE);
            praiseCountTextView.setText(StringUtils2.formatCountShort(data.getMediaDetailPraiseCount()));
            Drawable drawableLeft;
            if (data.mediaNewsIsPraise()) {
                drawableLeft = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawableLeft = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            praiseCountTextView.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        // The URL is copied into a final local so the small-window click uses this bind's URL, not
        // whatever a later bind writes into playUrl.
        final String url = playUrl;
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PdmiVideoPlayer videoPlayer = holder.getView(R.id.video_view);
                // Without overlay permission the tap does nothing. With it, inline playback is
                // stopped and a floating player starts the same URL at the shared manager's
                // current position.
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    PdmiVideoManager.stopCurrent();
                    FloatPlayerView smallVideoLayout = new FloatPlayerView(AppContext.getContext());
                    smallVideoLayout.playVideo(url, data.getId(), data.getContentType(), data.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                    // The window is 224 by 126 dp, which is 16:9. X is the screen width minus 224
                    // dp, so it touches the right edge. Y is the screen height minus 226 dp, so
                    // its bottom sits 100 dp above the screen bottom (226 minus 126).
                    FloatWindowUtils.with(AppContext.getContext())
                            .setView(smallVideoLayout)
                            .setWidth(DensityUtils.dp2px(224))
                            .setHeight(DensityUtils.dp2px(126))
                            .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224))
                            .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();

                    FloatWindowUtils.get().show();

                }

            }
        });
        // The card theme is applied only when the row layout has a card view, and it follows the
        // adapter's list mode.
        CardView cdView = holder.getView(R.id.cd_view);
        if (cdView != null) {
            CardThemeHelper.applyCardTheme(cdView, getAdapter().getListMode());
        }

    }

    /**
     * Pauses the row's player if it is playing, registers it with VideoPlayerHolder and its last
     * listener, and configures it as the switch player with the item's mo video path. It then
     * stores the adapter's topic id as the item's channel code and opens the video switch route
     * with the item. Items that are neither articles nor subscriptions skip the configure step but
     * still navigate.
     */
    void setClick(BaseViewHolder2 holder, NewsItemBean data) {
        PdmiVideoPlayer videoPlayer = holder.getView(R.id.video_view);
        if (videoPlayer.isInPlayingState()) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        VideoPlayerHolder.registerPlayer(videoPlayer);
        videoPlayer.registerLastListener();
        if (data.isArticle()) {
            final NewsArticleBean articleBean = data.getArticleBean();
            VideoPlayerHolder.configureSwitchPlayer(videoPlayer, articleBean.getMoVideoPath(), true, "");

        } else if (data.isSubscribe()) {
            final MediaBean mediaBean = data.getMediaBean();
            VideoPlayerHolder.configureSwitchPlayer(videoPlayer, mediaBean.getMoVideoPath(), true, "");

        }
        data.setChannelCode(getAdapter()                .getTopicId());
        ARouter.getInstance().build("/news/activity/VideoSwitchActivity")
                .withParcelable("data", data).
                navigation();

    }

    /**
     * List mode 111 reads the media visit count, and any other mode reads the plain visit count.
     * The count is shown, formatted by formatWan, only when the first-visit flag is on, the item
     * uses the read-count type, and the count is not -1. For example, a count of -1 always hides
     * the view.
     */
    public void setReadCount(BaseViewHolder2 holder, NewsItemBean data) {
        TextView tvVisitCount = holder.getTextView(R.id.tv_visit_count);
        if (tvVisitCount != null) {
            int count = getAdapter().listMode == 111 ? data.getMediaNewsVisitCount() : data.getVisitCount();
            boolean isShowView = AppThemeInstance.getInstance().isFirstVisit() && data.isReadCountType() && count != -1;
            tvVisitCount.setVisibility(isShowView ? View.VISIBLE : View.GONE);
            if (isShowView) {
                tvVisitCount.setText(StringUtils2.formatWan(count));
            }
        }
    }

    /**
     * Returns the player from the latest bind to its normal UI state. It does nothing before the
     * first bind.
     */
    public void setSurfaceToPlay() {
        if (videoPlayer != null) {
            videoPlayer.changeUiToNormal();
        }
    }

    /**
     * Acts only when the given id is non-empty and equals the latest bound id. "WIFI" hides the
     * network overlay. "MOBILE", while the shared manager is playing, taps the start button of the
     * fullscreen player when in fullscreen, or of the inline player otherwise. In both cases it
     * then shows the network overlay. Any other status string changes nothing.
     */
    public void setVideoNetStatus(String mPositionId, String videoNetStatus) {
        if (videoPlayer != null) {
            if (!TextUtils.isEmpty(mPositionId) && TextUtils.equals(mPositionId, this.mPositionId)) {
                if (TextUtils.equals(videoNetStatus, "WIFI")) {
                    videoPlayer.setNetworkBgStatus(View.GONE);
                } else if (TextUtils.equals(videoNetStatus, "MOBILE")) {
                    if (PdmiVideoManager.getInstance().isPlaying()) {
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoControlView gsyVideoControlView = videoPlayer.getFullWindowPlayer();
                            if (gsyVideoControlView != null) {
                                gsyVideoControlView.getStartButton().performClick();
                            }
                        } else {
                            videoPlayer.getStartButton().performClick();
                        }
                    }
                    videoPlayer.setNetworkBgStatus(View.VISIBLE);
                }
            }
        }
    }
}
