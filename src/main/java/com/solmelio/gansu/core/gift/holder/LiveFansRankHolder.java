package com.solmelio.gansu.core.gift.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.model.response.allive.FansRankBean;

/**
 * One row of a live's fans rank; the rank is the row's place in the list, counted from 1.
 */
public class LiveFansRankHolder extends BaseItemHolder<LiveMultiTypeAdapter, CommonViewHolder, FansRankBean> {

    public LiveFansRankHolder(LiveMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, FansRankBean data, int position) {
        holder.setText(R.id.tv_rank_num, String.valueOf(position + 1));
        holder.setText(R.id.tv_user_name, data.getUserId());
    }
}
