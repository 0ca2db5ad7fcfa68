/*
 * Binds one short-video tile: it sizes a portrait thumbnail and loads the small cover into it,
 * rounds the card, shows the title if there is one, and picks one of two spacer views from the
 * position's parity. A live badge is shown only for content type 18, and the cast state of the
 * item's media chooses the badge. Both live indicators are hidden before that branch, so a
 * recycled view never keeps a badge from an earlier item.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ShortVideoImageAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class ShortVideoImgHolder extends BaseItemHolder<ShortVideoImageAdapter, CommonViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoImageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        ImageView iv_thumb = holder.getImageView(R.id.iv_pic);
        // The holder's tag is set to the current theme colour value on every bind.
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), iv_thumb, 2, "9:16", 4);
        holder.setRoundRadius(3);
        holder.setVisible(R.id.ll_living, false);
        holder.setVisible(R.id.iv_cast_state, false);
        holder.loadImage(iv_thumb.getId(), model.getMCoverImg_s());
        CardView cardView = ((CardView) holder.getView(R.id.root));
        // The corner radius follows the app-wide round-image setting: 3 dp converted to pixels
        // when it is on, square corners when it is off.
        cardView.setRadius(BaseApplication.instance().isRoundImg() ? DensityUtils.dp2px(3.0F) : 0.0F);
        holder.setTextOrHide(R.id.tv_content, model.getTitle());

        // Parity decides the spacer: position 0 shows only the right spacer, position 1 only the
        // left, and the pattern repeats.
        if (position % 2 == 0) {
            holder.setViewVisibility(R.id.v_left, View.GONE);
            holder.setViewVisibility(R.id.v_right, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_left, View.VISIBLE);
            holder.setViewVisibility(R.id.v_right, View.GONE);
        }
        // The whole condition holds only when the content type is 18, and for any other type both
        // indicators stay hidden from the resets above. getMediaBean() must be non-null here
        // because it is dereferenced directly.
        if (model.getContentType() != 4 && model.getContentType() != 13 && model.getContentType() == 18) {
            // live badge chosen by the cast state
            switch (model.getMediaBean().getCastState()) {
                // Cast states 0 and 3 show the living layout and hide the state icon.
                case 0:
                case 3:
                    holder.setVisible(R.id.ll_living, true);
                    holder.setVisible(R.id.iv_cast_state, false);
                    break;
                // Cast states 1, 2 and 5 show the state icon with the finished drawable.
                case 1:
                case 2:
                case 5:
                    holder.setVisible(R.id.ll_living, false);
                    holder.setVisible(R.id.iv_cast_state, true);
                    holder.setImageRes(R.id.iv_cast_state, R.drawable.ic_show_live_finished);
                    break;
                // Any other cast state, for example 4, shows the state icon with the broadcast
                // drawable.
                default:
                    holder.setVisible(R.id.ll_living, false);
                    holder.setVisible(R.id.iv_cast_state, true);
                    holder.setImageRes(R.id.iv_cast_state, R.drawable.ic_show_live_broadcast);
                    break;
            }
        }
    }
}
