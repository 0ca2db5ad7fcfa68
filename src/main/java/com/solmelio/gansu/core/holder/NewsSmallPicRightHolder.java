/*
 * Fills a right-picture news row through the hooks of NewsViewHolder, with one bind method per
 * item kind plus resetView and setAdapterType. resetView calls the parent reset, applies the theme
 * image ratio and round corners, wires the close button, and hides the tag, audio, subscribe info,
 * play and voice broadcast views. This lets the bind hooks mostly only switch views on. Most bind
 * hooks only load their bean's cover; the party news, radio/television and bindUar hooks also fill
 * title, time, source and tag. setAdapterType decides whether the voice broadcast button appears
 * and prepares the praise count in list mode 111.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsRecommBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public class NewsSmallPicRightHolder extends NewsViewHolder {

    public NewsSmallPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * 设置文章
     */
    @Override
    protected void bindArticle(BaseViewHolder2 holder, NewsItemBean data, int position) {
        NewsArticleBean newsArticleBean = data.getArticleBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, newsArticleBean.getMCoverImg_s());
        if (data.getContentType() == 5) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);

        }
        holder.setViewVisibility(R.id.iv_play, data.getContentType() == 4 ||
                newsArticleBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置专题
     */
    @Override
    protected void bindTopic(BaseViewHolder2 holder, NewsItemBean data, int position) {
        NewsTopicBean newsTopicBean = data.getTopicBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, newsTopicBean.getMCoverImg_s());
    }

    @Override
    protected void bindActivity(BaseViewHolder2 holder, NewsItemBean data, int position) {
        NewsArticleBean newsArticleBean = data.getArticleBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, newsArticleBean.getMCoverImg_s());
    }

    /**
     * 设置直播
     */
    @Override
    protected void bindLive(BaseViewHolder2 holder, NewsItemBean data, int position) {
        NewsLiveBean liveBean = data.getLiveBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, liveBean.getMCoverImg_s());
    }

    /**
     * 订阅
     */
    @Override
    protected void bindSubscribe(BaseViewHolder2 holder, NewsItemBean data, int position) {
        MediaBean mediaBean = data.getMediaBean();
        holder.getImageView(R.id.iv_news_pic).setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.loadImageRatio3To2(R.id.iv_news_pic, mediaBean.getCoverImg_s());
        if (data.getContentType() == 15) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        // isShow is true when the play icon must be hidden. For example, type 13 or 14 gives false
        // and shows the icon, type 11 with containVideo 1 gives false and shows it, and type 11
        // with containVideo 0 gives true and hides it.
        boolean isShow = !(data.getContentType() == 14 ||
                data.getContentType() == 13) && mediaBean.getContainVideo() != 1;
        holder.setViewVisibility(R.id.iv_play, isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindPartyNews(BaseViewHolder2 holder, NewsItemBean data, int position) {
        NewsRecommBean recommBean = data.getNewsRecommBean();
        // Uses the first picture, so the bean's picture list must hold at least one entry or
        // get(0) throws.
        holder.loadImageRatio3To2(R.id.iv_news_pic, recommBean.getPicList().get(0));
        holder.setTextOrHide(R.id.tv_news_title, recommBean.getTitle());
        // createTime is converted from yyyyMMddHHmm into yyyy-MM-dd HH:mm:ss before being turned
        // into a relative short date.
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeShortDate(DateUtils2.convertDateFormat(recommBean.getCreateTime(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm:ss")));
        holder.setTextOrHide(R.id.tv_news_source, "");
        String tag = recommBean.getTags2String();
        // The tag is shown only when getTags2String() is non-empty; otherwise it stays as
        // resetView left it.
        if (!TextUtils.isEmpty(tag)) {
            holder.setTextOrHide(R.id.tv_news_special, tag);
            holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
        }
    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder2 holder, NewsItemBean data, int position) {
        RadioTelevisionBean bean = data.getRadioTelevisionBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, bean.getCoverImg_s());
        holder.setTextOrHide(R.id.tv_news_special, bean.getTally());
        if (data.getContentType() == 22 || data.getContentType() == 23) {
            String text = !TextUtils.isEmpty(bean.getLiveProgramName()) ? bean.getLiveProgramName() : bean.getChannelName();
            // With no URL, the title is plain text and the tag layout is hidden; with a URL, the
            // title is parsed as HTML and the tag layout is shown.
            if (TextUtils.isEmpty(bean.getUrl())) {
                holder.setSmallText(R.id.tv_news_title, text);
                holder.setViewVisibility(R.id.tag_layout, View.GONE);
            } else {
                // indent the first line to leave room for the tag layout
                SpannableString title = new SpannableString(Html.fromHtml(text));
                // LeadingMarginSpan.Standard(first, rest) indents only the first line by 55 dp,
                // converted to pixels, and later lines by 0. The span covers the whole title.
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(DensityUtils.dp2px(55.0F), 0);
                title.setSpan(span, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setSmallHtmlText(R.id.tv_news_title, title);
                holder.setViewVisibility(R.id.tag_layout, View.VISIBLE);
            }
            holder.setTextOrHide(R.id.tv_news_time, bean.getChannelName());
            // Type 22 takes the news_item_tv string as its source and type 23 takes
            // news_item_radio.
            if (data.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setViewVisibility(R.id.tag_layout, View.GONE);
            holder.setSmallText(R.id.tv_news_title, bean.getTitle());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(bean.getCreatetime(), false));
        }
    }

    @Override
    protected void bindUar(BaseViewHolder2 holder, NewsItemBean data, int position) {
        final UarDataBean newsArticleBean = data.getUarDataBean();
        if (newsArticleBean != null) {
            ImageView mImageView = holder.getImageView(R.id.iv_news_pic);
            String ratio = "5:8";
            AspectRatioHelper.getInstance().setImageRatioThirdWidth(holder.getContext(), mImageView, ratio);
            holder.loadImageRatio3To2(R.id.iv_news_pic, newsArticleBean.getmCoverImg_s());
            holder.setSmallText(R.id.tv_news_title, newsArticleBean.getTitle());
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), newsArticleBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(newsArticleBean.getPublishTime(), false));
            holder.setTextOrHide(R.id.tv_news_source, newsArticleBean.getSourceName());
            if (!TextUtils.isEmpty(newsArticleBean.getTally())) {
                holder.setTextOrHide(R.id.tv_news_special, newsArticleBean.getTally());
                holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
            }
            // Content type 5 shows the audio icon and always hides the paywall mark; other types
            // show the paywall mark only when payAmount is above 0.
            if (data.getContentType() == 5) {
                holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
                holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
            } else {
                if (newsArticleBean.getPayAmount() > 0) {
                    holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
                }
            }
            // getIsTop() of 0 hides tv_top and shows the tag when a tally exists. Any other value
            // shows tv_top and hides both the tag and the close button, overriding the
            // close-button choice made in resetView.
            if (data.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
                if (!TextUtils.isEmpty(newsArticleBean.getTally())) {
                    holder.setTextOrHide(R.id.tv_news_special, newsArticleBean.getTally());
                    holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
                }
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.tv_news_special, View.GONE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
            // Same play icon rule as bindArticle: content type 4 or containVideo 1.
            holder.setViewVisibility(R.id.iv_play, data.getContentType() == 4 ||
                    newsArticleBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void resetView(final BaseViewHolder2 holder, NewsItemBean newsItemBean, final int position) {
        super.resetView(holder, newsItemBean, position);
        ImageView mImageView = holder.getImageView(R.id.iv_news_pic);
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setImageRatioThirdWidth(holder.getContext(), mImageView, ratio);
        holder.setRoundRadius(3);
        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        // the close button is only shown in list mode 107
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
        // Rebound on each reset so the click reports the current position; with no adapter
        // listener it does nothing.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        // These four views start hidden, so each bind hook only needs to turn on the ones its item
        // uses.
        holder.setViewVisibility(R.id.iv_audio, View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.GONE);
    }

    @Override
    protected void setAdapterType(final BaseViewHolder2 holder, NewsItemBean data, final int position) {
        // voice broadcast only for plain, free or already paid articles and media items
        if (data.getContentType() == 1 && data.getArticleBean().getLinkType() == 0 &&
                (data.getArticleBean().getPayAmount() == 0 || (data.getArticleBean().getPayAmount() > 0 && data.getArticleBean().getIsPaid() == 1))
                || (data.getContentType() == 11 && data.getMediaBean().getLinkType() == 0 &&
                (data.getMediaBean().getPrice() == 0 || (data.getMediaBean().getPrice() > 0 && data.getMediaBean().getIsPaid() == 1)))) {
            // For example, content type 1 with linkType 0, payAmount 5 and isPaid 0 gets no
            // button, while isPaid 1 does. A negative payAmount or price matches neither branch.
            holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            holder.getView(R.id.view_voice).setOnClickListener(view -> {
                // Passes the adapter's whole item list and this position to
                // PdmiVideoManager.playVoiceList. The host activity must be a BaseActivity for the
                // cast to succeed.
                PdmiVideoManager.getInstance().playVoiceList((BaseActivity) holder.getActivity(), getAdapter().getItems(), position);
            });
        }
        // The praise text and icon are still prepared here: the icon is chosen by
        // mediaNewsIsPraise() and given bounds so setCompoundDrawables draws it.
        if (getAdapter().listMode == 111) {//号文章
            TextView tvPrisedCount = holder.getTextView(R.id.tv_praise_count);
            tvPrisedCount.setVisibility(View.GONE);
            tvPrisedCount.setText(StringUtils2.formatCountShort(data.getMediaDetailPraiseCount()));

            Drawable praiseDrawable;
            if (data.mediaNewsIsPraise()) {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            tvPrisedCount.setCompoundDrawables(praiseDrawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);

        }

        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
    }
}
