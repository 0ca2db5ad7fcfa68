/*
 * Binds a subscription-account news card from the item and its MediaBean: account header, cover,
 * title, counts, follow button, paywall icon and source label. For content type 18 it then
 * rewrites the title with a live-status decoration in a posted task. The MediaBean-dependent parts
 * run only when the bean exists. The info bar, paywall, bottom counts, hidden layouts and card
 * theme are set on every bind. The title view is tagged with the bound item so the posted title
 * update can tell whether the row was rebound in the meantime.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.utils.MySizeTagHandler;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class NewsSubscribeTakeHandHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public NewsSubscribeTakeHandHolder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 newsViewHolder, NewsItemBean newsInfo, int position) {
        MediaBean mediaBean = newsInfo.getMediaBean();
        if (mediaBean != null) {
            // Made visible here, but the adapter's has-more check later in bindData decides the
            // final visibility.
            newsViewHolder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            newsViewHolder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            // An empty head image URL sets the circle placeholder directly; otherwise the image is
            // loaded with size code 3 and the same placeholder.
            if (!TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                newsViewHolder.loadImageSized(3, R.id.iv_subscribe_logo,
                        mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            } else {
                newsViewHolder.setImageRes(R.id.iv_subscribe_logo, R.drawable.ic_circle_replace);
            }
            newsViewHolder.setImage(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            ImageView livePicImg = newsViewHolder.getImageView(R.id.iv_pic);
            // The small cover URL is tried first, then the full cover. When neither exists,
            // subscribe_live_img is shown with the head image set just above, and iv_pic gets the
            // loading placeholder.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                ImageLoader2.loadImageSized(7, newsViewHolder.getContext(), livePicImg, mediaBean.getCoverImg_s(),
                        R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
                newsViewHolder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else if (!TextUtils.isEmpty(mediaBean.getCoverImg())) {
                ImageLoader2.loadImageSized(7, newsViewHolder.getContext(), livePicImg, mediaBean.getCoverImg(),
                        R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
                newsViewHolder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                newsViewHolder.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
                newsViewHolder.setImageRes(R.id.iv_pic, R.drawable.vc_image_loading_9_16);
            }
            //订阅号名称
            TextView tvSource = newsViewHolder.getTextView(R.id.tv_subscribe_name);
            tvSource.setText(mediaBean.getMediaName());
            tvSource.setTextSize(16);
            tvSource.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            newsViewHolder.getView(R.id.tv_subscribe_sign).setVisibility(View.GONE);
            //时间
            TextView tvTime = newsViewHolder.getTextView(R.id.tv_time);
            //点赞数
            TextView tvPraiseCount = newsViewHolder.getTextView(R.id.tv_like);
            //点赞图标
            ImageView praiseIv = newsViewHolder.getImageView(R.id.iv_like);

            newsViewHolder.setTextOrHide(R.id.subscribe_live_name, mediaBean.getMediaName());
            //将点赞图标及点赞数显示
            praiseIv.setImageDrawable(ContextCompat.getDrawable(praiseIv.getContext(), mediaBean.getIsPraise() == 1 ? R.drawable.ic_live_like_selected : R.drawable.ic_white_praise));
            tvPraiseCount.setText(String.valueOf(mediaBean.getPraiseCount()));
            tvTime.setText(DateUtils2.getRelativeTimeOrYear(mediaBean.getLastpublishTime(), false));
            newsViewHolder.setSmallText(R.id.subscribe_live_title, mediaBean.getTitle());
            newsViewHolder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> NavigationUtils.openMediaDetail(mediaBean));
            // Both layouts are hidden for this card. news_layout is hidden again at the end so
            // rows without a MediaBean hide it too.
            newsViewHolder.setViewVisibility(R.id.news_layout, View.GONE);
            newsViewHolder.setViewVisibility(R.id.live_layout, View.GONE);
            //点赞数
            newsViewHolder.setTextOrHide(R.id.tv_praise_count, StringUtils2.formatCountShort(newsInfo.getPraiseCount()));
            newsViewHolder.setTextOrHide(R.id.tv_visit_count, StringUtils2.formatCountShort(newsInfo.getMediaNewsVisitCount()));
            FollowButton followButton = (FollowButton) newsViewHolder.getView(R.id.follow_btn);
            //有些运营位推荐新闻不是来自同一个域名的，就不显示渡板按钮
            if (getAdapter().getPage() != 111 && newsInfo.fromSamePublishSite()) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.INVISIBLE);
            }
            //是订阅则显示已关注
            followButton.setFollowed(mediaBean.getIsSubScribe() == 1);
            //关注
            if (getAdapter().getViewClickListener() != null) {
                newsViewHolder.getView(R.id.follow_btn).setOnClickListener(v -> {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                });

                newsViewHolder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> {
                    NavigationUtils.openMediaDetail(mediaBean);
                });
            }

        }
        // Outside the bean block, so no bean or a price of 0 or less hides the paywall icon.
        if (mediaBean != null && mediaBean.getPrice() > 0) {
            newsViewHolder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            newsViewHolder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        // This is the final rule for the info bar: it is hidden whenever the adapter has more
        // data, overriding the VISIBLE set earlier.
        if (getAdapter().isHasMore()) {
            newsViewHolder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            newsViewHolder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        // The source label is only shown and filled here. An empty name hides it.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getSourceName())) {
            newsViewHolder.setViewVisibility(R.id.tv_source, View.VISIBLE);
            newsViewHolder.getTextView(R.id.tv_source).setText(mediaBean.getSourceName());
        } else {
            newsViewHolder.setViewVisibility(R.id.tv_source, View.GONE);
        }
        // 浏览量
        newsViewHolder.getTextView(R.id.tv_bottom_visit_count).setText(StringUtils2.formatCountShort(newsInfo.getMediaNewsVisitCount()));
        //点赞次数
        newsViewHolder.getTextView(R.id.tv_bottom_praise_count).setText(StringUtils2.formatCountShort(newsInfo.getMediaDetailPraiseCount()));
        // The tag is set on every bind, so a title update posted for an earlier item sees a
        // different tag and returns without writing.
        newsViewHolder.getTextView(R.id.subscribe_live_title).setTag(R.id.subscribe_live_title, newsInfo);
        // Only content type 18 with a MediaBean gets the decorated title. tag_layout is hidden
        // first and shown again only by the indented branch.
        if (mediaBean != null && newsInfo.getContentType() == 18) {
            TextView titleTV = newsViewHolder.getTextView(R.id.subscribe_live_title);
            newsViewHolder.setViewVisibility(R.id.tag_layout, View.GONE);
            // Posted to the view's message queue, so it runs after this bind returns. The guard
            // makes sure the row still shows the same item.
            titleTV.post(() -> {
                if (titleTV.getTag(R.id.subscribe_live_title) != newsInfo) return;
                //直播状态
                int castState = mediaBean.getCastState();
                // States 0 and 3 keep the HTML title, indent its first line by 55 dp and show
                // tag_layout.
                if (castState == 0 || castState == 3) {
                    SpannableString span = new SpannableString(Html.fromHtml(newsInfo.getTitle()));
                    span.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dpToPx(55), 0), //行首缩进
                            0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    TextView titleTV1 = newsViewHolder.getTextView(R.id.subscribe_live_title);
                    titleTV1.setText(span);
                    titleTV1.setVisibility(View.VISIBLE);
                    newsViewHolder.setViewVisibility(R.id.tag_layout, View.VISIBLE);

                } else {
                    // Other states start with two spaces followed by the HTML of a space plus the
                    // title, so a title "Foo" gives "   Foo". The cast requires fromHtml to return
                    // a SpannableStringBuilder.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder("  ");
                    stringBuilder.append((SpannableStringBuilder) Html.fromHtml(" " + newsInfo.getTitle(), null, new MySizeTagHandler()));
                    SpannableString newFlagSpan = new SpannableString(stringBuilder);
                    Drawable drawable = null;
                    // States 1, 2 and 5 use the finished icon with 31 by 19 dp bounds. Any other
                    // state, such as 4, uses the broadcast icon with 32 by 19 dp bounds.
                    if (castState == 1 || castState == 2 || castState == 5) {
                        drawable = ContextCompat.getDrawable(newsViewHolder.getContext(), R.drawable.ic_show_live_finished);
                        drawable.setBounds(0, 0, DensityUtils.dpToPx(31), DensityUtils.dpToPx(19));
                    } else {
                        drawable = ContextCompat.getDrawable(newsViewHolder.getContext(), R.drawable.ic_show_live_broadcast);
                        drawable.setBounds(0, 0, DensityUtils.dpToPx(32), DensityUtils.dpToPx(19));
                    }
                    // 状态图标放在标题开头
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, 1);
                    // The span covers only character 0, so the icon replaces the first space and
                    // the remaining spaces separate it from the title text.
                    newFlagSpan.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    titleTV.setText(newFlagSpan);
                }
            });
        }
        // Hidden on every bind, including rows without a MediaBean, and bottom_num is hidden as
        // well.
        newsViewHolder.setViewVisibility(R.id.news_layout, View.GONE);
        newsViewHolder.setViewVisibility(R.id.bottom_num, View.GONE);

        // The card theme follows the adapter's list mode and is skipped if the layout has no card
        // view.
        CardView cardView = (CardView) newsViewHolder.getView(R.id.cd_view);
        if (cardView != null) {
            CardThemeHelper.applyCardTheme(cardView, getAdapter().getListMode());
        }
    }


}
