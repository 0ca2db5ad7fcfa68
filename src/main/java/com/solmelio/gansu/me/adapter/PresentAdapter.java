package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.c.a;
import com.solmelio.gansu.common.util.DateUtils;
import com.solmelio.gansu.dao.model.response.user.GoldListMonthBean;
import com.solmelio.gansu.dao.model.response.user.PresentBean;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;

/**
 * Month-grouped list of tips received, always shown as income in the same color.
 */
public class PresentAdapter extends MonthGroupAdapter<PresentBean> {

    public PresentAdapter(Context context) {
        super(context);
        groups = new ArrayList<>();
    }


    public PresentAdapter(Context context, ArrayList<GoldListMonthBean<PresentBean>> groups) {
        super(context);
        this.groups = groups;
    }

    /**
     * Headers use item_empty and x0 binds nothing, so months show no caption.
     */
    @Override
    public int getHeaderLayoutId(int viewType, int position) {
        return R.layout.item_empty;
    }

    @Override
    public void x0(a holder, int position) {

    }

    @Override
    public void v0(a holder, int groupPosition, int childPosition) {
        PresentBean item = groups.get(groupPosition).getList().get(childPosition);
        // The listener is set again on every bind, so it captures the bean of the current row. The
        // bean is passed as a Parcelable under "detailBean".
        holder.a(R.id.ll_root).setOnClickListener(view -> ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", item).navigation(d));
        holder.h(R.id.tv_description,String.format("收到 %s 的打赏",item.getUserName()));
        holder.h(R.id.tv_date, DateUtils.formatTime(DateUtils.parseTime(item.getCreateTime(),
                "yyyy-MM-dd HH:mm")));
        // Total is the unit price times the count, e.g. price 10 with count 3 shows "+30".
        holder.h(R.id.tv_coin_count,String.format("+%d",item.getPresentPrice() * item.getPresentNum()));
        holder.i(R.id.tv_coin_count,d.getResources().getColor(R.color.color_FE771C));
    }

}
