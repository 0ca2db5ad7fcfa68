/*
 * Lists channel beans in a single tab layout keyed by channel id, and marks one of them as
 * selected by comparing ids at bind time. Changing the selection redraws every row, so the old tab
 * loses its selected state and the new one gains it.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;

/**
 * The horizontal strip of live channels above the inline player. One channel is the selected one
 * (the one playing); its name is shown selected.
 */
public class ChannelListAdapter extends MultiTypeAdapter<RtfChannelBean, CommonViewHolder> {

    public static final int TYPE_DEFAULT = 1;

    /**
     * Matched by id rather than by reference, so a fresh bean with the same id counts as selected;
     * null means no channel is selected.
     */
    private RtfChannelBean selectedChannel;

    public ChannelListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.item_rft_channel_tab, ChannelTabHolder.class);
    }

    public RtfChannelBean getSelectedChannel() {
        return selectedChannel;
    }

    /**
     * Marks the channel with the same id as selected and redraws the strip.
     */
    public void setSelectedChannel(RtfChannelBean channel) {
        this.selectedChannel = channel;
        // The whole list is refreshed because both the old and the new selected rows need
        // rebinding, and their positions are not tracked.
        notifyDataSetChanged();
    }

    boolean isSelected(RtfChannelBean item) {
        // False when either side is null. Two channels with null ids do match, because
        // TextUtils.equals treats two nulls as equal.
        return selectedChannel != null && item != null && TextUtils.equals(selectedChannel.getId(), item.getId());
    }

    @Override
    protected int getTypeOf(RtfChannelBean item) {
        return TYPE_DEFAULT;
    }

    @Override
    protected String getItemKey(RtfChannelBean item) {
        return item.getId();
    }

    public static class ChannelTabHolder extends BaseItemHolder<ChannelListAdapter, CommonViewHolder, RtfChannelBean> {

        public ChannelTabHolder(ChannelListAdapter adapter) {
            super(adapter);
        }

        @Override
        public void bindData(CommonViewHolder viewHolder, RtfChannelBean item, int position) {
            viewHolder.setText(R.id.tv_channel_name, item.getChannelName());
            // Set on every bind, true or false, because a reused row may still carry the selected
            // flag from an earlier channel.
            viewHolder.getTextView(R.id.tv_channel_name).setSelected(getAdapter().isSelected(item));
        }
    }
}
