/*
 * Shows received tips grouped by month, relying on MonthGroupAdapter for grouping and row
 * creation. Each child row names the sender, shows the creation time and shows the coin total as
 * price times count. Tapping a row opens the consumption detail screen through ARouter, passing
 * the tapped item.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solmelio.gansu.common.util.DateUtils;
import com.solmelio.gansu.dao.model.response.user.GoldListMonthBean;
import com.solmelio.gansu.dao.model.response.user.PresentBean;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;

public class PresentAdapter extends MonthGroupAdapter<PresentBean> {

    public PresentAdapter(Context context) {
        super(context);
        // Replaces the list the superclass constructor already created with a new empty one.
        groups = new ArrayList<>();
    }


    public PresentAdapter(Context context, ArrayList<GoldListMonthBean<PresentBean>> groups) {
        super(context);
        this.groups = groups;
    }

    /**
     * Headers use item_empty and onBindHeaderViewHolder binds nothing, so months show no caption.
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
        PresentBean item = groups.get(groupPosition).getList().get(childPosition);
        // A new listener is set on every bind, so a recycled row opens the item it currently
        // shows.
        holder.get(R.id.ll_root).setOnClickListener(view -> ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", item).navigation(mContext));
        holder.setText(R.id.tv_description,String.format("收到 %s 的打赏",item.getUserName()));
        holder.setText(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(item.getCreateTime(),
                "yyyy-MM-dd HH:mm")));
        // The coin total is unit price times quantity: a price of 5 with 3 presents shows +15.
        holder.setText(R.id.tv_coin_count,String.format("+%d",item.getPresentPrice() * item.getPresentNum()));
        // Every row uses color_FE771C, the colour CoinRecordAdapter gives top-ups, with no branch
        // for other cases.
        holder.setTextColor(R.id.tv_coin_count,mContext.getResources().getColor(R.color.color_FE771C));
    }

}
