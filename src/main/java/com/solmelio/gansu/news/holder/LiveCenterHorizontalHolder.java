/*
 * Binds a horizontal card in the live-centre list. A selected item shows the "living" tag and a
 * theme-coloured title. The rest of the card depends on a single value taken from the adapter, not
 * on this row's position. When that value is 0, the card shows a live-state label chosen by
 * liveType and the live cover. Otherwise it shows the duration and the video cover.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveCenterAdapter;

public class LiveCenterHorizontalHolder extends BaseItemHolder<LiveCenterAdapter, CommonViewHolder, LiveReportBean> {

    public LiveCenterHorizontalHolder(LiveCenterAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final LiveReportBean bean, int position) {
        // Unselected titles use the color_tit_22_dd resource and the living tag is hidden.
        if (bean.isSelect()) {
            viewHolder.setViewVisibility(R.id.tv_living, View.VISIBLE);
            viewHolder.getTextView(R.id.tv_title).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorHexValue()));
        } else {
            viewHolder.setTextColorValue(R.id.tv_title, ContextCompat.getColor(viewHolder.getContext(), R.color.color_tit_22_dd));
            viewHolder.setViewVisibility(R.id.tv_living, View.GONE);
        }
        //直播:liveType 1预告，2直播，3回放
        if (getAdapter().getPosition() == 0) {
            viewHolder.getView(R.id.tv_live_state).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tag_layout).setVisibility(View.GONE);
            // liveType 1 shows the trailer background and text. liveType 2 hides the state label
            // and shows tag_layout instead. liveType 3 shows the finished background and the
            // review text.
            if (bean.getLiveType() == 1) {
                viewHolder.getView(R.id.tv_live_state).setBackground(viewHolder.getContext().getDrawable(R.drawable.ic_live_trail_notice));
                viewHolder.setTextOrHide(R.id.tv_live_state, viewHolder.getContext().getString(R.string.string_trail_notice));
            } else if (bean.getLiveType() == 2) {
                viewHolder.getView(R.id.tv_live_state).setVisibility(View.GONE);
                viewHolder.getView(R.id.tag_layout).setVisibility(View.VISIBLE);
            } else if (bean.getLiveType() == 3) {
                viewHolder.getView(R.id.tv_live_state).setBackground(viewHolder.getContext().getDrawable(R.drawable.ic_live_finished));
                viewHolder.setTextOrHide(R.id.tv_live_state, viewHolder.getContext().getString(R.string.string_review));
            }
            // Prefers the small live cover and falls back to the full one when the small one is
            // empty.
            String imgUrl = TextUtils.isEmpty(bean.getLiveCover_s()) ? bean.getLiveCover() : bean.getLiveCover_s();
            ImageLoader2.loadImage(2, viewHolder.getContext(), viewHolder.getImageView(R.id.iv_cover), imgUrl);
        } else {
            // In this branch tv_live_state holds the formatted duration, and the video cover is
            // used with the same small-first fallback.
            viewHolder.setTextOrHide(R.id.tv_live_state, DateUtils2.formatDuration(bean.getDuration()));
            ImageView imageView = viewHolder.getImageView(R.id.iv_cover);
            String imgUrl = TextUtils.isEmpty(bean.getVideoCover_s()) ? bean.getVideoCover() : bean.getVideoCover_s();
            ImageLoader2.loadImage(2, viewHolder.getContext(), imageView, imgUrl);
        }

        // The title text is set after its colour has been chosen above.
        viewHolder.setTextOrHide(R.id.tv_title, bean.getTitle());

    }
}
