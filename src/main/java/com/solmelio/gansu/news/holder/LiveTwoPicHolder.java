/*
 * Binds a live report row with two images side by side, plus reporter name, content and time.
 * Tapping the first image opens the live report at index 0 and the second at index 1, and each tap
 * then clicks the root so the row's click also runs. The point marker, top line and selected-state
 * colours follow the same rules as the other report rows.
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

import java.util.ArrayList;
import java.util.List;

public class LiveTwoPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Reassigned on every bind to the current row's image views; the click lambdas below are
     * attached to these.
     */
    ImageView iv1;
    ImageView iv2;

    public LiveTwoPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, LiveReportBean item, int position) {

        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            holder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_red);
        } else {
            holder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_blue);
        }
        // The first row has no connecting line above it; every later row shows one.
        holder.setViewVisibility(R.id.view_topline, position == 0 ? View.GONE : View.VISIBLE);


        iv1 = holder.getImageView(R.id.iv_cell_news_list_pic1);
        iv2 = holder.getImageView(R.id.iv_cell_news_list_pic2);

        // Both images are sized through the two-column helper at the theme's list ratio, so they
        // share one row width.
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setImageRatioTwoColumns(holder.getContext(), iv1, ratio);
        AspectRatioHelper.getInstance().setImageRatioTwoColumns(holder.getContext(), iv2, ratio);

        // The small report image URLs are loaded with the 3:2 loader in the same order as the
        // views: image 1 left, image 2 right.
        holder.loadImageRatio3To2(R.id.iv_cell_news_list_pic1, item.getReportImg1_s());
        holder.loadImageRatio3To2(R.id.iv_cell_news_list_pic2, item.getReportImg2_s());
        holder.setTextOrHide(R.id.tv_name, item.getReporterName());
        holder.setTextOrHide(R.id.tv_content, item.getContent());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.convertDate(item.getCreatetime(), "yyyy-MM-dd HH:mm"));


        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(item.getReportImg1_s());
        imgUrls.add(item.getReportImg2_s());
        iv1.setOnClickListener(view -> {
            NavigationUtils.openLiveReport(item, 0);
            holder.getView(R.id.root).performClick();
        });
        iv2.setOnClickListener(view -> {
            // Index 1 opens on the second image, matching the order reportImg1 then reportImg2.
            NavigationUtils.openLiveReport(item, 1);
            holder.getView(R.id.root).performClick();
        });

        if (item.isSelect()) {
            holder.setViewVisibility(R.id.vPoint, View.VISIBLE);
            holder.setViewVisibility(R.id.ivMark, View.GONE);
            // Selected rows take the theme colour parsed from its hex string; parseColor throws on
            // a value it cannot read.
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
            holder.getTextView(R.id.tv_date).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));

        } else {
            holder.setViewVisibility(R.id.vPoint, View.GONE);
            holder.setViewVisibility(R.id.ivMark, View.VISIBLE);
            // Unselected rows reset to the fixed color_tit_66_99 resource, so a recycled row does
            // not keep the theme colour.
            holder.getTextView(R.id.tv_name).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
            holder.getTextView(R.id.tv_date).setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_66_99));
        }
    }
}
