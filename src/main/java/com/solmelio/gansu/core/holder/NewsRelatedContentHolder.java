/*
 * Binds a related-content row for articles, subscriptions, topics, live items and radio or TV
 * entries. bindData first tags the title view with the bean. setContentUi then picks title, id and
 * source from whichever sub-bean matches the item kind. In load-more mode, setTitle also queues a
 * labelled title on the view's message queue. The radio and TV content types then override the
 * title and time last, so their values win over what setContentUi wrote.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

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

public class NewsRelatedContentHolder extends BaseItemHolder<NewsRelatedAdapter, CommonViewHolder, NewsItemBean> {

    public NewsRelatedContentHolder(NewsRelatedAdapter adapter) {
        super(adapter);
    }

    /**
     * Checks kinds in this order: article, activity or challenge first, then subscribe, then
     * content types 6 and 7; if no branch matches, or the matching sub-bean is null, title, id and
     * source stay empty strings.
     */
    private void setContentUi(CommonViewHolder holder, NewsItemBean bean) {
        String title = "";
        String id = "";
        String source = "";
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
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                title = mediaBean.getTitle();
                id = mediaBean.getId();
                source = mediaBean.getSourceName();
            }
        } else if (bean.getContentType() == 6) {
            NewsTopicBean topicBean = bean.getTopicBean();
            if (topicBean != null) {
                title = topicBean.getTitle();
                id = topicBean.getId();
                source = topicBean.getSourceName();
            }
        } else if (bean.getContentType() == 7) {
            NewsLiveBean liveBean = bean.getLiveBean();
            if (liveBean != null) {
                title = liveBean.getTitle();
                id = liveBean.getId();
                source = liveBean.getSourceName();
            }
        }
        holder.setTextOrHide(R.id.tv_news_title, title);
        // The two candidate pixel sizes come from the sp_16 and sp_24 dimension resources.
        PatternConfig.applyTextSize(holder.getTextView(R.id.tv_news_title),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));

        // The read colour is looked up by the sub-bean id here; in load-more mode setTitle repeats
        // the lookup with the item id, and that later call decides the colour.
        HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), id);
        // In load-more mode the time line is the source name followed directly by the relative
        // time, with no separator; otherwise it is the relative time alone.
        if (getAdapter().isLoadMore()) {
            setTitle(holder, bean);
            //在相关推荐里面发布时间前加上来源
            holder.setTextOrHide(R.id.tv_news_time, source + DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(), false));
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
        // Radio and TV items skip the item-id read colour and keep the one setContentUi applied.
        if (!bean.isRadioAndTelevision()) {
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), bean.getId());
        }
        String tagId = null;
        int contentType = bean.getContentType();
        int mListpattern = bean.getMListpattern();
        // Each branch pairs a content type with list patterns that suppress its label, and the
        // first match wins. For example, type 4 with pattern 3 takes the second branch, while type
        // 4 with pattern 1 skips it, and only the final challenge check can still give it a label;
        // type 2 is suppressed only by patterns 2 and 10.
        if (contentType == 2
                && (mListpattern != 2
                && mListpattern != 10)) {
            tagId = "图集";
        } else if ((contentType == 4 || contentType == 14
                || contentType == 13)
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 1)) {
            tagId = "视频";
        } else if ((contentType == 5 || contentType == 15)
                && (mListpattern != 10)
                && (mListpattern != 2)
                && (mListpattern != 1)) {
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
        } else if (bean.isChallenge()) {
            tagId = "活动";
        }
        // With no label, the title keeps the plain text set earlier.
        if (!TextUtils.isEmpty(tagId)) {

            TextView titleView = holder.getTextView(R.id.tv_news_title);
            String mTag = tagId;
            // The span is built in a posted runnable after the current bind finishes. The tag
            // check drops the runnable when the view has since been rebound to another bean,
            // because bindData retags the title view each time.
            titleView.post(() -> {
                if (titleView.getTag(R.id.tv_news_title) != bean) {
                    return;
                }
                // The two leading spaces give the span a character to replace at index 0, and the
                // extra space before the HTML title separates the label image from the text. The
                // runnable uses bean.getTitle(), not the short title chosen in setContentUi, so it
                // replaces that text.
                SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
                ssb.append((SpannableStringBuilder) Html.fromHtml(" " + bean.getTitle(), null, new MySizeTagHandler()));
                final SpannableString ss = new SpannableString(ssb);
                Drawable drawable = ViewDrawableUtils.createTagDrawable(titleView, R.layout.icon_vote_tag, mTag);
                // The label drawable is sized to 30 by 20 dp before it is wrapped in a vertically
                // aligned span.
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
        // Tagging the title view with the current bean lets setTitle's posted runnable tell
        // whether the row was rebound meanwhile, so this must happen before setContentUi.
        holder.getTextView(R.id.tv_news_title).setTag(R.id.tv_news_title, bean);
        setContentUi(holder, bean);
        //广播电视类内容
        if (bean.getContentType() == 22 || bean.getContentType() == 23
                || bean.getContentType() == 26 || bean.getContentType() == 27) {
            RadioTelevisionBean radioTelevisionBean = bean.getRadioTelevisionBean();
            if (radioTelevisionBean != null) {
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
