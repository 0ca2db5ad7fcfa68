/*
 * Binds gift-coin reward rows and builds the month groups itself. groupByMonth files each item
 * under the month of its start time, reusing an existing group or appending a new one, then
 * refreshes. Each row opens the present list route with its bean and shows a title, a start-to-end
 * time range and a plus-signed present price.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.model.response.user.CoinRewardBean;
import com.solmelio.gansu.dao.model.response.user.GoldListMonthBean;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币收益
 */
public class CoinRewardAdapter extends MonthGroupAdapter<CoinRewardBean> {

    /**
     * 将数据根据月份分组
     */
    @Override
    public void groupByMonth(List<CoinRewardBean> items) {
        //是否显示头部
        if (showHeader && groups.size() == 0) {
            // When headers are on and nothing is grouped yet, a dateless group is placed first so
            // that it sits at index 0.
            groups.add(new GoldListMonthBean<CoinRewardBean>());
        }
        //月份
        String month;
        for (CoinRewardBean item : items) {
            month = formatMonth(item.getStartTime());
            boolean add = false;
            // The scan runs from the last group back and does not stop at the first match, so the
            // item goes into each group whose date equals month.
            for (int i = groups.size() - 1; i >= 0; i--) {
                GoldListMonthBean<CoinRewardBean> group = groups.get(i);
                if (TextUtils.equals(group.getDate(), month)) {
                    group.getList().add(item);
                    add = true;
                }
            }
            // With no match, a new group is appended at the end. Items in months A, A and B give
            // two groups, with A holding two items.
            if (!add) {
                GoldListMonthBean<CoinRewardBean> group = new GoldListMonthBean<>();
                group.setDate(month);
                group.getList().add(item);
                groups.add(group);
            }
        }
        // One refresh runs after all items are filed, not one per item.
        notifyDataChanged();
    }

    public CoinRewardAdapter(Context mContext) {
        super(mContext);
        // groups is replaced with a fresh empty list after the parent constructor runs.
        groups = new ArrayList<>();
    }

    public CoinRewardAdapter(Context mContext,
            ArrayList<GoldListMonthBean<CoinRewardBean>> groups) {
        super(mContext);
        // The caller's list is kept by reference, so later changes to it show up in the adapter.
        this.groups = groups;
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition,
            int childPosition) {
        // Both the start and end times must match yyyy-MM-dd HH:mm. A present price of 20 shows as
        // +20.
        CoinRewardBean detailBean = groups.get(groupPosition).getList().get(childPosition);
        //详情点击
        holder.get(R.id.ll_root)
                .setOnClickListener(
                        view -> ARouter.getInstance()
                                .build("/me/activity/account/PresentListActivity")
                                .withParcelable("detailBean", detailBean)
                                .navigation(mContext));
        // 详情说明
        holder.setText(R.id.tv_description, detailBean.getTitle());
        // 时间
        holder.setText(R.id.tv_date, String.format("%s - %s",
                DateUtils2.formatMonthDayTime(
                        DateUtils2.parseTimeMillis(detailBean.getStartTime(),
                                "yyyy-MM-dd HH:mm")),
                DateUtils2.formatMonthDayTime(
                        DateUtils2
                                .parseTimeMillis(detailBean.getEndTime(), "yyyy-MM-dd HH:mm"))));
        // 数量
        holder.setText(R.id.tv_coin_count,
                String.format("+%d",
                        detailBean.getPresentPrice()));
        // 数量颜色
        holder.setTextColor(R.id.tv_coin_count,
                mContext.getResources().getColor(R.color.color_FE771C));
    }
}
