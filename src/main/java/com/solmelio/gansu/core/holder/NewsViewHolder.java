/*
 * Binds one row of the news list; subclasses supply the layout-specific parts through abstract
 * per-type methods. bindData is the template. It skips null beans and tags the title view with the
 * bean. It applies text size and theme colour, then resets the row. Content type 30 goes to
 * bindUar alone. Every other type gets the shared title and bottom info, then at most one type
 * binder. For every non-null bean, setAdapterType and setTheme run last. Titles that need a
 * rendered tag are written in posted runnables. Each runnable compares the title view's tag with
 * its bean first, so a recycled row never shows a stale title.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.VerticalImageSpan;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.core.utils.MySizeTagHandler;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsTypeLabels;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.RoundBackgroundSpan;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.ViewDrawableUtils;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public abstract class NewsViewHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public NewsViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * The prefix "置顶 " is two characters plus a space. The span covers indices 0 to 2, so the
     * rounded background wraps the two characters but not the space. Color.parseColor reads the
     * eight hex digits as alpha first, so the 1A alpha makes the background a faint tint of the
     * text red.
     */
    private SpannableString getTopTitle(String title, Context context) {
        SpannableString spannableString = new SpannableString("置顶 " + title);
        int textBgColor = Color.parseColor("#1AF54D42");
        int textColor = ContextCompat.getColor(context, R.color.color_F54D42);
        RoundBackgroundSpan span = new RoundBackgroundSpan(textBgColor, textColor, 10);
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Called after the type binders for every non-null bean, including content type 30, so its
     * changes override theirs.
     */
    protected abstract void setAdapterType(BaseViewHolder2 holder, final NewsItemBean bean, final int position);

    private void setBottomInfo(BaseViewHolder2 holder, final NewsItemBean bean, final int position) {
        if (bean.getContentType() != 22 || bean.getContentType() != 23 ||
                bean.getContentType() != 26 || bean.getContentType() != 27) {
            // A non-zero isTop shows the top label and also hides the close button; zero hides
            // only the top label.
            holder.setText(R.id.tv_news_special, bean.getTally());
            if (bean.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
            // The close button forwards clicks to the adapter's listener with this row's position.
            setOnItemViewClickListener(holder.getImageView(R.id.iv_news_close), position);
            holder.setText(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(bean.getPublishTime(),
                    false));
            holder.setText(R.id.tv_news_source, bean.getSourceName());
            // Audio items never show the paywall icon; other items show it only when payAmount is
            // above zero.
            holder.getView(R.id.iv_paywall).setVisibility(
                    bean.isAudio() ? View.GONE : bean.getPayAmount() > 0 ? View.VISIBLE : View.GONE);
        }
        // The read count is applied on every call of this method.
        setReadCount(holder, bean);
    }


    /**
     * Expects getMediaBean() to be non-null, because it is dereferenced without a check. The
     * subscribe info block is hidden while the adapter reports isHasMore and shown otherwise.
     */
    private void setSubscribeHeader(BaseViewHolder2 holder, final NewsItemBean bean, final int
            position) {
        MediaBean mediaBean = bean.getMediaBean();
        holder.setViewVisibility(R.id.ll_subscribe_info, getAdapter().isHasMore() ? View.GONE : View.VISIBLE);
        holder.setImageOrPlaceholder(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg());
        TextView tvSubscribeMediaName = holder.getTextView(R.id.tv_subscribe_name);
        tvSubscribeMediaName.setText(mediaBean.getMediaName());
        // setTextSize with a single argument uses sp, so the name renders at 16 sp bold.
        tvSubscribeMediaName.setTextSize(16);
        tvSubscribeMediaName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.getView(R.id.tv_subscribe_sign).setVisibility(View.GONE);
        holder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton followButton = (FollowButton) holder.getView(R.id.follow_btn);
        // The follow button appears only when the adapter page is not 111 and the item comes from
        // the same publish site. Its followed state is isSubScribe == 1.
        if (getAdapter().getPage() != 111 && bean.fromSamePublishSite()) {
            followButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.GONE);
        }
        followButton.setFollowed(mediaBean.getIsSubScribe() == 1);
        setOnItemViewClickListener(followButton, position);
        holder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> NavigationUtils.openMediaDetail(mediaBean));
    }

    //重置item的显示
    protected void resetView(BaseViewHolder2 holder, final NewsItemBean bean, final int position) {
        if (holder.getView(R.id.tag_layout) != null) {
            holder.setViewVisibility(R.id.tag_layout, View.GONE);
        }

        CardView cdView = (CardView) holder.getView(R.id.cd_view);
        if (cdView != null) {
            CardThemeHelper.applyCardTheme(cdView, getAdapter().getListMode());
        }
    }


    /**
     * article类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindArticle(BaseViewHolder2 holder, final NewsItemBean bean, final int position);


    /**
     * 订阅类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindSubscribe(BaseViewHolder2 holder, final NewsItemBean bean, final int position);

    /**
     * 直播类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindLive(BaseViewHolder2 holder, final NewsItemBean bean, final int position);


    /**
     * 活动类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindActivity(BaseViewHolder2 holder, final NewsItemBean bean, final int position);


    /**
     * 专题类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindTopic(BaseViewHolder2 holder, final NewsItemBean bean, final int position);

    /**
     * 党建新闻类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindPartyNews(BaseViewHolder2 holder, final NewsItemBean bean, final int position);

    /**
     * 广播电视类型处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindRadioTelevision(BaseViewHolder2 holder, final NewsItemBean bean, final int position);

    /**
     * contentType 为 30 时的处理
     * 不同的风格由子类进行处理
     *
     * @param holder
     * @param bean
     */
    protected abstract void bindUar(BaseViewHolder2 holder, final NewsItemBean bean, final int position);

    /**
     * 设置置顶、删除点击监听
     *
     * @param view
     * @param pos
     */
    protected void setOnItemViewClickListener(View view, int pos) {
        // The listener is fetched at click time, so one set after binding still receives the
        // click. With no listener the click is ignored. The position is fixed at bind time.
        view.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, pos);
            }
        });
    }

    /**
     * 设置 阅读数
     *
     * @param holder
     * @param bean
     */
    public void setReadCount(BaseViewHolder2 holder, final NewsItemBean bean) {//阅读数量
        // List mode 111 reads the media visit count; any other mode reads the item's visit count.
        // The view shows only when isReadCountType is true, the count is not −1 and isFirstVisit()
        // returns true. For example, with a count of −1 the view is gone whatever the other flags
        // are.
        TextView tvCount = holder.getTextView(R.id.tv_visit_count);
        if (tvCount != null) {
            int cout = 0;
            if (getAdapter().listMode == 111) {
                cout = bean.getMediaNewsVisitCount();
            } else {
                cout = bean.getVisitCount();//请求数据展示的阅读数量
            }
            boolean isHideReadCount = bean.isReadCountType() && cout != -1;
            if (!AppThemeInstance.getInstance().isFirstVisit()) {
                isHideReadCount = false;
            }
            tvCount.setVisibility(isHideReadCount ? View.VISIBLE : View.GONE);
            if (isHideReadCount) {
                tvCount.setText(StringUtils2.formatWan(cout));
            }
        }
    }

    /**
     * 实际被回调进行数据绑定
     *
     * @param holder
     * @param bean
     */
    @Override
    public void bindData(final BaseViewHolder2 holder, final NewsItemBean bean, int position) {
        // A null bean leaves the row exactly as it was, because even setTheme is skipped.
        if (bean == null) {
            return;
        }
        TextView titleView = holder.getTextView(R.id.tv_news_title);
        if (titleView != null) {
            // The bean itself is the tag, and the posted title runnables compare it by identity to
            // detect that the row was rebound.
            titleView.setTag(R.id.tv_news_title, bean);
        }
        // Radio and television items pass 16 sp for both sizes; every other item passes 16 sp and
        // 24 sp.
        PatternConfig.applyTextSize(holder.getTextView(R.id.tv_news_title),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),
                bean.isRadioAndTelevision() ?
                        holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16) :
                        holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        // setTheme runs at the end and replaces this colour whenever tv_news_special exists.
        holder.setTextColorValue(R.id.tv_news_special, ColorUtils.parseColor
                (AppThemeInstance.getInstance().getThemeColorHex()));

        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());

        // Reset comes before the type binders so that the visibility they set is not undone.
        resetView(holder, bean, position);

        // Content type 30 bypasses setTitle and setBottomInfo, so bindUar must fill the title and
        // bottom area itself.
        if (bean.getContentType() == 30) {
            bindUar(holder, bean, position);
        } else {
            //供所有风格
            setTitle(holder, bean, position);
            setBottomInfo(holder, bean, position);

            // Checks run in order and the first match wins. A bean matching none of them keeps
            // only the shared title and bottom info.
            if (bean.isArticle()) {
                bindArticle(holder, bean, position);
            } else if (bean.getContentType() == 6) {
                bindTopic(holder, bean, position);
            } else if (bean.getContentType() == 7) {
                bindLive(holder, bean, position);
                // Written synchronously after bindLive. If setTitle posted a tag runnable for this
                // bean, that runnable runs later and replaces this top title.
                if (bean.getIsTop() == 1) {
                    holder.getTextView(R.id.tv_news_title).setText(getTopTitle(bean.getTitle(), holder.getContext()));
                    holder.setViewVisibility(R.id.tv_news_title, View.VISIBLE);
                }
            } else if (bean.isActivity()) {
                bindActivity(holder, bean, position);
            } else if (bean.isSubscribe()) {
                bindSubscribe(holder, bean, position);
                // The header is set after bindSubscribe, so its visibility and texts take
                // precedence.
                setSubscribeHeader(holder, bean, position);
            } else if (bean.isRadioAndTelevision()) {
                bindRadioTelevision(holder, bean, position);
            } else if (bean.isPartyNews()) {
                bindPartyNews(holder, bean, position);
            }
        }
        setAdapterType(holder, bean, position);
        setTheme(holder);
    }


    /**
     * 处理类型标签
     *
     * @param holder
     * @param bean
     */
    private void setTitle(BaseViewHolder2 holder, NewsItemBean bean, int pos) {//文章标题展示

        // Radio and television titles keep their colour; other titles get the read-history colour
        // for this id.
        if (!bean.isRadioAndTelevision()) {
            HistoryTextColorHelper.setReadTextColor(((TextView) holder.getView(R.id.tv_news_title)),
                    bean.getId());
        }

        // An empty label falls through to the content-type-18 check or a plain title.
        String typeName = NewsTypeLabels.getContentTypeLabel(bean);
        //普通文章不展示type label
        if (!TextUtils.isEmpty(typeName)) {
            TextView textView = holder.getTextView(R.id.tv_news_title);
            // The work is posted so the tag drawable is built after the TextView is attached and
            // measured. The text is set later than bindData, so it replaces any title set
            // synchronously in the meantime, unless the row has been rebound to another item.
            textView.post(() -> {
                if (textView.getTag(R.id.tv_news_title) != bean) {
                    return;
                }
                // The text becomes two spaces, then a space, then the title. The image span later
                // replaces index 0, leaving two spaces as the gap before the title. The cast
                // relies on Html.fromHtml returning a SpannableStringBuilder.
                SpannableStringBuilder builder = new SpannableStringBuilder("  ");
                builder.append((SpannableStringBuilder) Html.fromHtml(" " + bean.getTitle(), null,
                        new MySizeTagHandler()));
                SpannableString spanString = new SpannableString(builder);

                // The tag is drawn from the icon_vote_tag layout with the label text, at 28×14 dp;
                // at density 3 that is 84×42 px.
                Drawable imgDrawable = ViewDrawableUtils.createTagDrawable(textView, R.layout.icon_vote_tag, typeName);
                imgDrawable.setBounds(0, 0, DensityUtils.dp2px(28), DensityUtils.dp2px(14));
                VerticalImageSpan span = new VerticalImageSpan(imgDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spanString);
            });
        } else {
            // Content type 18 hides tag_layout before posting, so it stays hidden unless the
            // runnable finds cast state 0 or 3.
            if (bean.getContentType() == 18) {
                TextView textView = holder.getTextView(R.id.tv_news_title);
                holder.setViewVisibility(R.id.tag_layout, View.GONE);
                textView.post(() -> {
                    if (textView.getTag(R.id.tv_news_title) != bean) {
                        return;
                    }
                    int castState = bean.getMediaBean().getCastState();
                    // LeadingMarginSpan.Standard(55dp, 0) indents only the first line, leaving
                    // room for tag_layout, which becomes visible over it. Later lines start at the
                    // left edge.
                    if (castState == 0 || castState == 3) {//0 3 的时候才展示
                        SpannableString spanString = new SpannableString(Html.fromHtml(bean.getTitle()));
                        spanString.setSpan( new LeadingMarginSpan.Standard( DensityUtils.dp2px(55),0), 0, spanString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        TextView tvTitle = holder.getTextView(R.id.tv_news_title);
                        tvTitle.setText(spanString);
                        tvTitle.setVisibility(View.VISIBLE);
                        LinearLayout llTag = (LinearLayout) holder.getView(R.id.ll_tag_layout);
                        holder.setViewVisibility(R.id.tag_layout, View.VISIBLE);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
                        builder.append((SpannableStringBuilder) Html.fromHtml(" " + bean.getTitle(), null,
                                new MySizeTagHandler()));
                        SpannableString spanString = new SpannableString(builder);
                        Drawable imgDrawable;
                        // Cast states 1, 2 and 5 get the finished icon at 31×19 dp; any other
                        // state, such as 4, gets the broadcast icon at 32×19 dp.
                        if (castState == 1 || castState == 2 || castState == 5) {
                            imgDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                            imgDrawable.setBounds(0, 0, DensityUtils.dp2px(31), DensityUtils
                                    .dp2px(19));
                        } else {
                            imgDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                            imgDrawable.setBounds(0, 0, DensityUtils.dp2px(32), DensityUtils
                                    .dp2px(19));
                        }
                        VerticalImageSpan span = new VerticalImageSpan(imgDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                        spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(spanString);
                    }
                });
            } else {
                // No tag is needed, so the title is set at once and no runnable is posted.
                holder.setText(R.id.tv_news_title, bean.getTitle());
            }

        }
    }

    /**
     * A theme code of 0 colours the special label with color_06A5DF, and any other code uses the
     * theme red. The top label stays red under every theme. This runs after the colour set from
     * the theme hex in bindData and replaces it.
     */
    private void setTheme(final BaseViewHolder2 holder) {
        TextView tv_top = holder.getTextView(R.id.tv_top);
        if (themeCode() == 0) {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_blue);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, holder.getContext().getResources().getColor(R.color.color_06A5DF));
            }
        } else {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, holder.getContext().getResources().getColor(R.color.color_theme_red));
            }
        }
        if (tv_top != null) {
            tv_top.setTextColor(holder.getContext().getResources().getColor(R.color.color_theme_red));
        }
        Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (tv_top != null) {
            tv_top.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
