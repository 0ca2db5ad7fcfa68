package com.solmelio.gansu.rft.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.ChoiceChannelAdapter;

/**
 * Binds one programme of a grid: cover, name, and the live mark while it is on air.
 */
public class RftChoiceChannelHolder extends BaseItemHolder<ChoiceChannelAdapter, CommonViewHolder, ProgramBean> {

    public RftChoiceChannelHolder(ChoiceChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ProgramBean item, int position) {
        viewHolder.loadImageRatio3To2(R.id.iv_img, item.getCover());
        viewHolder.setTextOrHide(R.id.tv_name, item.getProgramName());
        viewHolder.setVisible(R.id.v_live, item.getIsLiving() == 1);
    }
}
