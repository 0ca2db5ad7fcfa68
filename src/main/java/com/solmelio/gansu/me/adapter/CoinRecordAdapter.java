/*
 * Renders a month-grouped coin ledger. objValue decides whether a row is a tip paid out or a coin
 * top-up. Grouping, counting and view creation come from MonthGroupAdapter. This class supplies
 * empty headers and binds each child row's description, date, signed amount and colour.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solmelio.gansu.common.util.DateUtils;
import com.solmelio.gansu.dao.model.response.user.CoinRecordBean;
import com.solmelio.gansu.dao.model.response.user.GoldListMonthBean;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;

public class CoinRecordAdapter extends MonthGroupAdapter<CoinRecordBean> {

    public CoinRecordAdapter(Context context) {
        super(context);
        // Replaces the list the superclass constructor already created with a new empty one.
        groups = new ArrayList<>();
    }


    public CoinRecordAdapter(Context context,ArrayList<GoldListMonthBean<CoinRecordBean>> groups) {
        super(context);
        this.groups = groups;
    }

    /**
     * Every header uses item_empty, and onBindHeaderViewHolder binds nothing, so no month caption is shown.
     */
    @Override
    public int getHeaderLayoutId(int viewType, int position) {
        // Headers get the empty layout, and there is no month caption to bind.
        return R.layout.item_empty;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CoinRecordBean coinRecordBean = groups.get(groupPosition).getList().get(childPosition);
        // objValue 1 marks a tip, shown as 打赏- plus des. Any other value is shown as a top-up with
        // money to two decimals, so 6.5 shows ¥6.50.
        holder.setText(R.id.tv_description,coinRecordBean.getObjValue() == 1 ?
                String.format("打赏-%s", coinRecordBean.getDes()) : String.format("虚拟币充值（¥%.2f）", coinRecordBean.getMoney()));
        holder.setText(R.id.tv_date,
                DateUtils.formatTime(DateUtils.parseTime(coinRecordBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // A tip shows the negated count, so coinNumber 10 shows -10, while a top-up shows +10.
        // String.valueOf turns either branch into text.
        holder.setText(R.id.tv_coin_count,String.valueOf(coinRecordBean.getObjValue() == 1 ?
                -coinRecordBean.getCoinNumber() : String.format("+%d",coinRecordBean.getCoinNumber())));
        // The colour follows the same objValue test: tips use color_tit_33_dd and top-ups use
        // color_FE771C.
        holder.setTextColor(R.id.tv_coin_count,coinRecordBean.getObjValue() == 1 ? mContext.getResources()
                .getColor(R.color.color_tit_33_dd) : mContext.getResources().getColor(R.color.color_FE771C));
    }

}
