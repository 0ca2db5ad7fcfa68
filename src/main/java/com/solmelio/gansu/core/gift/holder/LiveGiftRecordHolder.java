/*
 * Fills one gift-record row from a PresentBean with the sender name, description, count and price.
 */
package com.solmelio.gansu.core.gift.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.user.PresentBean;

/**
 * One gift received in a live: who sent it, what, how many and what it cost.
 */
public class LiveGiftRecordHolder extends BaseItemHolder<LiveMultiTypeAdapter, CommonViewHolder, PresentBean> {

    public LiveGiftRecordHolder(LiveMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, PresentBean data, int position) {
        holder.setText(R.id.tv_user_name, data.getUserName());
        holder.setText(R.id.tv_present_des, data.getDes());
        // The count is prefixed with "x", so 3 shows as "x3". The price is shown through
        // String.valueOf, exactly as the bean returns it.
        holder.setText(R.id.tv_present_num, "x" + data.getPresentNum());
        holder.setText(R.id.tv_present_price, String.valueOf(data.getPresentPrice()));
    }
}
