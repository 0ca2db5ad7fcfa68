/*
 * Binds a live video tile in the scene-video list. The cover is sized to 16:9 and loaded from the
 * small live cover. The title colour reflects whether the item is selected, and a state icon and
 * label are chosen from liveType.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveSceneVideoAdapter;

public class LiveManySceneVideoHolder extends BaseItemHolder<LiveSceneVideoAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Both fields are reassigned on every bind from the current view holder.
     */
    ImageView coverImage;
    TextView title;

    public LiveManySceneVideoHolder(LiveSceneVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final LiveReportBean bean, int position) {

        coverImage = viewHolder.getImageView(R.id.iv_cell_news_list_pic1);
        title = viewHolder.getTextView(R.id.tv_content);

        // Sizes the cover to a 16:9 ratio before the image loads into it.
        AspectRatioHelper.getInstance().setImageRatio(viewHolder.getContext(), coverImage, 1, "16:9", 20);
        // Only the small live cover is used here; there is no fallback to the full cover.
        viewHolder.loadImageRatio3To2(R.id.iv_cell_news_list_pic1, bean.getLiveCover_s());

        viewHolder.setTextOrHide(R.id.tv_content, bean.getTitle());

        // Selected titles use the theme's search font colour, parsed from a hex string. Unselected
        // titles use the color_center_tit_22_dd resource.
        if (bean.isSelect()) {
            title.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getSearchFontColor()));
        } else {
            title.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_center_tit_22_dd));
        }
        // liveType 1 shows the trailer icon with a literal label, and 3 shows the finished icon
        // with another literal label. liveType 2 uses the living icon and a string resource. Any
        // other value sets neither the icon nor the label.
        if (bean.getLiveType() == 1) {
            viewHolder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_trail_notice);
            viewHolder.getTextView(R.id.tv_live_state).setText("预告");
        } else if (bean.getLiveType() == 2) {
            viewHolder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_living);
            viewHolder.getTextView(R.id.tv_live_state).setText(viewHolder.getContext().getString(R.string.string_living));
        } else if (bean.getLiveType() == 3) {
            viewHolder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_finished);
            viewHolder.getTextView(R.id.tv_live_state).setText("回顾");
        }
    }
}
