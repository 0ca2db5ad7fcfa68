/*
 * Fills one big-picture news row from a NewsItemBean. Each bind method handles one content kind
 * (activity, radio/TV, article, topic, subscription, live): it loads the cover at 3:2 and turns on
 * the tags, play icons, durations or live-state views that fit the item. resetView sets the corner
 * radius and hides the optional overlays. setAdapterType adds the voice-broadcast entry, the
 * praise count in list mode 111, and the image height chosen from the list pattern. Most click
 * handlers forward to the NewsListAdapter's view click listener with the row position; the voice
 * entry instead hands the adapter's whole item list to PdmiVideoManager.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

/**
 * <p>描述：大图模式的新闻类型ViewHolder</p>
 */
public class NewsBigPicHolder extends NewsViewHolder {

    /**
     * The adapter is kept by the superclass, and getAdapter() is cast back to NewsListAdapter
     * wherever listMode, items or the click listener are needed.
     */
    public NewsBigPicHolder(NewsListAdapter adapter) {
        super(adapter);

    }

    @Override
    protected void bindActivity(BaseViewHolder2 holder, NewsItemBean item, int position) {
        NewsArticleBean articleBean = item.getArticleBean();
        // The list pattern comes from the article bean here; patterns 2 and 10 get the
        // vote-deadline badge, and other patterns show only the cover and time.
        int type = articleBean.getMListpattern();
        holder.loadImageRatio3To2(R.id.iv_news_pic, articleBean.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(articleBean.getPublishTime(), false));
        if (type == 2 || type == 10) {
            RelativeLayout rlVoteTime = (RelativeLayout) holder.getView(R.id.rl_vote_time);
            // The deadline badge takes the place of the source text in the row footer.
            holder.setViewVisibility(R.id.tv_news_source, View.GONE);
            rlVoteTime.setVisibility(View.VISIBLE);
            // "0" 表示已截止
            String remainingTime = DateUtils2.getRemainingTime(articleBean.getEndtime());
            if (!"0".equals(remainingTime)) {
                holder.setTextOrHide(R.id.tv_vote_time, "距截止" + remainingTime);
                // Both badge backgrounds follow the app-wide isRoundImg flag, which picks the
                // rounded shape or its zero-radius variant.
                rlVoteTime.setBackground(ContextCompat.getDrawable(rlVoteTime.getContext(),
                        BaseApplication.instance().isRoundImg() ? R.drawable.shape_tv_tag
                        : R.drawable.shape_tv_tag_radius_0));
            } else {
                holder.setTextOrHide(R.id.tv_vote_time, "已结束");
                rlVoteTime.setBackgroundResource(BaseApplication.instance().isRoundImg() ? R.drawable.icon_vote_time_finish
                        : R.drawable.icon_vote_time_finish_radius_0);
            }
        }
    }

    @Override
    protected void bindRadioTelevision(BaseViewHolder2 holder, NewsItemBean item, int position) {
        RadioTelevisionBean radioTelevisionBean = item.getRadioTelevisionBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s());
        // Content types 22 and 23 are channel items titled by the live program name, falling back
        // to the channel name when that is empty. Other types use the item title and its creation
        // time.
        if (item.getContentType() == 22 || item.getContentType() == 23) {
            String channelName;
            if (TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName())) {
                channelName = radioTelevisionBean.getChannelName();
            } else {
                channelName = radioTelevisionBean.getLiveProgramName();
            }
            // With no URL the title starts flush and the live tag is hidden. With a URL,
            // tag_layout is shown over the start of the title.
            if (TextUtils.isEmpty(radioTelevisionBean.getUrl())) {
                TextView title = (TextView) holder.getTextView(R.id.tv_news_title);
                title.setText(Html.fromHtml(channelName));
                title.setVisibility(View.VISIBLE);
                holder.setViewVisibility(R.id.tag_layout, View.GONE);
            } else {
                // 标题首行缩进，为标签留出位置
                SpannableString titleStyle = new SpannableString(Html.fromHtml(channelName));
                // The 55dp margin applies to the first line only (the rest margin is 0) and covers
                // the whole text, so the first line begins after the tag badge.
                titleStyle.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dp2px(55.0F), 0), 0, titleStyle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                TextView title = (TextView) holder.getTextView(R.id.tv_news_title);
                title.setText(titleStyle);
                title.setVisibility(View.VISIBLE);
                holder.setViewVisibility(R.id.tag_layout, View.VISIBLE);
                holder.setBackgroundDrawable(R.id.tag_layout, R.drawable.ic_tv_live_bg);
            }
            // For channel items the time slot shows the channel name rather than a time.
            holder.setTextOrHide(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            // Type 22 labels the source as TV; type 23 labels it as radio.
            if (item.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setViewVisibility(R.id.tag_layout, View.GONE);
            holder.setTextOrHide(R.id.tv_news_title, radioTelevisionBean.getTitle());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(radioTelevisionBean.getCreatetime(), false));
        }

    }

    @Override
    protected void bindArticle(BaseViewHolder2 holder, NewsItemBean item, int position) {
        NewsArticleBean articleBean = item.getArticleBean();

        holder.loadImageRatio3To2(R.id.iv_news_pic, articleBean.getMCoverImg_s());
        // The content type and list pattern are read from the item itself, while bindActivity
        // reads the pattern from the article bean.
        int type = item.getContentType();
        int artDetailType = item.getMListpattern();

        // Content type 2 with pattern 2 or 10 is a photo gallery. The article's picture count goes
        // into tv_atlas, and a gallery tag is shown with the round or square shape.
        if (type == 2 && (artDetailType == 2 || artDetailType == 10) ) {
            // 普通图集
            holder.setViewVisibility(R.id.ll_atlas, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_atlas, String.valueOf(item.getArticleBean().getPics()));
            holder.setTextOrHide(R.id.tv_pic_tag, "图集");
            holder.setViewVisibility(R.id.tv_pic_tag, View.VISIBLE);
            holder.setBackgroundDrawable(R.id.tv_pic_tag, BaseApplication.instance().isRoundImg() ? R.drawable.shape_tv_tag
                    : R.drawable.shape_tv_tag_radius_0);
        }
        artDetailType = item.getMListpattern();
        // Type 4 with pattern 2 shows the video play icon and a duration. Type 5 with pattern 2 or
        // 10 shows the audio icon and no duration.
        if (type == 4 && artDetailType == 2) {
            holder.setViewVisibility(R.id.iv_play, View.VISIBLE);
            holder.setImageRes(R.id.iv_play, R.drawable.video_play_normal);
            // The duration is hidden when it is zero, when linkType is not 0, or when it formats
            // to "00:00". For example, a non-zero duration too short to reach one formatted unit
            // gives "00:00" and stays hidden.
            if(articleBean.getDuration() == 0 ||  articleBean.getLinkType() != 0
                    || "00:00".equals(DateUtils2.formatDuration(articleBean.getDuration()))){
                holder.setViewVisibility(R.id.tv_duration, View.GONE);
            }else{
                holder.setTextOrHide(R.id.tv_duration, String.valueOf(DateUtils2.formatDuration(articleBean.getDuration())));
            }

        } else if(type == 5 && (artDetailType == 10 || artDetailType == 2)) {
            holder.setViewVisibility(R.id.iv_play, View.VISIBLE);
            holder.setImageRes(R.id.iv_play, R.drawable.ic_news_audio);
        }
    }

    @Override
    protected void bindTopic(BaseViewHolder2 holder, NewsItemBean item, int position) {
        // A topic row shows only its cover and a topic tag, using the topic shape in its round or
        // zero-radius form.
        NewsTopicBean newsTopicBean = item.getTopicBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, newsTopicBean.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_pic_tag, "专题");
        holder.setViewVisibility(R.id.tv_pic_tag, View.VISIBLE);
        holder.setBackgroundDrawable(R.id.tv_pic_tag, BaseApplication.instance().isRoundImg() ? R.drawable.shape_tv_tag_topic
                : R.drawable.shape_tv_tag_topic_radius_0);
    }

    @Override
    protected void bindSubscribe(BaseViewHolder2 holder, NewsItemBean item, int position) {
        MediaBean mediaBean = item.getMediaBean();
        holder.loadImageRatio3To2(R.id.iv_news_pic, mediaBean.getCoverImg_s());
        ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
        int type = item.getContentType();
        int artDetailType = item.getMListpattern();
        // Subscription media follow the same rules as articles: type 14 with pattern 2 is video
        // with a duration, and type 15 with pattern 2 or 10 is audio.
        if (type == 14 && artDetailType == 2) {
            holder.setViewVisibility(R.id.iv_play, View.VISIBLE);
            holder.setImageRes(R.id.iv_play, R.drawable.video_play_normal);
            if(mediaBean.getDuration() == 0 || mediaBean.getLinkType() != 0
                    || "00:00".equals(DateUtils2.formatDuration(mediaBean.getDuration()))){
                holder.setViewVisibility(R.id.tv_duration, View.GONE);
            }else{
                holder.setTextOrHide(R.id.tv_duration, String.valueOf(DateUtils2.formatDuration(mediaBean.getDuration())));
            }
        } else if(type == 15 && (artDetailType == 10 || artDetailType == 2)) {
            holder.setViewVisibility(R.id.iv_play, View.VISIBLE);
            holder.setImageRes(R.id.iv_play, R.drawable.ic_news_audio);
        }
        // When the theme's play-button position is 1, iv_play is centred at 45x45 dp. Any other
        // value leaves its layout params untouched.
        int playbutton_Position = AppThemeInstance.getInstance().getPlayBtPosition();
        if(1 == playbutton_Position){
            // This cast needs iv_play's parent to be a FrameLayout; any other parent throws
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivPlay.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = DensityUtils.dp2px(45.0F);
            layoutParams.width = DensityUtils.dp2px(45.0F);
            ivPlay.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void bindLive(BaseViewHolder2 holder, NewsItemBean item, int position) {
        NewsLiveBean newsLiveBean = item.getLiveBean();
        int type = newsLiveBean.getMListpattern();
        holder.loadImageRatio3To2(R.id.iv_news_pic, newsLiveBean.getMCoverImg_s());
        TextView mTvAppointmentState = holder.getTextView(R.id.tv_live_appointment_state);
        TextView liveVisit = holder.getTextView(R.id.tv_live_visit);
        TextView livePraise = holder.getTextView(R.id.tv_live_praise);
        TextView liveTally = holder.getTextView(R.id.tv_live_tally);
        // A tally longer than 9 characters is cut to its first 9 followed by "..."; for example, a
        // 12-character tally shows 9 characters then "...".
        if (!TextUtils.isEmpty(newsLiveBean.getTally())) {
            String tally = newsLiveBean.getTally();
            liveTally.setText(tally.length() > 9 ? tally.substring(0, 9) + "..." : tally);
            liveTally.setVisibility(View.VISIBLE);
        } else {
            liveTally.setVisibility(View.GONE);
        }


        // Only list patterns 2, 7 and 10 show the live status layout; the old-style block is
        // hidden for them.
        if (type == 2 || type == 7 || type == 10) {
            holder.setViewVisibility(R.id.tv_live_state, View.VISIBLE);
            LinearLayout liveStatus = (LinearLayout) holder.getView(R.id.live_status_layout);
            liveStatus.setVisibility(View.VISIBLE);
            holder.setViewVisibility(R.id.ll_old_style, View.GONE);
            if (newsLiveBean.getState() == 1) {//未开播

                holder.setViewVisibility(R.id.ll_live_new_style, View.GONE);
                holder.setViewVisibility(R.id.ll_live_state, View.VISIBLE);
                // begintime is parsed to a timestamp and shown as yyyy-MM-dd-HH:mm after the
                // label.
                holder.setTextOrHide(R.id.tv_live_time, "直播开始时间：" +
                        DateUtils2.formatDateWithPattern(DateUtils2.parseTimestamp(newsLiveBean.getBegintime()), "yyyy-MM-dd-HH:mm"));

                // The listener is looked up when the click happens, not at bind time, and the call
                // passes this row's captured position.
                mTvAppointmentState.setOnClickListener(v -> {
                    if (((NewsListAdapter) getAdapter()).getViewClickListener() != null) {
                        ((NewsListAdapter) getAdapter()).getViewClickListener().itemViewClick(getAdapter(), v, position);
                    }
                });
                // An isAppointment of 1 gets the grey "booked" style. Otherwise the text is white
                // on red, or white on blue in solemn/party mode.
                if (newsLiveBean.getIsAppointment() == 1) {
                    mTvAppointmentState.setText(holder.getContext().getString(R.string.live_appointmented));
                    mTvAppointmentState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
                    mTvAppointmentState.setBackgroundResource(R.drawable.shape_live_state_gray);

                } else {
                    mTvAppointmentState.setText(holder.getContext().getString(R.string.live_appointment));
                    mTvAppointmentState.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
                    if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                        mTvAppointmentState.setBackgroundResource(R.drawable.shape_live_state_red);
                    } else {
                        mTvAppointmentState.setBackgroundResource(R.drawable.shape_live_state_blue);
                    }
                }
            } else {
                holder.setViewVisibility(R.id.ll_live_new_style, View.VISIBLE);
                holder.setViewVisibility(R.id.ll_live_state, View.GONE);
                //直播中和回看
                holder.getView(R.id.tv_live_share).setOnClickListener(v -> {
                    if (((NewsListAdapter) getAdapter()).getViewClickListener() != null) {
                        ((NewsListAdapter) getAdapter()).getViewClickListener().itemViewClick(getAdapter(), v, position);
                    }
                });
                // With visits above 0, praise is shown beside them only when the praise count is
                // above 0 and isPc is 1; otherwise praise is INVISIBLE. With 0 visits, isPc 1 and
                // praise above 0, the visit view shows the praise count with the praise icon
                // instead. For example, visits 0 and praise 30 show 30 beside a praise icon.
                if (newsLiveBean.getVisitCount() > 0) {
                    if (newsLiveBean.getPraiseCount() > 0 && newsLiveBean.getIsPc() == 1) {
                        Drawable liveVisitIc = ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit);
                        liveVisit.setCompoundDrawablesWithIntrinsicBounds(liveVisitIc, null, null, null);
                        liveVisit.setText(StringUtils2.formatCountApprox(newsLiveBean.getVisitCount()));
                        livePraise.setText(StringUtils2.formatCountApprox(newsLiveBean.getPraiseCount()));
                        livePraise.setVisibility(View.VISIBLE);
                    } else {
                        liveVisit.setText(StringUtils2.formatCountApprox(newsLiveBean.getVisitCount()));
                        livePraise.setVisibility(View.INVISIBLE);
                        Drawable liveVisitIc = ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_visit);
                        liveVisit.setCompoundDrawablesWithIntrinsicBounds(liveVisitIc, null, null, null);
                    }
                    liveVisit.setVisibility(View.VISIBLE);
                } else if (newsLiveBean.getVisitCount() == 0 && newsLiveBean.getIsPc() == 1 && newsLiveBean.getPraiseCount() > 0) {
                    liveVisit.setText(StringUtils2.formatCountApprox(newsLiveBean.getPraiseCount()));
                    livePraise.setVisibility(View.INVISIBLE);
                    Drawable liveVisitIc = ContextCompat.getDrawable(holder.getContext(), R.drawable.svg_live_praise);
                    liveVisit.setCompoundDrawablesWithIntrinsicBounds(liveVisitIc, null, null, null);
                    liveVisit.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space of both counters, so the footer
                    // layout does not shift.
                    liveVisit.setVisibility(View.INVISIBLE);
                    livePraise.setVisibility(View.INVISIBLE);
                }
            }

            // State 1 (not started) and state 3 (finished) set their own badge and hide both the
            // live label and the animated tag. State 2 (live) uses the live background and shows
            // both.
            if (newsLiveBean.getState() == 1) {
                liveStatus.setBackgroundResource(R.drawable.ic_show_live_broadcast);
                holder.setViewVisibility(R.id.tv_live_state, View.GONE);
                holder.setViewVisibility(R.id.live_gif_tag_img, View.GONE);
            } else if (newsLiveBean.getState() == 2) {
                holder.setViewVisibility(R.id.tv_live_state, View.VISIBLE);
                liveStatus.setBackgroundResource(R.drawable.ic_tv_live_bg);
                holder.setViewVisibility(R.id.live_gif_tag_img, View.VISIBLE);
            } else if (newsLiveBean.getState() == 3) {
                liveStatus.setBackgroundResource(R.drawable.ic_show_live_finished);
                holder.setViewVisibility(R.id.tv_live_state, View.GONE);
                holder.setViewVisibility(R.id.live_gif_tag_img, View.GONE);
            }
        } else {
            holder.setViewVisibility(R.id.live_status_layout, View.GONE);
        }
    }

    /**
     * No extra views are set for this row kind.
     */
    @Override
    protected void bindPartyNews(BaseViewHolder2 holder, NewsItemBean item, int position) {
    }

    @Override
    protected void bindUar(BaseViewHolder2 holder, NewsItemBean item, int position) {
    }

    @Override
    protected void resetView(BaseViewHolder2 holder, NewsItemBean item, int position) {
        // The superclass reset runs first; then every optional overlay that the bind methods may
        // turn on is hidden again.
        super.resetView(holder, item, position);
        holder.setRoundRadius(4);
        holder.setViewVisibility(R.id.ll_atlas, View.GONE);
        holder.setViewVisibility(R.id.tv_live_state, View.GONE);
        holder.setViewVisibility(R.id.live_status_layout, View.GONE);
        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        holder.setViewVisibility(R.id.rl_vote_time, View.GONE);
        holder.setViewVisibility(R.id.tv_pic_tag, View.GONE);
        // The close button appears only when the adapter's listMode is 107.
        holder.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter) getAdapter()).listMode == 107 ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.setViewVisibility(R.id.tv_duration, View.GONE);

    }

    /**
     * 设置不同展示样式
     *
     */
    @Override
    protected void setAdapterType(BaseViewHolder2 holder, NewsItemBean newsItem, int position) {

        // The voice button is hidden first and then shown only for free, non-link items: type 1
        // articles with linkType 0 and payAmount 0, or type 11 media with linkType 0 and price 0.
        holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.GONE);
        if ((newsItem.getContentType() == 1 && newsItem.getArticleBean().getLinkType() == 0 && newsItem.getArticleBean().getPayAmount() == 0)
                || (newsItem.getContentType() == 11 && newsItem.getMediaBean().getLinkType() == 0 && newsItem.getMediaBean().getPrice() == 0)) {
            holder.setViewVisibility(R.id.iv_news_voice_broadcast, View.VISIBLE);
            // A tap plays the adapter's whole item list starting at this row's position.
            holder.getView(R.id.view_voice).setOnClickListener(v -> {
                PdmiVideoManager.getInstance().playVoiceList(((BaseActivity) holder.getActivity()), ((NewsListAdapter) getAdapter()).getItems(), position);
            });
        }
        // Only list mode 111 fills the praise count and picks the filled or empty praise icon from
        // mediaNewsIsPraise.
        if (((NewsListAdapter) getAdapter()).listMode == 111) {
            TextView tvPraiseCount = holder.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.GONE);
            tvPraiseCount.setText(StringUtils2.formatCountShort(newsItem.getMediaDetailPraiseCount()));

            Drawable drawable = newsItem.mediaNewsIsPraise() ?
                    ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise) :
                    ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }

        RelativeLayout mRlImg = (RelativeLayout) holder.getView(R.id.rl_img);
        // The image container's height is chosen by AspectRatioHelper from the item's list
        // pattern.
        AspectRatioHelper.getInstance().setViewHeightByType(holder.getContext(),mRlImg,newsItem.getMListpattern());

    }
}
