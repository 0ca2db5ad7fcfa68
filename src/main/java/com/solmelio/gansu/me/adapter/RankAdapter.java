/*
 * Shows an integral ranking list that can end with a marker item. A RankResponse with an empty id
 * and rank -1 uses the no-more layout, and every other item is drawn as a rank row.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.IntegralRankHolder;
import com.solmelio.gansu.me.holder.IntegralRankNoMoreHolder;

public class RankAdapter extends MultiTypeAdapter<RankResponse, CommonViewHolder> {
    public static final int TYPE_ITEM = 0X00;
    public static final int TYPE_NO_MORE = 0X01;

    public RankAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ITEM, R.layout.item_rank, IntegralRankHolder.class);
        registerHolder(TYPE_NO_MORE, R.layout.item_rank_no_more, IntegralRankNoMoreHolder.class);
    }

    @Override
    protected String getItemKey(RankResponse bean) {
        // The marker item has no id, so its key is null or empty.
        return bean.getId();
    }

    @Override
    protected int getTypeOf(RankResponse bean) {
        // Both conditions must hold: an item with an empty id but a real rank, or with rank -1 and
        // an id, still uses the rank layout.
        if (TextUtils.isEmpty(bean.getId()) && bean.getRank() == -1) {
            return TYPE_NO_MORE;
        }
        return TYPE_ITEM;
    }
}
