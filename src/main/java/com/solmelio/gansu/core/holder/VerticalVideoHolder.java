/*
 * Binds a vertical-video news item. It fills a 9:16 cover with fallbacks, the title, paywall mark,
 * tally, top label, close icon, time and source, then themes the card from the adapter's list
 * mode. Item fields come from the article bean. With no article bean, only the count hiding and
 * card theming at the end run.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class VerticalVideoHolder extends
        BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    public VerticalVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Resolves the adapter's listener at click time and passes the bound position; if no listener
     * is set, the click does nothing.
     */
    protected void setOnItemViewClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean newsArticleBean = data.getArticleBean();
        if (newsArticleBean != null) {
            ImageView lessonImageView = holder.getImageView(R.id.iv_pic);
            // The small cover is preferred, then the full cover. With neither, the 9:16
            // placeholder is set directly so a recycled row doesn't keep an old image.
            if (!TextUtils.isEmpty(newsArticleBean.getCoverImg_s())) {
                ImageLoader2.loadImageSized(7, holder.getContext(), lessonImageView,
                        newsArticleBean.getCoverImg_s(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
            } else if (!TextUtils.isEmpty(newsArticleBean.getCoverImg())) {
                ImageLoader2.loadImageSized(7, holder.getContext(), lessonImageView,
                        newsArticleBean.getCoverImg(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
           }else{
                holder.setImageRes(R.id.iv_pic, R.drawable.vc_image_loading_9_16);
            }

            holder.setSmallText(R.id.tv_title, newsArticleBean.getTitle());
            // Both counts are formatted here but hidden again further down for every row.
            holder.setTextOrHide(R.id.tv_praise_count, StringUtils2.formatCountShort(data.getPraiseCount()));
            holder.setTextOrHide(R.id.tv_visit_count, StringUtils2.formatCountShort(data.getMediaNewsVisitCount()));
            // The pay amount comes from the article bean, not from the list item.
            if(newsArticleBean.getPayAmount()>0){
                holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
            }

            // The tally text takes the app theme colour, converted by ColorUtils.
            holder.setTextColorValue(R.id.tv_news_special, ColorUtils.toColor(
                    AppThemeInstance.getInstance().getThemeColorInt()));
            ImageView closeImageView = holder.getImageView(R.id.iv_news_close);
            // The close icon shows only in list mode 107; the top branch below can still hide it.
            holder.setViewVisibility(R.id.iv_news_close, 107 ==
                    getAdapter().getListMode() ? View.VISIBLE : View.GONE);
            // Non-top items show the tally. Top items show the top label and hide both the tally
            // and the close icon, overriding the list-mode choice above.
            if (data.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
                holder.setTextOrHide(R.id.tv_news_special, data.getTally());
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.tv_news_special, View.GONE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
            // news_layout is hidden for every item that has an article bean.
            holder.setViewVisibility(R.id.news_layout, View.GONE);
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(data.getPublishTime(), false));
            holder.setTextOrHide(R.id.tv_news_source, data.getSourceName());
            // The listener is attached even when the icon is hidden.
            setOnItemViewClickListener(closeImageView, position);
        }
        // These lines run after the article branch, so both counts end hidden for every row,
        // including rows with no article bean.
        holder.setViewVisibility(R.id.tv_visit_count, View.GONE);
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        CardView cardView = (CardView) holder.getView(R.id.cd_view);
        // Card theming is skipped when the layout has no cd_view.
        if (cardView != null) {
            CardThemeHelper.applyCardTheme(cardView, getAdapter().getListMode());
        }
    }
}
