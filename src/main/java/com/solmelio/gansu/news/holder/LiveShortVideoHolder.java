/*
 * Binds a short-video live report row: a portrait 9:16 cover, reporter name, relative time and
 * content. The selected flag switches between a point marker and a neutral mark and recolours the
 * name and date. The real and startplay views each open the live report at index 0 and then click
 * the root view, so the row's own click handling runs as well.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveShortVideoHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {
    LiveReportAdapter adapter;
    /**
     * Reassigned on every bind to the current row's cover view.
     */
    ImageView iv;

    public LiveShortVideoHolder(LiveReportAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }


    @Override
    public void bindData(CommonViewHolder holder, LiveReportBean item, int position) {
        iv = holder.getImageView(R.id.iv_cell_news_list_pic1);

        // The cover is sized for 9:16 before loading; the 2 and 80 are passed to AspectRatioHelper
        // as given.
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), iv, 2, "9:16", 80);
        holder.loadImage(R.id.iv_cell_news_list_pic1, item.getVideoCover_s());
        holder.setTextOrHide(R.id.tv_name, item.getReporterName());
        // The date goes through DateUtils2.getRelativeTimeOrYear with the true flag, not the fixed
        // date pattern the sibling holders use.
        holder.setTextOrHide(R.id.tv_date, DateUtils2.getRelativeTimeOrYear(item.getCreatetime(), true));
        holder.setTextOrHide(R.id.tv_content, item.getContent());
        if (item.isSelect()) {
            holder.setViewVisibility(R.id.vPoint, View.VISIBLE);
            holder.setViewVisibility(R.id.ivMark, View.GONE);
            // This holder reads getThemeColorValue, not the hex getter used by the other report
            // holders; parseColor throws on a string it cannot read.
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
            holder.getTextView(R.id.tv_date).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
        } else {
            holder.setViewVisibility(R.id.vPoint, View.GONE);
            holder.setViewVisibility(R.id.ivMark, View.VISIBLE);
            holder.getTextView(R.id.tv_name).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
            holder.getTextView(R.id.tv_date).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
        }

        holder.getView(R.id.real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.openLiveReport(item, 0);
                // performClick on root forwards the tap after navigation, so any click listener
                // set on the row's root also fires.
                holder.getView(R.id.root).performClick();
            }
        });

        holder.getView(R.id.startplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.openLiveReport(item, 0);
                holder.getView(R.id.root).performClick();
            }
        });

    }
}
