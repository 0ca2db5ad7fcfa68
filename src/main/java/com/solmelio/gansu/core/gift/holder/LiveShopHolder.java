/*
 * Binds a goods row with its 1-based index, plus an action label and click handler. Both are
 * chosen from whether the adapter is the host shop list and from the row's explain state.
 */
package com.solmelio.gansu.core.gift.holder;

import android.view.View;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.listener.ShopActionListener;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.allive.ShopBean;

/**
 * One goods row of a live shop. The host's list (TYPE_SHOP) offers "explain" and, while a row is
 * being explained (explainState 1), "stop"; the viewers' lists offer "show back".
 */
public class LiveShopHolder extends BaseItemHolder<LiveMultiTypeAdapter, CommonViewHolder, ShopBean> {

    public LiveShopHolder(LiveMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final ShopBean data, int position) {
        // Listener, host and explaining are read once at bind time and captured by the click
        // lambda. A row whose explain state changes must be rebound so that its label and the
        // value it sends follow.
        final ShopActionListener listener = getAdapter().getActionListener();
        final boolean host = getAdapter().getViewType() == LiveMultiTypeAdapter.TYPE_SHOP;
        final boolean explaining = data.getExplainState() == 1;
        holder.setText(R.id.tv_shop_index, String.valueOf(position + 1));
        holder.setText(R.id.tv_explain, host ? (explaining ? "结束讲解" : "讲解") : "回看");
        View explain = holder.findView(R.id.tv_explain);
        explain.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (host) {
                // Sends the state to switch to: 0 while explaining, 1 otherwise. With no listener,
                // taps do nothing.
                listener.onExplainClick(data, explaining ? 0 : 1);
            } else {
                listener.onShowBackClick(data);
            }
        });
    }
}
