/*
 * Binds a list row that shows three cover pictures side by side, taking the image sources from
 * whichever bean the NewsItemBean carries for its kind of content. Each bind hook inherited from
 * NewsViewHolder reads its own bean. Most hooks only load the three covers, while the party-news
 * and radio/TV hooks also fill title, time, source and label text. resetView puts the row back to
 * its defaults: it applies the theme's list aspect ratio to the three picture layouts and hides
 * the voice button and the subscribe info. setAdapterType adds the voice-broadcast button, the
 * tally label and the praise count, which depend on the content type and the adapter's listMode.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ColorUtils;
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

public class NewsThreePicHolder extends NewsViewHolder {

    public NewsThreePicHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }

    /**
     * Articles and activities both keep their covers in the article bean, so this hook and
     * bindActivity load the same three fields.
     */
    @Override
    protected void bindArticle(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        NewsArticleBean articleBean = newsBean.getArticleBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, articleBean.getMCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, articleBean.getMCoverImg2_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic3, articleBean.getMCoverImg3_s());
    }

    @Override
    protected void bindActivity(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        NewsArticleBean articleBean = newsBean.getArticleBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, articleBean.getMCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, articleBean.getMCoverImg2_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic3, articleBean.getMCoverImg3_s());
    }

    @Override
    protected void bindLive(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        NewsLiveBean liveBean = newsBean.getLiveBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic3, liveBean.getMCoverImg3_s());
    }

    @Override
    protected void bindPartyNews(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        NewsRecommBean newsRecommBean = newsBean.getNewsRecommBean();
        // Party news takes its pictures from a list instead of three cover fields, and sets its
        // own ratio and text fields.
        ImageView iv_news_pic1 = holder.getImageView(R.id.iv_news_pic1);
        ImageView iv_news_pic2 = holder.getImageView(R.id.iv_news_pic2);
        ImageView iv_news_pic3 = holder.getImageView(R.id.iv_news_pic3);
        // The label gets the theme colour before its text is known, so it keeps that colour when
        // the tags below fill it.
        holder.setTextColorValue(R.id.tv_news_special, ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeColorHex()));
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        // Applies the theme's list ratio to the three image views themselves, whereas resetView
        // applies the same ratio to their parent layouts.
        AspectRatioHelper.getInstance().setThreeImageRatio
                (holder.getContext(), iv_news_pic1, iv_news_pic2, iv_news_pic3, ratio);
        // getPicList() must hold at least three entries; with fewer, get(1) or get(2) throws
        // IndexOutOfBoundsException and the rest of this bind does not run.
        holder.loadImageRatio3To2(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
        holder.loadImageRatio3To2(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        holder.loadImageRatio3To2(R.id.iv_news_pic3, newsRecommBean.getPicList().get(2));
        holder.setTextOrHide(R.id.tv_news_title, newsRecommBean.getTitle());
        // createTime arrives in the compact yyyyMMddHHmm pattern and is rewritten to yyyy-MM-dd
        // HH:mm:ss before getRelativeShortDate turns it into a short relative date.
        holder.setTextOrHide(R.id.tv_news_time,
                DateUtils2.getRelativeShortDate(
                        DateUtils2.convertDateFormat(newsRecommBean.getCreateTime(),
                                "yyyyMMddHHmm", "yyyy-MM-dd HH:mm:ss")));
        holder.setTextOrHide(R.id.tv_news_source, "");
        holder.setViewVisibility(R.id.tv_news_comment_num, View.VISIBLE);
        String tags = newsRecommBean.getTags2String();
        // The label is shown only when the joined tags are non-empty; otherwise this method leaves
        // its visibility unchanged.
        if (!TextUtils.isEmpty(tags)) {
            holder.setTextOrHide(R.id.tv_news_special, tags);
            holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
        }

    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        RadioTelevisionBean televisionBean = newsBean.getRadioTelevisionBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, televisionBean.getmCoverImg1());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, televisionBean.getmCoverImg2());
        holder.loadImageRatio3To2(R.id.iv_news_pic3, televisionBean.getmCoverImg3());
        // The tally fills the label for every radio/TV item, before the branch on content type.
        holder.setTextOrHide(R.id.tv_news_special, televisionBean.getTally());
        // Content types 22 and 23 are channel entries. The title is the programme name, or the
        // channel name when the programme name is empty, and the time line shows the channel name.
        // Type 22 takes the news_item_tv source string and 23 takes news_item_radio. Any other
        // type is shown as a single item with its own title and creation time.
        if (newsBean.getContentType() == 22 || newsBean.getContentType() == 23) {
            String showName = "";
            if (TextUtils.isEmpty(televisionBean.getLiveProgramName())) {
                showName = televisionBean.getChannelName();
            } else {
                showName = televisionBean.getLiveProgramName();
            }
            // With no URL the plain title is used and tag_layout is hidden. With a URL the title
            // is parsed as HTML and its first line is indented by 55dp, the case in which
            // tag_layout is made visible.
            if (TextUtils.isEmpty(televisionBean.getUrl())) {
                holder.setSmallText(R.id.tv_news_title, showName);
                holder.setViewVisibility(R.id.tag_layout, View.GONE);
            } else {
                SpannableString closeLink;
                closeLink = new SpannableString(Html.fromHtml(showName));
                // LeadingMarginSpan.Standard(first, rest) indents only the first line. Spanning 0
                // to length with INCLUSIVE_INCLUSIVE covers the whole title, so wrapped lines
                // start at the left edge.
                closeLink.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dp2px(55.0F), 0), 0, closeLink.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setSmallHtmlText(R.id.tv_news_title, closeLink);
                holder.setViewVisibility(R.id.tag_layout, View.VISIBLE);
            }
            holder.setTextOrHide(R.id.tv_news_time, televisionBean.getChannelName());
            if (newsBean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            // This branch also sets tag_layout to GONE, so its visibility does not depend on what
            // an earlier bind of the URL branch left.
            holder.setViewVisibility(R.id.tag_layout, View.GONE);
            holder.setSmallText(R.id.tv_news_title, televisionBean.getTitle());
            holder.setTextOrHide(R.id.tv_news_time,
                    DateUtils2.getRelativeTimeOrYear(televisionBean.getCreatetime(), false));
        }
    }

    @Override
    protected void bindSubscribe(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        MediaBean mediaBean = newsBean.getMediaBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic3, mediaBean.getCoverImg3_s());

    }

    @Override
    protected void bindTopic(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        NewsTopicBean topicBean = newsBean.getTopicBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, topicBean.getmCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, topicBean.getmCoverImg2_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic3, topicBean.getmCoverImg3_s());
    }

    @Override
    protected void bindUar(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        UarDataBean uarDataBean = newsBean.getUarDataBean();
        // A missing UAR bean leaves the row without images or ratio changes from this hook.
        if (uarDataBean != null) {
            LinearLayout ll_news_pic1 = (LinearLayout) holder.getView(R.id.iv_news_layout1);
            LinearLayout ll_news_pic2 = (LinearLayout) holder.getView(R.id.iv_news_layout2);
            LinearLayout ll_news_pic3 = (LinearLayout) holder.getView(R.id.iv_news_layout3);
            // UAR rows use a fixed 5:8 ratio on the picture layouts, in place of the theme ratio
            // that resetView applies to the same layouts.
            AspectRatioHelper.getInstance().setThreeLayoutRatio(holder.getContext(), ll_news_pic1, ll_news_pic2, ll_news_pic3, "5:8");
            holder.loadImageRatio3To2(R.id.iv_news_pic1, uarDataBean.getmCoverImg1_s());
            holder.loadImageRatio3To2(R.id.iv_news_pic2, uarDataBean.getmCoverImg2_s());
            holder.loadImageRatio3To2(R.id.iv_news_pic3, uarDataBean.getmCoverImg3_s());
        }

    }

    @Override
    protected void resetView(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        // The base reset runs first, so the three-picture defaults below are laid over the base
        // defaults.
        super.resetView(holder, newsBean, position);
        LinearLayout ll_news_pic1 = (LinearLayout) holder.getView(R.id.iv_news_layout1);
        LinearLayout ll_news_pic2 = (LinearLayout) holder.getView(R.id.iv_news_layout2);
        LinearLayout ll_news_pic3 = (LinearLayout) holder.getView(R.id.iv_news_layout3);
        holder.setRoundRadius(3);
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setThreeLayoutRatio(holder.getContext(), ll_news_pic1, ll_news_pic2, ll_news_pic3, ratio);
        holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.GONE);
        // The close button is visible only when the adapter's listMode is 107, but its click
        // listener is bound to this position on every reset.
        holder.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter) getAdapter()).listMode == 107 ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    @Override
    protected void setAdapterType(BaseViewHolder2 holder, NewsItemBean newsBean, int position) {
        // The voice button is offered only for content type 1 with an article of linkType 0 and
        // payAmount 0, or for type 11 with a media bean of linkType 0 and price 0. For example, an
        // article with payAmount 2.0 fails the test, and this method then never touches the
        // button.
        if ((newsBean.getContentType() == 1 && newsBean.getArticleBean().getLinkType() == 0 && newsBean.getArticleBean().getPayAmount() == 0d)
                || (newsBean.getContentType() == 11 && newsBean.getMediaBean().getLinkType() == 0 && newsBean.getMediaBean().getPrice() == 0)) {
            holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            // A tap plays the adapter's whole item list as voice, starting at this row's position.
            holder.getView(R.id.view_voice).setOnClickListener(view ->
                    PdmiVideoManager.getInstance().playVoiceList(((BaseActivity) holder.getActivity()), ((NewsListAdapter) getAdapter()).getItems(), position));
        }
        // A non-empty tally fills and shows the label; an empty or null tally hides it.
        if (!TextUtils.isEmpty(newsBean.getTally())) {
            holder.setTextOrHide(R.id.tv_news_special, newsBean.getTally());
            holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);

        } else {
            holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        }

        // The praise count and icon are set only in listMode 111; in any other mode the count view
        // is hidden. The icon is ic_praise when mediaNewsIsPraise() is true, and ic_un_praise
        // otherwise.
        if (((NewsListAdapter) getAdapter()).listMode == 111) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.GONE);
            textView.setText(StringUtils2.formatCountShort(newsBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);

            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables uses the minimum-size bounds set above and places the icon at
            // the start of the count text.
            textView.setCompoundDrawables(drawable, null, null, null);

        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
