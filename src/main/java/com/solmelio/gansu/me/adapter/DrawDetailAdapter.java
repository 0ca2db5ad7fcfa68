/*
 * Binds withdrawal rows in month groups, using its own child layout. Each row opens the
 * consumption detail route, takes its title from the pay channel, and shows the creation time and
 * the amount after a literal minus sign. A status text and colour come from the review kind and
 * the payout status.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.model.response.user.DrawDetailBean;
import com.solmelio.gansu.me.R;

/**
 * 提现明细
 */
public class DrawDetailAdapter extends MonthGroupAdapter<DrawDetailBean> {

    public DrawDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getChildLayout(int groupPosition) {
        // Overrides the parent's child layout so these rows use item_cash_child.
        return R.layout.item_cash_child;
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition,
            int childPosition) {
        // The minus sign is literal, so money 50 reads -50.00. createTime must match yyyy-MM-dd
        // HH:mm.
        DrawDetailBean detailBean = groups.get(groupPosition).getList().get(childPosition);
        //详情点击
        holder.get(R.id.ll_root).setOnClickListener(
                view -> ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                        .withParcelable("detailBean", detailBean).navigation(mContext));
        // title
        holder.setText(R.id.tv_description,
                getPayChannelTitle(detailBean.getPayChannel()));
        // 时间
        holder.setText(R.id.tv_date,
                DateUtils2.formatMonthDayTime(
                        DateUtils2.parseTimeMillis(detailBean.getCreateTime(),
                                "yyyy-MM-dd HH:mm")));
        // 数量
        holder.setText(R.id.tv_coin_count,
                String.format("-%.2f", detailBean.getMoney()));
        // 状态
        holder.setText(R.id.tv_back,
                getStatusText(detailBean.getExamineStatus(), detailBean.getStatus()));
        // The text and the colour take the same two inputs and follow the same branches, so they
        // stay in step.
        holder.setTextColor(R.id.tv_back,
                getStatusColor(detailBean.getExamineStatus(), detailBean.getStatus()));
    }

    /**
     * kind 1 gives the pending-review text, and kind 2 splits on status 0, 1, 2 and anything else.
     * Every other kind falls through to the rejected text. For example, kind 2 with status 7 gives
     * 提现异常.
     */
    private String getStatusText(int kind, int status) {
        if (kind == 1) {
            return "待审核";
        } else if (kind == 2) {
            if (status == 0) {
                return "提现中";
            } else if (status == 1) {
                return "提现成功";
            } else if (status == 2) {
                return "提现失败";
            } else {
                return "提现异常";
            }
        } else {
            return "不通过";
        }
    }

    /**
     * kind 1, and kind 2 with status 0, share color_06A5DF. Status 1 gets color_3AB510, and every
     * remaining case uses color_F54E42.
     */
    private int getStatusColor(int kind, int status) {
        if (kind == 1) {
            return mContext.getResources().getColor(R.color.color_06A5DF);
        } else if (kind == 2) {
            if (status == 0) {
                return mContext.getResources().getColor(R.color.color_06A5DF);
            } else if (status == 1) {
                return mContext.getResources().getColor(R.color.color_3AB510);
            } else if (status == 2) {
                return mContext.getResources().getColor(R.color.color_F54E42);
            } else {
                return mContext.getResources().getColor(R.color.color_F54E42);
            }
        } else {
            return mContext.getResources().getColor(R.color.color_F54E42);
        }
    }

    private String getPayChannelTitle(String cashChannel) {
        // cashChannel must not be null, because a switch on a null String throws
        // NullPointerException. wx and alipay match in either case shown, and APPLEPAY only in
        // upper case. Any other value is appended, so bank gives 提现至bank.
        switch (cashChannel) {
            case "wx":
            case "WX":
                return "提现至微信";
            case "alipay":
            case "ALIPAY":
                return "提现至支付宝";
            case "APPLEPAY":
                return "ApplePay";
            default:
                return "提现至" + cashChannel;

        }
    }
}
