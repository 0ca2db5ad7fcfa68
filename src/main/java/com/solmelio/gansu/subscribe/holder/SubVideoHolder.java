/*
 * Binds a media item into a row that holds an inline video player. It sizes the player and its
 * cover image and sets the title, falling back to the full title when the short title is empty. It
 * loads a round or plain cover depending on the app-wide round-image setting, then prepares
 * playback from the play URL, tagged with the media id and the list position. The fullscreen
 * button opens the player in a fullscreen window. The row background and divider are chosen by the
 * media's position value, with 1 to 4 each mapped to their own look.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.adapter.NewsTypeAdapter;

public class SubVideoHolder extends BaseItemHolder<NewsTypeAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Overwritten on each bind, so it refers to the player from the latest bind rather than to a
     * fixed row.
     */
    PdmiVideoPlayer videoPlayer;

    public SubVideoHolder(NewsTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        videoPlayer = (PdmiVideoPlayer) holder.getView(R.id.video_view);
        // 设置占位图背景色为白色背景
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
        // The divider starts hidden on every bind, and only positions 1 and 2 turn it back on
        // below.
        holder.setViewVisibility(com.solmelio.gansu.subscribe.R.id.line, View.GONE);
        // The player gets a 16:9 height and its cover image is sized through a separate helper
        // call; both calls pass 40 as the margin argument.
        AspectRatioHelper.getInstance().setVideoPlayerHeight16x9(holder.getContext(), videoPlayer, 40);
        AspectRatioHelper.getInstance().setImageHeightByTypeWithMargin(holder.getContext(), videoPlayer.getmCoverImage(), 2, 40);
        MediaBean mediaBean = data.getMediaBean();
        holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle())?mediaBean.getTitle() : mediaBean.getShorttitle());
        // The app-wide round-image flag chooses between the round and plain cover loaders, and
        // both use ic_image_loading while the cover loads.
        if (BaseApplication.instance().isRoundImg()) {
            videoPlayer.loadRoundCover(mediaBean.getCoverImg(), R.mipmap.ic_image_loading);
        } else {
            videoPlayer.loadCover(mediaBean.getCoverImg(), R.mipmap.ic_image_loading);
        }
        videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, null);
        videoPlayer.setPlayTag(mediaBean.getId());
        //标题不可见
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The click looks the player up from the holder at click time, so it acts on this row's
        // view even though the videoPlayer field is overwritten by later binds.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PdmiVideoPlayer) holder.getView(R.id.video_view)).startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        //设置播放位置
        videoPlayer.setPlayPosition(position);
        //是否按照视频大小显示全屏
        videoPlayer.setAutoFullWithSize(true);
        //暂停时显示封面
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);

        // Position 1 gets the top drawable with the divider, 2 gets white with the divider, 3 the
        // bottom drawable, and 4 the plain gather drawable; other values keep the previous
        // background. These ids come from the subscribe module's R, while the rest of the method
        // uses the imported core R.
        if (mediaBean.getPosition() == 1) {
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.drawable.bg_subs_gather_top);
            holder.setViewVisibility(com.solmelio.gansu.subscribe.R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 2) {
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.color.white);
            holder.setViewVisibility(com.solmelio.gansu.subscribe.R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 3) {
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.drawable.bg_subs_gather_bottom);
        } else if (mediaBean.getPosition() == 4) {
            holder.getView(com.solmelio.gansu.subscribe.R.id.ll_root).setBackgroundResource(com.solmelio.gansu.subscribe.R.drawable.bg_subs_gather);
        }

    }


}
