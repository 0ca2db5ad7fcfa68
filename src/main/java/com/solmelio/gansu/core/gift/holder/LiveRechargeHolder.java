/*
 * Binds a RechargeBean row by toggling only the selection image; this holder sets no text.
 */
package com.solmelio.gansu.core.gift.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.allive.RechargeBean;

/**
 * One recharge row; the selection mark follows the adapter's tag (the chosen row's id).
 */
public class LiveRechargeHolder extends BaseItemHolder<LiveMultiTypeAdapter, CommonViewHolder, RechargeBean> {

    public LiveRechargeHolder(LiveMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, RechargeBean data, int position) {
        // A null id is never selected, and a null tag also gives false through equals. To move the
        // selection, change the adapter's tag and rebind the rows.
        boolean selected = data.getId() != null && data.getId().equals(getAdapter().getTag());
        holder.setVisible(R.id.iv_select_tag, selected);
    }
}
