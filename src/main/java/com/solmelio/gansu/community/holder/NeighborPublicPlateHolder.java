/*
 * Styles one board chip in the board picker on the publish screen. A selected chip gets a filled
 * background chosen by the app theme flag and white text. An unselected chip gets the neutral
 * style and the color_det_text_99_77 resource. Either way the board name is set.
 */
package com.solmelio.gansu.community.holder;

import android.graphics.Color;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.NeighborPublicPlateAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;

public class NeighborPublicPlateHolder extends BaseAdapterHolder<NeighborPublicPlateAdapter, BaseViewHolder2, CommunityChannelBean> {
    public NeighborPublicPlateHolder(NeighborPublicPlateAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, CommunityChannelBean item, int position) {
        if (item.isSelect()) {
            // A normal mode flag of 0 picks the _blue selected drawable; any other value picks the
            // _red one.
            if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                holder.setBackgroundResource(R.id.plate_title, R.drawable.item_community_public_plate_select_blue);
            } else {
                holder.setBackgroundResource(R.id.plate_title, R.drawable.item_community_public_plate_select_red);
            }
            holder.setTextColorValue(R.id.plate_title, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundResource(R.id.plate_title, R.drawable.item_neighbor_public_plate_style);
            holder.setTextColorValue(R.id.plate_title, holder.getContext().getResources().getColor(R.color.color_det_text_99_77));
        }
        holder.setTextOrHide(R.id.plate_title, item.getName());
    }
}
