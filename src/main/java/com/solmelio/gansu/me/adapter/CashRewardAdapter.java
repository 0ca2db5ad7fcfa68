/*
 * Binds reward rows in month groups. Each row opens the consumption detail route with its bean,
 * names the sender and cash type, and shows the creation time. The amount is shown in orange after
 * a literal plus sign, and there is no refund tag.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.model.response.user.CashRewardBean;
import com.solmelio.gansu.me.R;

/**
 * 现金收益
 */
public class CashRewardAdapter extends MonthGroupAdapter<CashRewardBean> {

    public CashRewardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition,
            int childPosition) {
        CashRewardBean detailBean = groups.get(groupPosition).getList()
                .get(childPosition);
        //详情点击
        holder.get(R.id.ll_root)
                .setOnClickListener(
                        view -> ARouter.getInstance()
                                .build("/me/activity/account/ConsumptionDetailActivity")
                                .withParcelable("detailBean", detailBean)
                                .navigation(mContext));
        // The sender's user name and the cash type text are filled into a fixed sentence.
        holder.setText(R.id.tv_description, String
                .format("收到 %s 的 %s", detailBean.getUserName(), detailBean.getCashTypeStr()));
        holder.setText(R.id.tv_date,
                DateUtils2
                        .formatMonthDayTime(
                                DateUtils2.parseTimeMillis(detailBean.getCreateTime(),
                                        "yyyy-MM-dd HH:mm")));
        // The plus sign is literal and the value is rounded to two places, so money 3.456 shows
        // +3.46.
        holder.setText(R.id.tv_coin_count, String.format("+%.2f", detailBean.getMoney()));
        // Every reward row uses the orange colour, and tv_back is hidden for every reward row.
        holder.setTextColor(R.id.tv_coin_count,
                mContext.getResources().getColor(R.color.color_FE771C));
        //正常退回状态
        holder.setVisible(R.id.tv_back, View.GONE);
    }
}
