/*
 * Binds a news list row that shows two cover images side by side, overriding the per-type bind
 * hooks of NewsViewHolder for articles, activities, topics, live items, subscribed media and party
 * news. resetView restores a shared baseline: a 3-unit corner radius, both image frames sized to
 * the theme's list ratio, the special tag and subscribe info hidden, and the close button wired.
 * Each type binder then only turns on what its type needs. setAdapterType adjusts the voice
 * broadcast, close and praise controls from the adapter's listMode. Clicks on action views go to
 * the adapter's view-click listener, if one is set, together with the row position.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsRecommBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

/**
 * 两张图
 */
public class NewsTwoPicHolder extends NewsViewHolder {

    public NewsTwoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Activity items reuse the article layout, so an activity item needs an article bean for
     * bindArticle to read.
     */
    @Override
    protected void bindActivity(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        bindArticle(holder, bean, position);
    }

    /**
     * Left empty, so radio-television rows load no cover images here and keep only the baseline
     * views.
     */
    @Override
    protected void bindRadioTelevision(BaseViewHolder2 holder, NewsItemBean bean, int position) {

    }

    /**
     * Left empty as well, so these rows also get no type-specific views or images.
     */
    @Override
    protected void bindUar(BaseViewHolder2 holder, NewsItemBean bean, int position) {

    }

    @Override
    protected void bindArticle(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        NewsArticleBean articleBean = bean.getArticleBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, articleBean.getMCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, articleBean.getMCoverImg2_s());
    }

    @Override
    protected void bindTopic(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        // Topic beans expose their covers through getters with a lowercase m prefix, unlike the
        // article and live beans.
        NewsTopicBean topicBean = bean.getTopicBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic1, topicBean.getmCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, topicBean.getmCoverImg2_s());
    }

    @Override
    protected void bindLive(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        NewsLiveBean liveBean = bean.getLiveBean();
        // This is only a provisional value: the state switch further down hides it again for
        // states 1 and 3, so only state 2 and unlisted states keep it visible.
        holder.setViewVisibility(R.id.tv_live_state, View.VISIBLE);
        TextView tvVisit = holder.getTextView(R.id.tv_live_visit);
        TextView tvPraise = holder.getTextView(R.id.tv_live_praise);
        TextView tvAppointmentState = holder.getTextView(R.id.tv_live_appointment_state);

        // Live rows switch to the newer bottom container and hide the older style block.
        holder.setViewVisibility(R.id.ll_bottom_container,View.VISIBLE);
        holder.setViewVisibility(R.id.ll_old_style,View.GONE);

        TextView tvTally = holder.getTextView(R.id.tv_live_tally);
        if (!TextUtils.isEmpty(liveBean.getTally())){
            String text = liveBean.getTally();
            // Tallies longer than 9 characters keep their first 9 and get "..." appended, so a
            // 12-character tally becomes 12 characters. A tally of exactly 9 is left whole.
            if (text.length() > 9){
                text = text.substring(0,9) + "...";
            }
            tvTally.setText(text);
            tvTally.setVisibility(View.VISIBLE);
        }else {
            tvTally.setVisibility(View.GONE);
        }

        // State 1 shows the appointment block with the start time. Every other state shows the
        // share button and the visit and praise counters.
        if (liveBean.getState() == 1) {
            holder.setViewVisibility(R.id.ll_live_new_style, View.GONE);
            holder.setViewVisibility(R.id.ll_live_state, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_live_time, "直播开始时间：" + DateUtils2.formatDateWithPattern(DateUtils2.parseTimestamp(liveBean.getBegintime()), "yyyy-MM-dd-HH:mm"));
            // The listener is set again on each bind so that the captured position matches the row
            // this recycled view now shows.
            tvAppointmentState.setOnClickListener(view -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            });

            // An appointment value of 1 gets grey "already booked" styling. Any other value gets
            // white text on red, or on blue when the theme is in solemn or party mode.
            if (liveBean.getIsAppointment() == 1) {
                tvAppointmentState.setText(holder.getContext().getString(R.string.live_appointmented));
                tvAppointmentState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
                tvAppointmentState.setBackgroundResource(R.drawable.shape_live_state_gray);
            } else {
                tvAppointmentState.setText(holder.getContext().getString(R.string.live_appointment));
                tvAppointmentState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
                if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                    tvAppointmentState.setBackgroundResource(R.drawable.shape_live_state_red);
                } else {
                    tvAppointmentState.setBackgroundResource(R.drawable.shape_live_state_blue);
                }
            }

        }else {
            //直播
            holder.setViewVisibility(R.id.ll_live_new_style, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_live_state, View.GONE);
            //直播分享
            holder.getView(R.id.tv_live_share).setOnClickListener(view -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            });
            // Worked cases: visit 1500, praise 20, isPc 1 shows both counts. With isPc 0, only the
            // visit count shows. Visit 0, isPc 1, praise 20 reuses tvVisit to show the praise
            // count with the praise icon. A negative visit count fails the == 0 test below and
            // hides both counters.
            if (liveBean.getVisitCount() > 0){
                // 1. 访问数不为0
                if (liveBean.getPraiseCount() > 0 && liveBean.getIsPc() == 1){
                    //2. 点赞数不为0, 展示点赞数
                    tvVisit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit), null, null, null);
                    tvVisit.setText(StringUtils2.formatCountApprox(liveBean.getVisitCount()));
                    tvPraise.setText(StringUtils2.formatCountApprox(liveBean.getPraiseCount()));
                    tvPraise.setVisibility(View.VISIBLE);
                }else {
                    //3. 不展示点赞数
                    tvVisit.setText(StringUtils2.formatCountApprox(liveBean.getVisitCount()));
                    // INVISIBLE rather than GONE keeps the praise view's space, so the visit
                    // counter stays in the same place.
                    tvPraise.setVisibility(View.INVISIBLE);
                    tvVisit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit), null, null, null);
                }
                tvVisit.setVisibility(View.VISIBLE);
            }else {
                //4. 没有人观看
                if (liveBean.getVisitCount() == 0 && liveBean.getIsPc() == 1 && liveBean.getPraiseCount() > 0){
                    // 点赞数不为0
                    tvVisit.setText(StringUtils2.formatCountApprox(liveBean.getPraiseCount()));
                    tvPraise.setVisibility(View.INVISIBLE);
                    tvVisit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_praise), null, null, null);
                    tvVisit.setVisibility(View.VISIBLE);
                }else {
                    //真正没有人观看
                    tvVisit.setVisibility(View.INVISIBLE);
                    tvPraise.setVisibility(View.INVISIBLE);
                }
            }
        }

        holder.loadImageRatio3To2(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());

        // A second switch on the same state styles the status badge over the images. States
        // outside 1 to 3 keep whatever background it already had.
        LinearLayout liveStatusLayout = (LinearLayout) holder.getView(R.id.live_status_layout);
        liveStatusLayout.setVisibility(View.VISIBLE);
        if (liveBean.getState() == 1) {
            liveStatusLayout.setBackgroundResource(R.drawable.ic_show_live_broadcast);
            holder.setViewVisibility(R.id.tv_live_state, View.GONE);
            holder.setViewVisibility(R.id.live_gif_tag_img, View.GONE);
            // The appointment text is filled in only when the adapter's page is 111, and only for
            // appointment values 0 or 1. On other pages the button is hidden.
            if (getAdapter().getPage() == 111) {
                if(liveBean.getIsAppointment() == 1){
                    holder.getTextView(R.id.tv_two_appointment).setText("已预约");
                    holder.getTextView(R.id.tv_two_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_d8));
                    holder.getTextView(R.id.tv_two_appointment).setSelected(false);
                }else if (liveBean.getIsAppointment() == 0){
                    holder.getTextView(R.id.tv_two_appointment).setText("预约");
                    holder.getTextView(R.id.tv_two_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                    holder.getTextView(R.id.tv_two_appointment).setSelected(true);
                }
            } else {
                holder.getTextView(R.id.tv_two_appointment).setVisibility(View.GONE);
            }
        } else if (liveBean.getState() == 2) {
            // 直播中
            holder.setViewVisibility(R.id.tv_live_state, View.VISIBLE);
            liveStatusLayout.setBackgroundResource(R.drawable.ic_tv_live_bg);
            holder.setViewVisibility(R.id.live_gif_tag_img, View.VISIBLE);
        } else if (liveBean.getState() == 3) {
            // 直播结束
            liveStatusLayout.setBackgroundResource(R.drawable.ic_show_live_finished);
            holder.setViewVisibility(R.id.tv_live_state, View.GONE);
            holder.setViewVisibility(R.id.live_gif_tag_img, View.GONE);
        }
        // This listener is attached in every state, not just state 1.
        holder.getTextView(R.id.tv_two_appointment).setOnClickListener(view -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
            }
        });
    }

    @Override
    protected void bindSubscribe(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        // Subscribe info shows only when the adapter reports no more items to load. resetView
        // hides it first.
        if (getAdapter().isHasMore()) {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        MediaBean mediaBean = bean.getMediaBean();
        // The lambda captures this row's media bean, so the logo opens the detail page of the
        // media bound here.
        holder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> {
            NavigationUtils.openMediaDetail(mediaBean);
        });
        holder.loadImageRatio3To2(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        holder.loadImageRatio3To2(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
    }

    @Override
    protected void bindPartyNews(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        NewsRecommBean newsRecommBean = bean.getNewsRecommBean();
        // getPicList must hold at least two entries, because index 1 is read without a size check.
        holder.loadImageRatio3To2(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
        holder.loadImageRatio3To2(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        holder.setTextOrHide(R.id.tv_news_title, newsRecommBean.getTitle());
        // createTime arrives as "yyyyMMddHHmm" and is rewritten as "yyyy-MM-dd HH:mm:ss" before
        // the relative short date is built from it.
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeShortDate(DateUtils2.convertDateFormat(newsRecommBean.getCreateTime(), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm:ss")));
        // The source name is set only when an article bean is also attached to the item.
        if (bean.getArticleBean() != null) {
            holder.setTextOrHide(R.id.tv_news_source, bean.getArticleBean().getSourceName());
        }
        holder.setViewVisibility(R.id.tv_news_comment_num, View.VISIBLE);

        // The special tag is turned on only for non-empty tags. It depends on resetView having
        // hidden it, so a recycled row does not keep an old tag.
        String tags = newsRecommBean.getTags2String();
        if (!TextUtils.isEmpty(tags)) {
            holder.setTextOrHide(R.id.tv_news_special, tags);
            holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
        }

    }

    @Override
    protected void resetView(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        super.resetView(holder, bean, position);
        RelativeLayout layout1 = (RelativeLayout) holder.getView(R.id.iv_news_layout1);
        RelativeLayout layout2 = (RelativeLayout) holder.getView(R.id.iv_news_layout2);

        // Both cover images get the same 3-unit corner radius.
        holder.setRoundRadius(3);
        // Both frames take the same theme ratio string, so the two images always match in shape.
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setRelativeLayoutRatio(holder.getContext(), layout1, listviewRatio);
        AspectRatioHelper.getInstance().setRelativeLayoutRatio(holder.getContext(), layout2, listviewRatio);

        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        //关闭按钮
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        // Hidden here for all types; bindSubscribe is the only binder shown that turns it back on.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    @Override
    protected void setAdapterType(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        // The voice button is hidden first and shown only for free, unlinked items: content type 1
        // with an article linkType of 0 and a payAmount of 0, or content type 11 with a media
        // linkType of 0 and a price of 0. Short-circuiting means the article bean is read only
        // when the type is 1, and the media bean only when it is 11.
        holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.GONE);
        //语音播报按钮控制
        if ((bean.getContentType() == 1 && bean.getArticleBean().getLinkType() == 0 && bean.getArticleBean().getPayAmount() == 0)
                || (bean.getContentType() == 11 && bean.getMediaBean().getLinkType() == 0 && bean.getMediaBean().getPrice() == 0)) {
            holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            // A click plays the adapter's whole item list starting at this row. The holder's
            // activity is cast to BaseActivity, so it must be one.
            holder.getView(R.id.view_voice).setOnClickListener(v -> {
                PdmiVideoManager.getInstance().playVoiceList((BaseActivity) holder.getActivity(), getAdapter().getItems(), position);
            });
        }
        //关闭按钮
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);

        // In mode 111 the praise count text and icon are prepared, but the view is set GONE, so
        // neither shows in this method.
        if (getAdapter().listMode == 111) {
            TextView praiseCountView = holder.getTextView(R.id.tv_praise_count);
            praiseCountView.setVisibility(View.GONE);
            praiseCountView.setText(StringUtils2.formatCountShort(bean.getMediaDetailPraiseCount()));

            Drawable drawable;
            if (bean.mediaNewsIsPraise()) {
                //已点赞
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                //未点赞
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds, unlike the WithIntrinsicBounds
            // variant used above, so the drawable's minimum size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCountView.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }

    }

}
