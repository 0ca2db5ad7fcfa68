/*
 * Binds an article, a content type 6 item (read as a topic bean), a content type 7 item (read as a
 * live bean) or a subscribe item (read as a media bean) into a row with the picture on the left.
 * Each bind first reads the list image ratio and theme color from the AppThemeInstance singleton
 * and resets the tag and audio icon. The branches are tested in that order, and each fills title,
 * read color, time and source from its own bean. The comment count line is decided for all kinds
 * at the end.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public class NewsSmallPicLeftHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {
    /**
     * Overwritten on each bind with the current row's image view; the live branch resizes it
     * again.
     */
    ImageView iv;

    public NewsSmallPicLeftHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean data, int position) {
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());
        iv = holder.getImageView(R.id.iv_news_pic);
        // The theme ratio is applied before branching; the live branch overrides it and the
        // subscribe branch applies it again.
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setImageRatioThirdWidth(holder.getContext(), iv, ratio);
        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        // The tag color is parsed from the theme's hex value on every bind, so theme changes reach
        // recycled rows.
        holder.setTextColorValue(R.id.tv_news_special, ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
        holder.setViewVisibility(R.id.iv_audio, View.GONE);

        // isArticle() is tested first, so an article item takes this branch whatever its content
        // type; inside it, only content type 5 turns the audio icon on.
        if (data.isArticle()) {
            NewsArticleBean newsArticleBean = data.getArticleBean();
            holder.loadImageRatio3To2(R.id.iv_news_pic, newsArticleBean.getMCoverImg_s());
            holder.setTextOrHide(R.id.tv_news_title,
                    TextUtils.isEmpty(newsArticleBean.getShorttitle()) ? newsArticleBean.getTitle() : newsArticleBean.getShorttitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), newsArticleBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeShortDate(newsArticleBean.getPublishTime()));
            holder.setTextOrHide(R.id.tv_news_source, newsArticleBean.getSourceName());
            if (!TextUtils.isEmpty(newsArticleBean.getTally())) {
                holder.setTextOrHide(R.id.tv_news_special, newsArticleBean.getTally());
                holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
            }
            // Shown here, but the comment count check at the end hides it again when the count is
            // not positive.
            holder.setViewVisibility(R.id.tv_news_comment_num, View.VISIBLE);
            if (data.getContentType() == 5) {
                holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
            }
        } else if (data.getContentType() == 6) {//专题
            NewsTopicBean newsTopicBean = data.getTopicBean();
            holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
            holder.loadImageRatio3To2(R.id.iv_news_pic, newsTopicBean.getMCoverImg_s());
            holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(newsTopicBean.getShorttitle()) ? newsTopicBean.getTitle() : newsTopicBean.getShorttitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), newsTopicBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeShortDate(newsTopicBean.getPublishTime()));
            holder.setViewVisibility(R.id.tv_news_source, View.GONE);
            holder.setTextOrHide(R.id.tv_news_special, "专题");
        } else if (data.getContentType() == 7) {//直播
            NewsLiveBean liveBean = data.getLiveBean();
            // Resizes the picture with height type 2 after the ratio sizing above, so live rows do
            // not keep the theme ratio.
            AspectRatioHelper.getInstance().setImageHeightByType(holder.getContext(), iv, 2);
            holder.loadImageRatio3To2(R.id.iv_news_pic, liveBean.getMCoverImg1_s());
            holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(liveBean.getShortTitle()) ?
                    liveBean.getTitle() : liveBean.getShortTitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), liveBean.getId());
            // Live time is the bean's own time string, not a date passed through DateUtils2.
            holder.setTextOrHide(R.id.tv_news_time, liveBean.getTimeStr());
            holder.setViewVisibility(R.id.tv_news_source, View.GONE);
        } else if (data.isSubscribe()) {
            MediaBean mediaBean = data.getMediaBean();
            AspectRatioHelper.getInstance().setImageRatioThirdWidth(holder.getContext(), iv, ratio);
            holder.setViewVisibility(R.id.tv_news_special, View.GONE);
            // Subscribe rows hide the tag and comment line, though the final count check may set
            // the comment text again.
            holder.setViewVisibility(R.id.tv_news_comment_num, View.GONE);
            holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ?
                    mediaBean.getTitle() : mediaBean.getShorttitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), mediaBean.getId());
            holder.loadImageRatio3To2(R.id.iv_news_pic, mediaBean.getCoverImg_s());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeShortDate(mediaBean.getCreatetime()));
            holder.setViewVisibility(R.id.tv_news_source, View.GONE);
        }
        // For a positive count the text is the number followed by a fixed suffix, e.g. 12 gives
        // "12评论"; zero or a negative count hides the view.
        if (data.getCommentCount() > 0) {
            holder.setTextOrHide(R.id.tv_news_comment_num, data.getCommentCount() + "评论");
        } else {
            holder.setViewVisibility(R.id.tv_news_comment_num, View.GONE);
        }
    }
}
