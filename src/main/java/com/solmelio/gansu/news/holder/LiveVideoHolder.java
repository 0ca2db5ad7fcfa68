/*
 * Binds a video live report row with a 16:9 cover, reporter name, time and content. The real and
 * startplay views both open the live report at index 0 and then click the root view, so the row's
 * click handling also runs. The point marker, top line and selected-state colours follow the same
 * theme rules as the other report rows.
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

public class LiveVideoHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Reassigned on every bind to the current row's cover view.
     */
    ImageView iv;
    LiveReportAdapter adapter;

    public LiveVideoHolder(LiveReportAdapter adapter) {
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
        // The top connecting line is hidden only for row 0.
        holder.setViewVisibility(R.id.view_topline, position == 0 ? View.GONE : View.VISIBLE);

        iv = holder.getImageView(R.id.iv_cell_news_list_pic1);
        // The cover view is sized to 16:9 before loading, so the small video cover is fitted into
        // its final size; 1 and 80 are passed to AspectRatioHelper as given.
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), iv, 1, "16:9", 80);
        holder.loadImageRatio3To2(R.id.iv_cell_news_list_pic1, item.getVideoCover_s());
        holder.setTextOrHide(R.id.tv_name, item.getReporterName());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.convertDate(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        holder.setTextOrHide(R.id.tv_content, item.getContent());
        if (item.isSelect()) {
            holder.setViewVisibility(R.id.vPoint, View.VISIBLE);
            holder.setViewVisibility(R.id.ivMark, View.GONE);
            // Selected rows use the theme colour parsed from its hex string; parseColor throws on
            // a value it cannot read.
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
            holder.getTextView(R.id.tv_date).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));

        } else {
            holder.setViewVisibility(R.id.vPoint, View.GONE);
            holder.setViewVisibility(R.id.ivMark, View.VISIBLE);
            // Unselected rows reset to the fixed color_tit_66_99 resource, so a recycled row loses
            // the theme colour.
            holder.getTextView(R.id.tv_name).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
            holder.getTextView(R.id.tv_date).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
        }

        holder.getView(R.id.real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.openLiveReport(item, 0);
                // The root click is performed after navigation starts, so any listener on the
                // row's root also fires.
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
