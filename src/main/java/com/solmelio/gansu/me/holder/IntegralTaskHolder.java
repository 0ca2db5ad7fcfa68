/*
 * Binds one points-task row. It builds a completion line with the reward number highlighted in a
 * theme color. It styles a rounded status button as "已完成", "进行中" or a clickable "去完成" from the
 * completion counts and task code. Clicks on "去完成" are forwarded to the adapter's view click
 * listener with this row's position.
 */
package com.solmelio.gansu.me.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.integral.IntegralTaskBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.IntegralAdapter;

public class IntegralTaskHolder extends BaseItemHolder<IntegralAdapter, CommonViewHolder, IntegralTaskBean> {

    public IntegralTaskHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, IntegralTaskBean item, int position) {
        viewHolder.setTextOrHide(R.id.tv_task, item.getName());

        // The highlight color follows the theme mode, one color for solemn or party mode and
        // another otherwise.
        String integralColor = AppThemeInstance.getInstance().isSolemnOrPartyMode() ? "#01A6EA" : "#f54df2";
        // A positive completed value is wrapped in a font tag; for example, 20 in solemn mode
        // becomes "<font color='#01A6EA'>20</font>", while 0 stays plain "0".
        String specialTag = item.getCompleted()>0?String.format("<font color='%s'>%d</font>", integralColor, item.getCompleted()):String.valueOf(item.getCompleted());
        // For example, 1 of 3 done with the plain reward 0 builds "完成1/3个，奖励0积分".
        String taskCompletion = String.format("完成%d/%d个，奖励%s积分", item.getCompletedCount(), item.getTotalCount(), specialTag);
        viewHolder.setTextOrHide(R.id.tv_task_completion, taskCompletion);


        // A new drawable is built on each bind with an 8px corner radius, and its fill color is
        // chosen in the branches below.
        GradientDrawable backgroundColor = new GradientDrawable();
        backgroundColor.setCornerRadius(8);
        // Clear any listener left from an earlier bind, so only rows reaching the "去完成" branch are
        // clickable.
        viewHolder.getView(R.id.tv_status).setOnClickListener(null);
        // Done means exact equality, e.g. 3 of 3; counts that differ, such as 2 of 3, fall to the
        // else branch.
        if (item.getCompletedCount() == item.getTotalCount()) {
            viewHolder.setTextOrHide(R.id.tv_status, "已完成");
            viewHolder.setTextColorValue(R.id.tv_status, ContextCompat.getColor(viewHolder.getContext(), R.color.color_bb));
            backgroundColor.setColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_bg_f9_262628));
        } else {
            viewHolder.setTextColorValue(R.id.tv_status, ContextCompat.getColor(viewHolder.getContext(), AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.color.color_01A6EA : R.color.color_f54d42));
            // The task code "login" shows "进行中" with no click handler.
            if (TextUtils.equals(item.getCode(), "login")) { //代表进行中
                viewHolder.setTextOrHide(R.id.tv_status, "进行中");
                backgroundColor.setColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_bg_ff_1d1d1e));
            } else {
                viewHolder.setTextOrHide(R.id.tv_status, "去完成");
                backgroundColor.setColor(ContextCompat.getColor(viewHolder.getContext(), AppThemeInstance.getInstance().isSolemnOrPartyMode()?R.color.color_f2fafe:R.color.color_fef2f2));

                // The lambda captures the position from this bind; with no listener set on the
                // adapter, a tap does nothing.
                viewHolder.getView(R.id.tv_status).setOnClickListener(v->{
                    if(getAdapter().getViewClickListener()!=null){
                        getAdapter().getViewClickListener().itemViewClick(getAdapter(),v,position);
                    }
                });
            }
        }
        // Applied after the branches so the drawable already has its fill color.
        viewHolder.getView(R.id.tv_status).setBackground(backgroundColor);
    }

}
