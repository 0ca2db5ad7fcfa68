/*
 * Binds one points-history row, filling the rule name, the points with the "积分" suffix, and a
 * relative Chinese time built from the creation time.
 */
package com.solmelio.gansu.me.holder;

import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

public class IntegralHolder extends BaseItemHolder<IntegralAdapter, CommonViewHolder, IntegralDetailResponse> {
    public IntegralHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, IntegralDetailResponse item, int position) {
        // Views are found through itemView.findViewById on each bind instead of the holder's
        // getters.
        TextView tvTitle=viewHolder.itemView.findViewById(R.id.tv_integral_title);
        tvTitle.setText(item.getRuleName());
        TextView tvIntegral=viewHolder.itemView.findViewById(R.id.tv_integral);
        // The number is concatenated as is, so 5 shows "5积分" and no "+" sign is added.
        tvIntegral.setText(item.getIntegral()+"积分");
        TextView tvDate=viewHolder.itemView.findViewById(R.id.tv_date);
        // Passes true as the second argument, where LeaveMessageHolder passes false for the same
        // helper.
        tvDate.setText(DateUtils2.getRelativeChineseTime(item.getCreateTime(),true));
    }
}
