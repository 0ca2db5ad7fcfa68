/*
 * Binds a related-content row with a 3:2 cover image beside the title, source and time, for
 * articles, subscriptions, topics, live items and radio or TV entries. bindData tags the title
 * view and applies the text size. setContentUi then fills the text, loads the cover and stores the
 * cover ImageView in the iv field. The radio and TV branch of bindData reuses that field to size
 * and reload the cover. In load-more mode, setTitle posts a labelled version of the title, which
 * is dropped if the view was rebound before it runs.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsRelatedAdapter;
import com.solmelio.gansu.core.utils.MySizeTagHandler;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.ViewDrawableUtils;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

/**
 * @description:文章和专题的item
 */

public class NewsRelatedContentVideoHolder extends BaseItemHolder<NewsRelatedAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Assigned in setContentUi on every bind and read afterwards in bindData's radio and TV
     * branch, so setContentUi must run first.
     */
    ImageView iv;

    public NewsRelatedContentVideoHolder(NewsRelatedAdapter adapter) {
        super(adapter);
    }


    /**
     * Works like the text-only related holder, but also loads the cover and sets the play and
     * audio icons. Only the article and subscribe branches can show iv_play and iv_audio;
     * other kinds keep them and tv_news_special hidden.
     */
    private void setContentUi(CommonViewHolder holder, NewsItemBean bean) {
        String title = "";
        String id = "";
        String time = "";
        String source = "";
        iv = holder.getImageView(R.id.iv_news_pic);
        // Hidden up front because a recycled row may still show them from a previous item.
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.setViewVisibility(R.id.iv_audio, View.GONE);
        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        //文章类加载
        if (bean.isArticle() || bean.isActivity() || bean.isChallenge()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            if (articleBean != null) {
                //是否存在短标题
                if (TextUtils.isEmpty(articleBean.getShorttitle())) {
                    title = articleBean.getTitle();
                } else {
                    title = articleBean.getShorttitle();
                }
                id = articleBean.getId();
                source = articleBean.getSourceName();
                time = DateUtils2.getRelativeTimeOrYear(articleBean.getPublishTime(), false);
                holder.loadImageRatio3To2(R.id.iv_news_pic, articleBean.getMCoverImg_s());
                
                holder.setViewVisibility(R.id.tv_news_source, View.GONE);
                holder.setViewVisibility(R.id.tv_news_special, View.GONE);
                // Shows the play icon for content type 4 or when the article reports containVideo
                // 1; the audio icon appears only for type 5.
                if (bean.getContentType() == 4 || articleBean.getContainVideo() == 1) {
                    holder.setViewVisibility(R.id.iv_play, View.VISIBLE);
                }else {
                    holder.setViewVisibility(R.id.iv_play, View.GONE);
                }
                holder.setViewVisibility(R.id.iv_audio, bean.getContentType() ==
                        5 ? View.VISIBLE : View.GONE);
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                title = mediaBean.getTitle();
                id = mediaBean.getId();
                source = mediaBean.getSourceName();
                holder.loadImageRatio3To2(R.id.iv_news_pic, mediaBean.getCoverImg_s());
                time = DateUtils2.getRelativeTimeOrYear(mediaBean.getPublishTime(), false);
                holder.setViewVisibility(R.id.tv_news_source, View.GONE);
                holder.setViewVisibility(R.id.tv_news_special, View.GONE);

                // The subscribe branch uses types 14 and 15 for the play and audio icons, the way
                // the article branch uses 4 and 5.
                if (bean.getContentType() == 14
                        || mediaBean.getContainVideo() == 1) {
                    holder.setViewVisibility(R.id.iv_play, View.VISIBLE);
                }else{
                    holder.setViewVisibility(R.id.iv_play, View.GONE);
                }
                holder.setViewVisibility(R.id.iv_audio, bean.getContentType() ==
                        15 ? View.VISIBLE : View.GONE);
            }
        } else if (bean.getContentType() == 6) {
            NewsTopicBean topicBean = bean.getTopicBean();
            if (topicBean != null) {
                title = topicBean.getTitle();
                id = topicBean.getId();
                source = topicBean.getSourceName();
                holder.loadImageRatio3To2(R.id.iv_news_pic, topicBean.getmCoverImg_s());
                time = DateUtils2.getRelativeTimeOrYear(topicBean.getPublishTime(), false);
            }
        } else if (bean.getContentType() == 7) {
            NewsLiveBean liveBean = bean.getLiveBean();
            if (liveBean != null) {
                title = liveBean.getTitle();
                id = liveBean.getId();
                source = liveBean.getSourceName();
                holder.loadImageRatio3To2(R.id.iv_news_pic, liveBean.getMCoverImg_s());
                time = DateUtils2.getRelativeTimeOrYear(liveBean.getPublishTime(), false);
            }
        }
        
        // If no branch matched, title, id, source and time are empty strings here and no cover is
        // loaded.
        holder.setTextOrHide(R.id.tv_news_title, title);
        HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), id);
        // Sizes the cover to a 3:2 ratio based on the adapter's item width; this runs for every
        // kind, even when no cover was loaded.
        AspectRatioHelper.getInstance().setImageRatioThird(holder.getContext(), iv, "3:2", getAdapter().getItemWidth());
        // The per-kind time set here is replaced a few lines below, in both branches, by the
        // relative time of the item's own publish time, so the sub-bean times are overwritten.
        holder.setTextOrHide(R.id.tv_news_time, time);
        holder.setTextOrHide(R.id.tv_news_source, source);
        // In load-more mode the source view is forced visible, even for article and subscribe rows
        // whose branches hid it, and the title may gain a label through setTitle.
        if (getAdapter().isLoadMore()) {
            holder.setViewVisibility(R.id.tv_news_source, View.VISIBLE);
            setTitle(holder, bean);
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(), false));
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(), false));

        }

    }


    /**
     * 标题内容加上相对应的标签
     *
     * @param holder
     */
    private void setTitle(CommonViewHolder holder, NewsItemBean bean) {
        if (!bean.isRadioAndTelevision()) {
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), bean.getId());
        }
        String tagId = null;
        int contentType = bean.getContentType();
        int mListpattern = bean.getMListpattern();
        // Same label rules as the text-only related holder. Types 4 and 14, and types 5 and 15,
        // are checked in separate branches but with the same suppressing patterns, so the results
        // match; the first matching branch wins.
        if (contentType == 2
                && (mListpattern != 2
                && mListpattern != 10)) {
            tagId = "图集";
        } else if (contentType == 4
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 1)
            
        ) {
            tagId = "视频";
        } else if (contentType == 5
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 1)
        ) {
            tagId = "音频";
        } else if (contentType == 6
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 7)) {
            tagId = "专题";
        } else if (contentType == 7
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 5)
                && (mListpattern != 6)) {
            tagId = "直播";
        } else if (contentType == 8
                && (mListpattern != 10)
                && (mListpattern != 2)) {
            tagId = "投票";
        } else if (contentType == 9
                && (mListpattern != 10)
                && (mListpattern != 2)) {
            tagId = "报名";

        } else if (contentType == 10
                && (mListpattern != 10)
                && (mListpattern != 2)) {
            tagId = "问卷";
        } else if (contentType == 14
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 1)) {
            // Type 14 with pattern 5 lands here after every earlier branch fails, and gets the
            // same label as type 4.
            tagId = "视频";
        } else if (contentType == 15
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 1)) {
            tagId = "音频";
        } else if (bean.isChallenge()) {
            tagId = "活动";
        }

        if (!TextUtils.isEmpty(tagId)) {

            TextView titleView = holder.getTextView(R.id.tv_news_title);
            String mTag = tagId;
            // Runs after the current bind. The tag comparison discards it if the title view now
            // belongs to another bean, which bindData records by tagging on each bind.
            titleView.post(() -> {
                if (titleView.getTag(R.id.tv_news_title) != bean) {
                    return;
                }
                // The two leading spaces leave index 0 for the label span, and the next space
                // separates it from the title. The title comes from bean.getTitle(), so it
                // replaces whatever short title setContentUi showed.
                SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
                ssb.append((SpannableStringBuilder) Html.fromHtml(" " + bean.getTitle(), null, new MySizeTagHandler()));
                final SpannableString ss = new SpannableString(ssb);
                Drawable drawable = ViewDrawableUtils.createTagDrawable(titleView, R.layout.icon_vote_tag, mTag);
                // The label drawable gets fixed 30 by 20 dp bounds before it is wrapped in a
                // vertically aligned span over the first character.
                drawable.setBounds(0, 0, DensityUtils.dp2px(30.0F), DensityUtils.dp2px(20.0F));
                final VerticalImageSpan span = new VerticalImageSpan(drawable, 1);
                //调整间距
                ss.setSpan(span, 0, 1, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(ss);

            });

        }
    }


    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        // The tag must be set before setContentUi, because setTitle's posted runnable compares
        // against it to detect a rebound row.
        holder.getTextView(R.id.tv_news_title).setTag(R.id.tv_news_title, bean);
        // Text size is applied before the title is filled, with the sp_16 and sp_24 dimension
        // resources as the two candidate pixel sizes.
        PatternConfig.applyTextSize(holder.getTextView(R.id.tv_news_title),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
    

        setContentUi(holder, bean);
        //广播电视类内容
        if (bean.getContentType() == 22 || bean.getContentType() == 23
                || bean.getContentType() == 26 || bean.getContentType() == 27) {
            RadioTelevisionBean radioTelevisionBean = bean.getRadioTelevisionBean();
            if (radioTelevisionBean != null) {
                // Relies on iv having been assigned by the setContentUi call just above.
                AspectRatioHelper.getInstance().setImageRatioThird(holder.getContext(), iv, "3:2", getAdapter().getItemWidth());
                holder.loadImageRatio3To2(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s());

                if (bean.getContentType() == 22 || bean.getContentType() == 23) {
                    String programName = "";
                    if (!TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName())) {
                        programName = radioTelevisionBean.getLiveProgramName();
                    } else {
                        programName = radioTelevisionBean.getChannelName();
                    }
                    holder.setTextOrHide(R.id.tv_news_title, programName);
                } else {
                    holder.setTextOrHide(R.id.tv_news_title, radioTelevisionBean.getTitle());
                }
                holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(), false));
            }
        }
    }
}
