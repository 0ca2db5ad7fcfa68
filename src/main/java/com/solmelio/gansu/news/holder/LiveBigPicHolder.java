/*
 * Binds a live-report row that shows one large picture. The dot colour follows the theme mode, and
 * the top divider is hidden on the first row. The cover is sized to 16:9 before it loads, and the
 * reporter, time and content are filled in. Selected items show the dot and theme-coloured text;
 * others show the mark and grey text. Tapping the picture opens the report at image 0 and then
 * clicks the row root.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveBigPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Reassigned on every bind, so it holds the last bound row's cover.
     */
    ImageView coverImage;

    public LiveBigPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final LiveReportBean bean, int position) {

        //直播界面小红点
        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            // The dot is red in the normal theme and blue in solemn or party mode.
            viewHolder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_red);
        } else {
            viewHolder.setBackgroundResource(R.id.vPoint, R.drawable.iv_live_new_top_tag_blue);
        }
        //如果是列表最上面一条就不显示上分割线
        if (position == 0) {
            viewHolder.setViewVisibility(R.id.view_topline, View.GONE);
        } else {
            viewHolder.setViewVisibility(R.id.view_topline, View.VISIBLE);
        }

        coverImage = viewHolder.getImageView(R.id.iv_cell_news_list_pic1);
        // Sizes the cover to a 16:9 ratio before the image loads into it.
        AspectRatioHelper.getInstance().setImageRatio(viewHolder.getContext(), coverImage, 1, "16:9", 80);
        viewHolder.loadImageRatio3To2(R.id.iv_cell_news_list_pic1, bean.getReportImg1_s());      //[缩略图]列表页 首图/多图1

        viewHolder.setTextOrHide(R.id.tv_name, bean.getReporterName());
        // createtime is rendered in the "yyyy-MM-dd HH:mm" pattern.
        viewHolder.setTextOrHide(R.id.tv_date, DateUtils2.convertDate(bean.getCreatetime(), "yyyy-MM-dd HH:mm"));
        viewHolder.setTextOrHide(R.id.tv_content, bean.getContent());

        // Color.parseColor throws IllegalArgumentException if the theme's hex string cannot be
        // parsed.
        if (bean.isSelect()) {
            viewHolder.setViewVisibility(R.id.vPoint, View.VISIBLE);
            viewHolder.setViewVisibility(R.id.ivMark, View.GONE);
            viewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
            viewHolder.getTextView(R.id.tv_date).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
        } else {
            viewHolder.setViewVisibility(R.id.vPoint, View.GONE);
            viewHolder.setViewVisibility(R.id.ivMark, View.VISIBLE);
            viewHolder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_tit_66_99));
            viewHolder.getTextView(R.id.tv_date).setTextColor(ContextCompat.getColor(viewHolder.getContext(),R.color.color_tit_66_99));
        }

        // The listener is replaced on each bind, so it captures the current bean. After opening
        // the report it clicks the root view, so the row's own click handling also runs.
        viewHolder.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(v -> {
            NavigationUtils.openLiveReport(bean, 0);
            viewHolder.getView(R.id.root).performClick();
        });

    }
}
