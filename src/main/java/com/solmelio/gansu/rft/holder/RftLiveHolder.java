/*
 * Fills a live channel row from an RtfChannelBean: a 3:2 cover, the channel name and the name of
 * the programme now on air, hiding either text when it is null.
 */
package com.solmelio.gansu.rft.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.LiveChannelAdapter;

/**
 * Binds one live channel: cover, channel name and the programme now on air.
 */
public class RftLiveHolder extends BaseItemHolder<LiveChannelAdapter, CommonViewHolder, RtfChannelBean> {

    public RftLiveHolder(LiveChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, RtfChannelBean item, int position) {
        viewHolder.loadImageRatio3To2(R.id.iv_channel_cover, item.getCoverImg());
        viewHolder.setTextOrHide(R.id.tv_channel_name, item.getChannelName());
        // With no programme on air, this line is hidden rather than left blank.
        viewHolder.setTextOrHide(R.id.tv_program_name, item.getLiveProgramName());
    }
}
