/*
 * Binds a live-report row with four pictures in two columns. The dot colour follows the theme
 * mode, and the top divider is hidden on the first row. All four covers are sized from the theme's
 * list ratio, loaded with their thumbnails, and given click handlers. The reporter, time and
 * content are filled in, and the selected state sets the dot, the mark and the text colours.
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

public class LiveFourPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Reassigned on every bind from the current view holder.
     */
    ImageView coverImage1, coverImage2, coverImage3, coverImage4;

    public LiveFourPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final LiveReportBean bean, int position) {
        // The dot is red in the normal theme and blue in solemn or party mode.
        if (!AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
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

        coverImage1 = viewHolder.getImageView(R.id.iv_cell_news_list_pic1);
        coverImage2 = viewHolder.getImageView(R.id.iv_cell_news_list_pic2);
        coverImage3 = viewHolder.getImageView(R.id.iv_cell_news_list_pic3);
        coverImage4 = viewHolder.getImageView(R.id.iv_cell_news_list_pic4);

        // The ratio string comes from the app theme, and the same value sizes all four covers.
        String ad = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        AspectRatioHelper.getInstance().setImageRatioTwoColumns(viewHolder.getContext(), coverImage1, ad);
        AspectRatioHelper.getInstance().setImageRatioTwoColumns(viewHolder.getContext(), coverImage2, ad);
        AspectRatioHelper.getInstance().setImageRatioTwoColumns(viewHolder.getContext(), coverImage3, ad);
        AspectRatioHelper.getInstance().setImageRatioTwoColumns(viewHolder.getContext(), coverImage4, ad);

        // Picture N loads the reportImgN_s thumbnail, for N from 1 to 4.
        viewHolder.loadImageRatio3To2(R.id.iv_cell_news_list_pic1, bean.getReportImg1_s());      //[缩略图]列表页 首图/多图1
        viewHolder.loadImageRatio3To2(R.id.iv_cell_news_list_pic2, bean.getReportImg2_s());      //[缩略图]列表页 首图/多图2
        viewHolder.loadImageRatio3To2(R.id.iv_cell_news_list_pic3, bean.getReportImg3_s());      //[缩略图]列表页 首图/多图3
        viewHolder.loadImageRatio3To2(R.id.iv_cell_news_list_pic4, bean.getReportImg4_s());      //[缩略图]列表页 首图/多图4

        viewHolder.setTextOrHide(R.id.tv_name, bean.getReporterName());
        // createtime is rendered in the "yyyy-MM-dd HH:mm" pattern.
        viewHolder.setTextOrHide(R.id.tv_date, DateUtils2.convertDate(bean.getCreatetime(), "yyyy-MM-dd HH:mm"));
        viewHolder.setTextOrHide(R.id.tv_content, bean.getContent());

        List<String> picList = new ArrayList<>();
        picList.add(bean.getReportImg1_s());
        picList.add(bean.getReportImg2_s());
        picList.add(bean.getReportImg3_s());
        picList.add(bean.getReportImg4_s());

        // Each picture opens the report at its zero-based index, so pictures 1–4 pass 0–3. Each
        // listener then clicks the root view so the row's own click handling runs too. The
        // listeners are replaced on each bind, so they capture the current bean.
        coverImage1.setOnClickListener(v -> {
            NavigationUtils.openLiveReport(bean, 0);
            viewHolder.getView(R.id.root).performClick();
        });
        coverImage2.setOnClickListener(v -> {
            NavigationUtils.openLiveReport(bean, 1);
            viewHolder.getView(R.id.root).performClick();
        });
        coverImage3.setOnClickListener(v -> {
            NavigationUtils.openLiveReport(bean, 2);
            viewHolder.getView(R.id.root).performClick();
        });
        coverImage4.setOnClickListener(v -> {
            NavigationUtils.openLiveReport(bean, 3);
            viewHolder.getView(R.id.root).performClick();
        });

        // Selected rows show the dot, hide the mark, and colour the name and date with the theme
        // hex value, which Color.parseColor must be able to parse.
        if (bean.isSelect()) {
            viewHolder.setViewVisibility(R.id.vPoint, View.VISIBLE);
            viewHolder.setViewVisibility(R.id.ivMark, View.GONE);
            viewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
            viewHolder.getTextView(R.id.tv_date).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
        } else {
            // Unselected rows hide the dot, show the mark, and use the color_tit_66_99 resource
            // for the name and date.
            viewHolder.setViewVisibility(R.id.vPoint, View.GONE);
            viewHolder.setViewVisibility(R.id.ivMark, View.VISIBLE);
            viewHolder.getTextView(R.id.tv_name).setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_tit_66_99));
            viewHolder.getTextView(R.id.tv_date).setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_tit_66_99));
        }
    }
}
