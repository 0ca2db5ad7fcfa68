/*
 * Binds one tall item in a topic list: a cover image sized from the screen width, a caption, and
 * for content type 18 a badge reflecting the media's cast state. Badges are cleared at the start
 * of each bind, and only the media branch turns one back on.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/**
 * 竖向视频
 */
public class NewsVerticalVideoHolder extends BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {

        ImageView ivCastStateIcon = holder.getImageView(R.id.iv_cast_state);

        // Clearing both badges on every bind stops a recycled row from keeping a badge from its
        // previous item.
        holder.setVisible(R.id.ll_living, false);
        ivCastStateIcon.setVisibility(View.GONE);

        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        OvalImageView ivTextBg = (OvalImageView) holder.getView(R.id.iv_text_bg);
        holder.getTextView(R.id.tv_content);
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        // With integer division, a width of 1080 gives 1080 / 25 = 43 (the .2 is dropped), then 43
        // * 16 = 688. That value is converted with dpToPx and passed with "9:16" to size the
        // image.
        int dpHeight = DensityUtils.getScreenWidth(AppContext.getContext()) / 25 * 16;
        int pxHeight = DensityUtils.dpToPx(dpHeight);
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), ivPic, 1, "9:16", pxHeight);

        if (bean.isArticle()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            if (articleBean != null) {
                holder.loadImage(R.id.iv_pic, articleBean.getMCoverImg_s());
                // When the app does not use round images, the caption background's corner radius
                // is set to 0.
                if (!BaseApplication.instance().isRoundImg()) {
                    ivTextBg.setRadius(0);
                }
                // The short title is used when present; otherwise the full title is shown.
                holder.setTextOrHide(R.id.tv_content, TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                holder.loadImage(R.id.iv_pic, mediaBean.getCoverImg_s());
                holder.setTextOrHide(R.id.tv_content, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
            }

            // Cast states 0 and 3 show the living block. States 1, 2 and 5 show the finished icon.
            // Any other value, for example 4, shows the broadcast icon.
            if (bean.getContentType() == 18 && mediaBean != null) {
                switch (mediaBean.getCastState()) {
                    case 0:
                    case 3:
                        holder.setVisible(R.id.ll_living, true);
                        ivCastStateIcon.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 5:
                    case 2:
                        holder.setVisible(R.id.ll_living, false);
                        ivCastStateIcon.setVisibility(View.VISIBLE);
                        ivCastStateIcon.setImageResource(R.drawable.ic_show_live_finished);
                        break;
                    default:
                        holder.setVisible(R.id.ll_living, false);
                        ivCastStateIcon.setVisibility(View.VISIBLE);
                        ivCastStateIcon.setImageResource(R.drawable.ic_show_live_broadcast);
                        break;
                }
            }
        }
    }
}
