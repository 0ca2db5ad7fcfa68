/*
 * Adapter for the reward-amount grid: binds each ApperciateBean to item_pay_appreciate and shows
 * whether that amount is the selected one.
 */
package com.solmelio.gansu.core.utils.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;

public class AppreciateAdapter extends BaseItemAdapter<ApperciateBean, CommonViewHolder> {
    public AppreciateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Only one row layout is used, so every position reports view type 0.
        return 0;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, ApperciateBean item) {
        TextView textView = holder.getTextView(R.id.tv_appreciate);
        TextView moneyUnit = holder.getTextView(R.id.appreciate_text);
        ImageView img_appreciate = (ImageView) holder.getView(R.id.img_appreciate);
        LinearLayout layout_appreciate = (LinearLayout) holder.getView(R.id.layout_appreciate);
        // Only getSelect() == 1 counts as selected; any other value gets the unselected look. Both
        // branches set icon visibility, both text colors and the background, so a recycled row
        // never keeps the previous item's state.
        if (item.getSelect() == 1) {
            img_appreciate.setVisibility(View.VISIBLE);
            textView.setTextColor(holder.getActivity().getResources().getColor(R.color.color_FE771C));
            moneyUnit.setTextColor(holder.getActivity().getResources().getColor(R.color.color_FE771C));
            layout_appreciate.setBackgroundResource(R.drawable.selector_click_appreciate);
        } else {
            img_appreciate.setVisibility(View.GONE);
            textView.setTextColor(holder.getActivity().getResources().getColor(R.color.color_tit_33_dd));
            moneyUnit.setTextColor(holder.getActivity().getResources().getColor(R.color.color_tit_33_dd));
            layout_appreciate.setBackgroundResource(R.drawable.selector_appreciate);
        }

        // Only the amount text comes from the item; moneyUnit only changes color.
        textView.setText(item.getRewardMoney());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pay_appreciate;
    }
}
