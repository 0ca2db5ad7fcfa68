/*
 * Binds one text-only live report row in a timeline list: a theme-coloured point marker, a
 * connecting line above every row except the first, and the reporter name, time and content. The
 * item's selected flag switches between the point and a neutral mark and recolours the name and
 * date.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.Color;
import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveNoPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    public LiveNoPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, LiveReportBean item, int position) {
        // Solemn or party mode switches the point drawable to blue; every other theme uses red.
        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            holder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_red);
        } else {
            holder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_blue);
        }
        // Row 0 has nothing above it to connect to, so its top line is removed.
        holder.setViewVisibility(R.id.view_topline, position == 0 ? View.GONE : View.VISIBLE);
        // A null item still gets the marker and top line set above; its text and colour views are
        // left untouched.
        if (item != null) {
            holder.setTextOrHide(R.id.tv_name, item.getReporterName());
            // Creation time is formatted as year-month-day hour:minute with a space between date
            // and time.
            holder.setTextOrHide(R.id.tv_date, DateUtils2.convertDate(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
            holder.setTextOrHide(R.id.tv_content, item.getContent());
            if (item.isSelect()) {
                holder.setViewVisibility(R.id.vPoint, View.VISIBLE);
                holder.setViewVisibility(R.id.ivMark, View.GONE);
                // The theme colour arrives as a hex string, and Color.parseColor throws
                // IllegalArgumentException if it cannot read it.
                holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
                holder.getTextView(R.id.tv_date).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
            } else {
                holder.setViewVisibility(R.id.vPoint, View.GONE);
                holder.setViewVisibility(R.id.ivMark, View.VISIBLE);
                // Unselected rows go back to the fixed color_tit_66_99 resource, so a recycled row
                // does not keep the theme colour.
                holder.getTextView(R.id.tv_name).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
                holder.getTextView(R.id.tv_date).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
            }
        }
    }
}
