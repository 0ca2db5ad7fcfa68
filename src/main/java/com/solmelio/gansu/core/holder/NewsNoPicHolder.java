/*
 * Renders news rows without a picture by overriding the per-type bind hooks of NewsViewHolder.
 * Each hook fills the title, time, source and tag views from the bean that matches its content
 * type. resetView hides optional views and wires the close button. setAdapterType decides whether
 * the voice-broadcast button and the praise count appear, reading the adapter's listMode and item
 * list. The article, activity, topic and live hooks bind nothing here.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsRecommBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public class NewsNoPicHolder extends NewsViewHolder {
    public NewsNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindArticle(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        // no pic
    }

    @Override
    protected void bindActivity(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        // no pic
    }

    @Override
    protected void bindPartyNews(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        NewsRecommBean bean = newsItem.getNewsRecommBean();
        // The special tag is hidden first and shown again below only when the tags string is
        // non-empty, so a recycled row never keeps an older item's tag.
        helper.setViewVisibility(R.id.tv_news_special, View.GONE);
        helper.setViewVisibility(R.id.tv_news_comment_num, View.GONE);
        helper.setTextOrHide(R.id.tv_news_title, bean.getTitle());
        // createTime arrives as yyyyMMddHHmm and is reformatted to yyyy-MM-dd HH:mm:ss before
        // being turned into a short relative date.
        helper.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeShortDate(
                DateUtils2.convertDateFormat(bean.getCreateTime(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm:ss")));
        helper.setTextOrHide(R.id.tv_news_source, "");

        String tag2String = bean.getTags2String();
        if (!TextUtils.isEmpty(tag2String)) {
            helper.setTextOrHide(R.id.tv_news_special, tag2String);
            helper.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
        }
    }

    @Override
    protected void bindSubscribe(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        MediaBean bean = newsItem.getMediaBean();
        // In listMode 111, a positive praise count is formatted and shown and the follow button is
        // hidden. The hide that follows runs in every mode, so the count ends up hidden and only
        // the follow-button change lasts.
        if (getAdapter().listMode == 111) {
            if (bean.getPraiseCount() > 0) {
                helper.setViewVisibility(R.id.tv_praise_count, View.VISIBLE);
                helper.setTextOrHide(R.id.tv_praise_count, StringUtils2.formatCountShort(bean.getPraiseCount()));
            }
            helper.setViewVisibility(R.id.follow_btn, View.GONE);
        }

        // 隐藏总点赞数
        helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
    }

    @Override
    protected void bindUar(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        UarDataBean bean = newsItem.getUarDataBean();
        helper.setViewVisibility(R.id.tv_news_special, View.GONE);
        helper.setSmallText(R.id.tv_news_title, bean.getTitle());
        // The title colour is chosen by HistoryTextColorHelper from the bean id, so items already
        // read can look different.
        HistoryTextColorHelper.setReadTextColor((TextView) helper.getView(R.id.tv_news_title), bean.getId());
        helper.setTextOrHide(R.id.tv_news_source, bean.getSourceName());
    }

    @Override
    protected void bindTopic(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        // no pic
    }

    @Override
    protected void bindLive(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        RadioTelevisionBean bean = newsItem.getRadioTelevisionBean();
        // The tally string fills the special tag view for every radio and television item,
        // whichever layout is used below.
        helper.setTextOrHide(R.id.tv_news_special, bean.getTally());

        // 判断item类型
        if (newsItem.getContentType() == 22
                || newsItem.getContentType() == 23) {
            // Types 22 and 23 get the live layout; the program name falls back to the channel name
            // when the live program name is empty.
            String programName = TextUtils.isEmpty(bean.getLiveProgramName()) ? bean.getChannelName() : bean
                    .getLiveProgramName();
            // url不为空，使用直播样式
            if (TextUtils.isEmpty(bean.getUrl())) {
                helper.setSmallText(R.id.tv_news_title, programName);
                helper.setViewVisibility(R.id.tag_layout, View.GONE);
            } else {
                // With a URL, the name is parsed as HTML and its first line is indented by 55dp
                // (later lines by 0), so the text clears the tag_layout badge that is made visible
                // next.
                SpannableString spannableString = new SpannableString(Html.fromHtml(programName));
                spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dpToPx(55), 0), 0, spannableString
                        .length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setSpannableText(R.id.tv_news_title, spannableString);
                helper.setViewVisibility(R.id.tag_layout, View.VISIBLE);
                helper.setBackgroundDrawable(R.id.tag_layout, R.drawable.ic_tv_live_bg);
            }
            // In this layout the channel name takes the time slot. The source slot shows the
            // news_item_tv string for type 22 and news_item_radio for type 23.
            helper.setTextOrHide(R.id.tv_news_time, bean.getChannelName());

            if (newsItem.getContentType() == 22) {
                helper.setTextOrHide(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string
                        .news_item_tv));
            } else {
                helper.setTextOrHide(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string
                        .news_item_radio));
            }
        } else {// 图文样式
            helper.setViewVisibility(R.id.tag_layout, View.GONE);
            // Other types use the plain layout: the badge is hidden, the bean title is shown, and
            // the time is relative, taken from createtime.
            helper.setSmallText(R.id.tv_news_title, bean.getTitle());
            helper.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(bean.getCreatetime(), false));
        }
    }

    @Override
    protected void resetView(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        // The base reset runs first, then this holder hides its own optional views. The close
        // button shows only in listMode 107 and, when a view click listener is set, forwards
        // clicks to it with this row's position.
        super.resetView(helper, newsItem, position);
        helper.setViewVisibility(R.id.tv_news_special, View.GONE);
        helper.setViewVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_news_close).setOnClickListener(view -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
            }
        });
        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        // The voice-broadcast button starts hidden here; setAdapterType turns it on for items that
        // qualify.
        helper.setViewVisibility(R.id.iv_news_voice_broadcast, View.GONE);
    }

    @Override
    protected void setAdapterType(BaseViewHolder2 helper, NewsItemBean newsItem, int position) {
        // Voice broadcast is offered only to type 1 articles with linkType 0 and payAmount 0.0, or
        // to type 11 media with linkType 0 and price 0. Its click plays the adapter's whole item
        // list, starting at this position.
        if ((newsItem.getContentType() == 1 && newsItem.getArticleBean().getLinkType() == 0
                && newsItem.getArticleBean().getPayAmount() == 0.0)
                || (newsItem.getContentType() == 11 && newsItem.getMediaBean().getLinkType() == 0
                && newsItem.getMediaBean().getPrice() == 0)) {
            helper.setViewVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            helper.getView(R.id.view_voice).setOnClickListener
                    (v ->
                            //开始语音播报，此接口传入列表对象和要播报的节点位置
                            PdmiVideoManager.getInstance().playVoiceList(((BaseActivity) helper.getActivity()), getAdapter().getItems(), position)
                    );
        }
        // In listMode 111 the praise count text and a praised or unpraised icon are prepared. The
        // view still stays hidden in every mode, because of the GONE calls here and at the end.
        if (getAdapter().listMode == 111) {
            TextView tvPraiseCount = helper.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.GONE);
            tvPraiseCount.setText(StringUtils2.formatCountShort(newsItem.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItem.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would have no size.
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
    }
}
