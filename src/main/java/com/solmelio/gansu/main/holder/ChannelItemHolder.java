/*
 * Binds one channel row in a ChannelAdapter list by writing the channel's name into the tv_name
 * text view, using the view holder, item and position that the adapter passes in.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ChannelAdapter;

public class ChannelItemHolder extends BaseAdapterHolder<ChannelAdapter, BaseViewHolder2, ChannelBean> {

    public ChannelItemHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, ChannelBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
