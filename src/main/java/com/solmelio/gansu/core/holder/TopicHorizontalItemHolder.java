/*
 * Binds a horizontal topic card: a 16:9 picture, title, relative publish time and source. Text
 * colours and the card background drawable are chosen from ThemeManager's night-mode flag. The
 * play icon is hidden on every bind, and the picture is loaded from the carousel image URL.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class TopicHorizontalItemHolder extends BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {

    public TopicHorizontalItemHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    /**
     * The picture field is reassigned on every bind.
     */
    ImageView picture;

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        picture = (ImageView) holder.getView(R.id.iv_pic);
        // The ratio is applied to the picture view before the image is loaded into that same view
        // further down.
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), picture, 2, "16:9", 40);

        TextView textView1 = holder.getTextView(R.id.tv_title);
        TextView textView2 = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);

        // In night mode the title uses color_dd and the time and source use color_66; in day mode
        // they use color_22 and color_99, each paired with its own background drawable.
        if (ThemeManager.getInstance().isNightMode()) {
            textView1.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_dd));
            textView2.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.horizontal_video_bg_night);
        } else {
            textView1.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_22));
            textView2.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        }
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        // The image comes from the carousel URL and goes through the holder's 3:2 loading method.
        holder.loadImageRatio3To2(R.id.iv_pic, model.getCarouselImgUrl());

        holder.setTextOrHide(R.id.tv_title, model.getTitle());
        // The publish time goes through the relative-time-or-year formatter, and the empty result
        // hides the time view.
        holder.setTextOrHide(R.id.tv_time, DateUtils2.getRelativeTimeOrYear(model.getPublishTime(), false));
        holder.setTextOrHide(R.id.tv_source, model.getSourceName());

        // The background is chosen again from the same night-mode check, so the final drawable
        // matches the text colours set above.
        if (ThemeManager.getInstance().isNightMode()) {
            holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.horizontal_video_bg_night);
        } else {
            holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        }
    }
}
