/*
 * Binds a news list item into a row whose picture is sized by AspectRatioHelper at a fixed 16:9
 * ratio. bindData first resets the tag and close button, then fills title, time, source and tag
 * only for article items, then prepares visit and praise counts when the adapter is in list mode
 * 111. It calls setTheme last, so the theme colors and icons win over anything set earlier. The
 * adapter's listMode and view click listener are read on every bind, and the row's click handler
 * reports the position captured at bind time.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public class NewsShortVideoHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {
    /**
     * Reassigned on every bindData, so it always refers to the image view of the most recently
     * bound row.
     */
    ImageView iv;

    public NewsShortVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Chooses the voice broadcast icon and tag color from themeCode(): 0 gives the blue icon and
     * color_469bf7, and any other value gives the red icon and color_theme_red. tv_news_special
     * and tv_top are null-checked, so layouts without them still bind.
     */
    private void setTheme(BaseViewHolder2 holder) {
        TextView topView = holder.getTextView(R.id.tv_top);
        if (themeCode() == 0) {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_blue);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, holder.getContext().getResources().getColor(R.color.color_469bf7));
            }
        } else {
            holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
            if (holder.getView(R.id.tv_news_special) != null) {
                holder.setTextColorValue(R.id.tv_news_special, holder.getContext().getResources().getColor(R.color.color_theme_red));
            }
        }
        // The top label is red in both theme branches.
        if (topView != null) {
            topView.setTextColor(holder.getContext().getResources().getColor(R.color.color_theme_red));
        }
        Drawable topDrawableRed = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        topDrawableRed.setBounds(0, 0, topDrawableRed.getMinimumWidth(), topDrawableRed.getMinimumHeight());
        if (topView != null) {
            topView.setCompoundDrawables(topDrawableRed, null, null, null);
        }
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean data, int position) {
        iv = holder.getImageView(R.id.iv_news_pic);
        AspectRatioHelper.getInstance().setImageRatioThirdWidth(holder.getContext(), iv, "16:9");
        // The tag is hidden on each bind so a recycled row does not keep the previous item's tag;
        // only an article with a non-empty tally shows it again.
        holder.setViewVisibility(R.id.tv_news_special, View.GONE);
        // the close button is only shown in list mode 107
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
        // Replaced on each bind so the click reports this bind's position; with no listener on the
        // adapter the click does nothing.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        // The title uses the short title and falls back to the full title when the short title is
        // empty.
        if (data.isArticle()) {
            NewsArticleBean newsArticleBean = data.getArticleBean();
            holder.setRoundRadius(3);
            holder.loadImageRatio3To2(R.id.iv_news_pic, newsArticleBean.getMCoverImg_s());
            holder.setSmallText(R.id.tv_news_title, TextUtils.isEmpty(newsArticleBean.getShorttitle()) ?
                    newsArticleBean.getTitle() : newsArticleBean.getShorttitle());
            // Colors the title by whether the article id has already been read.
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), newsArticleBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(newsArticleBean.getPublishTime(), false));
            holder.setTextOrHide(R.id.tv_news_source, newsArticleBean.getSourceName());
            if (!TextUtils.isEmpty(newsArticleBean.getTally())) {
                holder.setTextOrHide(R.id.tv_news_special, newsArticleBean.getTally());
                holder.setViewVisibility(R.id.tv_news_special, View.VISIBLE);
            }
        }

        // Both count texts come from StringUtils2.formatCountShort, and each icon gets bounds
        // before setCompoundDrawables for the reason given in setTheme.
        if (getAdapter().listMode == 111) {//号文章
            TextView tvVisit = holder.getTextView(R.id.tv_visit_count);
            tvVisit.setVisibility(View.VISIBLE);
            tvVisit.setText(StringUtils2.formatCountShort(data.getMediaNewsVisitCount()));
            Drawable topDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tvVisit.setCompoundDrawables(topDrawable, null, null, null);

            TextView tvPrisedCount = holder.getTextView(R.id.tv_praise_count);
            tvPrisedCount.setVisibility(View.VISIBLE);
            tvPrisedCount.setText(StringUtils2.formatCountShort(data.getMediaDetailPraiseCount()));

            Drawable praiseDrawable;
            // The filled praise icon is used when mediaNewsIsPraise() is true, otherwise the empty
            // one.
            if (data.mediaNewsIsPraise()) {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            tvPrisedCount.setCompoundDrawables(praiseDrawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_visit_count, View.GONE);
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }

        // the counts end up hidden in every list mode
        holder.setViewVisibility(R.id.tv_visit_count, View.GONE);
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);

        // Runs last so its tag color replaces the one left from earlier binds and its icons match
        // the current theme.
        setTheme(holder);
    }
}
