/*
 * Binds a live-broadcast item in a topic list. When the item has a live bean, the holder shapes
 * the picture's corners from the app's round-image setting and loads the carousel image with a
 * 16:9 loading placeholder. It then sets the title in a read-history colour and configures the
 * LivingView badge from the live state. Items without a live bean leave every view as it was last
 * bound.
 */
package com.solmelio.gansu.core.holder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.widget.live.LivingView;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public class TopicLiveHolder extends BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {

    public TopicLiveHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        if (model.getLiveBean() != null) {
            NewsLiveBean item = model.getLiveBean();
            OvalImageView image = (OvalImageView) holder.getView(R.id.iv_pic);
            // With round images off, the radius is zero and the card gets a square background;
            // with them on, only the bottom corners are flattened, so the top corners keep the
            // view's own radius.
            if (!BaseApplication.instance().isRoundImg()) {
                image.setRadius(0);
                holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_no_round_bg);
            } else {
                image.setBottomLeftRadius(0);
                image.setBottomRightRadius(0);
            }
            if (item != null) {
                ImageLoader2.loadImageSized(0, holder.getContext(), holder. getImageView(R.id.iv_pic),
                        model.getCarouselImgUrl(), R.drawable.vc_image_loading_16_9, R.drawable.vc_image_loading_16_9);

                holder.setTextOrHide(R.id.tv_title, item.getTitle());
                // The title colour is applied after the text, through the read-history helper
                // keyed by the live item's id.
                HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_title), item.getId());

                LivingView liveView = (LivingView) holder.getView(R.id.tv_live_state);
                // States 1, 2 and 3 each set the badge background, its animating flag and its
                // text, and only state 2 animates. Any other state leaves the badge as a previous
                // bind left it.
                if (item.getState() == 1) {//准备播放
                    liveView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_trail_notice));
                    liveView.animating = false;
                    liveView.setText(R.string.string_trail_notice);
                } else if (item.getState() == 2) {//正在播放
                    liveView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living));
                    liveView.animating = true;
                    liveView.setText(R.string.string_living);
                } else if (item.getState() == 3) {//已经结束
                    liveView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_finished));
                    liveView.animating = false;
                    liveView.setText(R.string.string_review);
                }
            }
        }
    }
}
