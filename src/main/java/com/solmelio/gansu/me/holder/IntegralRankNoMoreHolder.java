/*
 * Provides a leaderboard footer row whose bind does nothing, so all of its content comes from its
 * layout.
 */
package com.solmelio.gansu.me.holder;

import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

public class IntegralRankNoMoreHolder extends BaseItemHolder<IntegralAdapter, CommonViewHolder, RankResponse> {

    public IntegralRankNoMoreHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    /**
     * Item and position are ignored; there is nothing to reset on reuse.
     */
    @Override
    public void bindData(CommonViewHolder viewHolder, RankResponse item, int position) {

    }
}
