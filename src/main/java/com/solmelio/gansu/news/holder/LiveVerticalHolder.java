/*
 * Binds a live report row with one portrait cover and a play icon for video reports. Report type 6
 * counts as video: its cover is loaded and the play icon shown, while any other type loads the
 * first report image and hides the icon. The cover and the play icon both open the live report at
 * index 0, and unlike the other report holders these clicks do not also click the root view.
 */
package com.solmelio.gansu.news.holder;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveVerticalHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {
    LiveReportAdapter adapter;

    public LiveVerticalHolder(LiveReportAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(CommonViewHolder holder, LiveReportBean item, int position) {

        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            holder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_red);
        } else {
            holder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_blue);
        }
        // The first row has no connecting line above it.
        holder.setViewVisibility(R.id.view_topline, position == 0 ? View.GONE : View.VISIBLE);

        // The same loading drawable is used as placeholder and as error image, so a failed load
        // looks like one still in progress.
        RequestOptions options = new RequestOptions().error(R.drawable.vc_image_loading_9_12).placeholder(R.drawable.vc_image_loading_9_12);
        if (item.getReportType() == 6) {
            // The small video cover is preferred; when it is null or empty, TextUtils.isEmpty
            // sends the load to the full-size cover.
            Glide.with(holder.getContext())
                    .load(!TextUtils.isEmpty(item.getVideoCover_s()) ? item.getVideoCover_s() : item.getVideoCover())
                    .apply(options)
                    .into(holder.getImageView(R.id.iv_cell_news_list_pic1));
        } else {
            // Other report types follow the same rule with the first report image: small URL
            // first, full-size when the small one is null or empty.
            Glide.with(holder.getContext())
                    .load(!TextUtils.isEmpty(item.getReportImg1_s()) ? item.getReportImg1_s() : item.getReportImg1())
                    .apply(options)
                    .into(holder.getImageView(R.id.iv_cell_news_list_pic1));
        }

        holder.setTextOrHide(R.id.tv_name, item.getReporterName());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.convertDate(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        holder.setTextOrHide(R.id.tv_content, item.getContent());
        if (item.isSelect()) {
            holder.setViewVisibility(R.id.vPoint, View.VISIBLE);
            holder.setViewVisibility(R.id.ivMark, View.GONE);
            // The theme colour is read as an int here, so no string parsing takes place.
            holder.getTextView(R.id.tv_name).setTextColor(AppThemeInstance.getInstance().getThemeColorInt());
            holder.getTextView(R.id.tv_date).setTextColor(AppThemeInstance.getInstance().getThemeColorInt());
        } else {
            holder.setViewVisibility(R.id.vPoint, View.GONE);
            holder.setViewVisibility(R.id.ivMark, View.VISIBLE);
            holder.getTextView(R.id.tv_name).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
            holder.getTextView(R.id.tv_date).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
        }

        holder.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(view -> NavigationUtils.openLiveReport(item, 0));
        // Set on every bind, so a reused row hides the play icon again for non-video types.
        holder.setViewVisibility(R.id.iv_play, item.getReportType() == 6 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_play).setOnClickListener(view -> NavigationUtils.openLiveReport(item, 0));
    }
}
