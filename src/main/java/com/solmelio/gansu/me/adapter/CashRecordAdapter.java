/*
 * Binds cash-record rows inside the month groups held by MonthGroupAdapter. Each child row reads
 * its bean from the inherited groups list and opens the consumption detail route on tap. It also
 * shows a description, a date, a signed amount with a matching colour, and a refund tag. Only
 * child binding is defined here; grouping comes from the parent class.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.model.response.user.CashRecordBean;
import com.solmelio.gansu.me.R;

/**
 * 现金 现金记录
 */
public class CashRecordAdapter extends MonthGroupAdapter<CashRecordBean> {

    public CashRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition,
            int childPosition) {
        // Group and child positions must index into groups and its list. Cash type 5 shows the
        // money as is, in orange. Any other type negates it and uses the title colour, so money
        // 12.5 with type 3 shows -12.50. createTime must match yyyy-MM-dd HH:mm, and tv_back shows
        // only when refundStatus is 1.
        CashRecordBean detailBean = groups.get(groupPosition).getList().get(childPosition);
        //详情点击
        holder.get(R.id.ll_root)
                .setOnClickListener(
                        view -> ARouter.getInstance()
                                .build("/me/activity/account/ConsumptionDetailActivity")
                                .withParcelable("detailBean", detailBean)
                                .navigation(mContext));
        //详情说明
        holder.setText(R.id.tv_description,
                String.format("%s-%s", detailBean.getCashTypeStr(), detailBean.getDes()));
        //时间
        holder.setText(R.id.tv_date,
                DateUtils2
                        .formatMonthDayTime(
                                DateUtils2.parseTimeMillis(detailBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        //现金数量
        holder.setText(R.id.tv_coin_count,
                String.format("%.2f", detailBean.getCashType() == 5 ? detailBean.getMoney()
                        : -detailBean.getMoney()));
        //现金数量颜色
        holder.setTextColor(R.id.tv_coin_count,
                detailBean.getCashType() != 5 ? mContext.getResources().getColor(R.color.color_tit_33_dd)
                        : mContext.getResources().getColor(R.color.color_FE771C));
        //正常退回状态
        holder.setVisible(R.id.tv_back, detailBean.getRefundStatus() == 1 ? View.VISIBLE : View.GONE);
    }
}
