/*
 * Lists channels as plain text rows and reports taps by position to a listener set through
 * setOnChannelClickListener; every row uses the same layout and view type 0.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;

public class AllChannelAdapter extends BaseItemAdapter<RtfChannelBean, CommonViewHolder> {
    private OnChannelClickListener listener;

    public AllChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, RtfChannelBean itemData) {
        // The item is read from getItems() at the bound position rather than from itemData, and
        // the tap reports that position as it was when the row was bound.
        RtfChannelBean channelBean = getItems().get(position);
        holder.getTextView(R.id.tv_channel).setText(channelBean.getChannelName());
        holder.getTextView(R.id.tv_channel).setOnClickListener(v -> {
            // Taps made before a listener is set are ignored.
            if (listener != null) {
                listener.onChannelClick(position);
            }
        });
    }

    public void setOnChannelClickListener(OnChannelClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_channel_radio;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    public interface OnChannelClickListener{
        void onChannelClick(int position);
    }
}
