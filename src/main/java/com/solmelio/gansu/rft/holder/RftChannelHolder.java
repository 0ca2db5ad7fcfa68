/*
 * Fills a channel cell from an RtfChannelBean and sets its tap action. The playing marker is
 * visible only for the selected channel. A tap hands the bean to RtfNavigation, which decides how
 * to open it.
 */
package com.solmelio.gansu.rft.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.RtfNavigation;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.RftChannelAdapter;

/**
 * Binds one channel cell: cover, name and the playing marker; a tap opens the channel by its type.
 */
public class RftChannelHolder extends BaseItemHolder<RftChannelAdapter, CommonViewHolder, RtfChannelBean> {

    public RftChannelHolder(RftChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, RtfChannelBean item, int position) {
        viewHolder.loadImageRatio3To2(R.id.iv_channel_cover, item.getCoverImg());
        viewHolder.setTextOrHide(R.id.tv_channel_name, item.getChannelName());
        // Set on every bind, so a recycled cell drops the marker left over from a previously
        // selected channel.
        viewHolder.setVisible(R.id.view_playing, item.isSelected());
        // A new listener replaces the old one on each bind, so a tap always opens the channel now
        // shown in this cell.
        viewHolder.getItemView().setOnClickListener(v -> RtfNavigation.openRtfChannelByType(item));
    }
}
