/*
 * Binds one news row that plays video inline. It sizes the player, its cover and a small-window
 * placeholder to 16:9 and configures the player for list playback. It wires the button that moves
 * playback into a floating window, the comment count, the share action and the theme colours.
 * bindData runs the whole sequence on every bind and calls setTheme last. The two fields are
 * reassigned on each bind, so they hold the views of whichever row this holder bound most
 * recently.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.VideoShareEvent;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import org.greenrobot.eventbus.EventBus;

public class NewsVideoListHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {
    /**
     * Reassigned in every bindData call; the small-window click handler reads this field when
     * clicked, not when bound.
     */
    PdmiVideoPlayer videoPlayer;
    RelativeLayout rl_small_cover;

    public NewsVideoListHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * A theme code of 0 gives the blue broadcast icon and blue special-label colour, and any other
     * code gives the red ones. The top label is red with the red top icon under every theme.
     * Optional views are null-checked, so a layout without them is tolerated.
     */
    private void setTheme(final BaseViewHolder2 holder) {
        TextView tv_top = holder.getTextView(R.id.tv_top);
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
        if (tv_top != null) {
            tv_top.setTextColor(holder.getContext().getResources().getColor(R.color.color_theme_red));
        }
        Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (tv_top != null) {
            tv_top.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void bindData(final BaseViewHolder2 holder, final NewsItemBean bean, int position) {

        CardView cdView = (CardView) holder.getView(R.id.cd_view);
        if (cdView != null) {
            CardThemeHelper.applyCardTheme(cdView, getAdapter().getListMode());
        }

        rl_small_cover = (RelativeLayout) holder.getView(R.id.rl_small_cover);
        float mPaddingLeft = 0;
        // List style 2 adds a 19.5 padding to the ratio helpers. The cover image call casts it to
        // int, so it gets 19 while the player and placeholder get 19.5.
        if (AppThemeInstance.getInstance().getListStyle() == 2) {
            mPaddingLeft = 19.5f;
        } else {
            mPaddingLeft = 0f;
        }
        final NewsArticleBean  articleBean = bean.getArticleBean();
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());
        videoPlayer = (PdmiVideoPlayer) holder.getView(R.id.video_view);

        // A white backdrop and FIT_XY stretch the cover to fill the 16:9 box that the helpers
        // below compute.
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
        videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
        AspectRatioHelper.getInstance().setVideoPlayerRatio(holder.getContext(), videoPlayer, 1, "16:9", mPaddingLeft);
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), videoPlayer.getmCoverImage(), 1, "16:9", (int) mPaddingLeft);
        AspectRatioHelper.getInstance().setViewGroupRatio(holder.getContext(), rl_small_cover, 1, "16:9", mPaddingLeft);

        if (BaseApplication.instance().isRoundImg()) {
            videoPlayer.loadCover(articleBean.getMCoverImg_s(), R.mipmap.ic_image_loading);
        } else {
            videoPlayer.loadCover(articleBean.getMCoverImg_s(), R.mipmap.ic_image_loading);
        }

        // The placeholder shows only while the floating window is visible and this row's id
        // matches the content id the application holds. That marks the item already playing in the
        // window; every other row hides it.
        if (FloatWindowUtils.isShowing() && bean.getId().equals(CoreApplication.instance().getContentId())) {
            rl_small_cover.setVisibility(View.VISIBLE);
            rl_small_cover.setOnClickListener(v -> {

            });
        } else {
            rl_small_cover.setOnClickListener(v -> {

            });
            rl_small_cover.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null as empty, so a missing short title falls back to the full
        // title. The same choice is repeated for setUpLazy.
        String title = TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle();
        videoPlayer.setTitleMax2Line(title);
        videoPlayer.setShowSmall(true);
        videoPlayer.setContentId(bean.getContentId());
        videoPlayer.setContentType(bean.getContentType());
        videoPlayer.setDetailed(false);
        videoPlayer.setNetworkBgStatus(View.GONE);
        videoPlayer.setUpLazy(articleBean.getPlayUrl(), true, null, null,
                TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // The player is looked up from the holder again at click time, so fullscreen opens from
        // the view this row currently holds.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PdmiVideoPlayer) holder.getView(R.id.video_view)).startWindowFullscreen(holder.getContext(), false, true);

            }
        });
        // The play tag and position let the player manager tell which list item owns playback.
        videoPlayer.setPlayTag(articleBean.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);

        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getmIvShowSmall().setOnClickListener(v -> {
            // Without overlay permission the click does nothing.
            boolean hasOverlaysPermission = PermissionUtils2.checkOverlayPermission(videoPlayer.getContext());
            if (hasOverlaysPermission) {
                // All players are released before the floating player starts, so the inline and
                // floating players never both play. Playback resumes from the inline player's
                // current position.
                PdmiVideoManager.releaseAllVideos();
                FloatPlayerView playerView = new FloatPlayerView(AppContext.getContext());
                playerView.playVideo(articleBean.getPlayUrl(), bean.getId(), bean.getContentType(), bean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());

                // The window is 224×126 dp, which is 16:9. At density 3 on a 1080 px wide screen,
                // 224 dp is 672 px, so x = 1080 − 672 = 408 px, flush with the right edge.
                FloatWindowUtils.with(AppContext.getContext())
                        .setView(playerView)
                        .setWidth(DensityUtils.dp2px(224))
                        .setHeight(DensityUtils.dp2px(126))
                        //initX：屏幕宽度减去控件宽度
                        .setX(DensityUtils.getScreenWidth(AppContext.getContext()) -
                                DensityUtils.dp2px(224))
                        //initY：屏幕高度减去 226dp
                        .setY(DensityUtils.getScreenHeight(AppContext.getContext()) -
                                DensityUtils.dp2px(226))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build();
                FloatWindowUtils.get().show();
            }

        });
        holder.setText(R.id.tv_news_source, bean.getSourceName());
        // The count plus the "评论" suffix shows only for counts above zero; zero or a negative
        // count hides the view.
        if (bean.getCommentCount() > 0) {
            holder.setText(R.id.tv_news_comment_num, bean.getCommentCount() + "评论");
            holder.setViewVisibility(R.id.tv_news_comment_num, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_news_comment_num, View.GONE);
        }
        LinearLayout llShare = (LinearLayout) holder.findView(R.id.ll_share);
        // Sharing is delegated through the default EventBus. The event carries the bean and this
        // row's view type for whichever subscriber handles it.
        llShare.setOnClickListener(v -> EventBus.getDefault().post(new VideoShareEvent(bean, holder.getItemViewType())));
        // Runs after all other binding so its colours and icons win over anything set above.
        setTheme(holder);
    }
}
