/*
 * Binds recharge presets into selectable price cells and reuses the row-click handling of
 * BaseRecyclerAdapter. Each cell shows the money amount with an appended .00 yuan suffix, the
 * preset number and an optional bonus label. When the preset's own select flag is on, the cell
 * also gets a highlighted background and a tag. To move the highlight, a caller changes the beans'
 * flags and refreshes the list.
 */
package com.solmelio.gansu.core.recycler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;

import java.util.List;

/**
 * 礼物-充值适配器
 */
public class RechargeListAdapter extends BaseRecyclerAdapter<RechargePresetBean, RechargeListAdapter.RechargeViewHolder>  {


    /**
     * Holds the price, amount, bonus label, background container and selection tag views of one
     * cell.
     */
    static class RechargeViewHolder extends RecyclerView.ViewHolder {

        private TextView priceText;
        private TextView integerText;
        private LinearLayout background;
        private TextView giveText;
        private ImageView selectTag;

        public RechargeViewHolder(@NonNull View view) {
            super(view);
            priceText = view.findViewById(R.id.tv_recharge_price);
            integerText = view.findViewById(R.id.tv_recharge_integer);
            background = view.findViewById(R.id.ll_record_bg);
            giveText = view.findViewById(R.id.tv_give_integer);
            selectTag = view.findViewById(R.id.iv_select_tag);
        }
    }

    /**
     * Exposed through the getter and setter; bindItem reads each bean's select flag instead of
     * this index.
     */
    private int selectedIndex;

    public RechargeListAdapter(Context context, List<RechargePresetBean> items) {
        super(context, items);

        this.items = items;
    }
    

    @Override
    protected void bindItem(@NonNull RechargeViewHolder holder, RechargePresetBean rechargePresetBean, int position) {

        // The suffix is concatenated rather than formatted: an integer amount such as 30 shows
        // 30.00元.
        holder.priceText.setText(String.valueOf(rechargePresetBean.getPresetMoney()) + ".00元");
        holder.integerText.setText(String.valueOf(rechargePresetBean.getPresetNumber()));

        // The bonus label needs both flags equal to 1, so give 1 with show 0 hides it. INVISIBLE
        // keeps the label's space in the layout.
        if (rechargePresetBean.getIsGive() == 1 && rechargePresetBean.getIsShow() == 1) {
            holder.giveText.setVisibility(View.VISIBLE);
            // With presetGiveNumber 50 this reads 送50金币.
            holder.giveText.setText("送" + rechargePresetBean.getPresetGiveNumber() + "金币");
        } else {
            holder.giveText.setVisibility(View.INVISIBLE);
        }



        // Both branches set the background and the tag, so a recycled cell does not carry another
        // preset's highlight.
        if (rechargePresetBean.isSelect()) {
            holder.background.setBackgroundResource(R.drawable.shape_gift_recharge_price_select);
            holder.selectTag.setVisibility(View.VISIBLE);
        } else {
            holder.background.setBackgroundResource(R.drawable.shape_gift_recharge_price);
            holder.selectTag.setVisibility(View.INVISIBLE);
        }



    }

    @Override
    protected int getLayoutId() {
        // This is the same layout id that LiveMultiTypeAdapter registers for TYPE_RECHARGE.
        return  R.layout.al_recharge_item;
    }

    @Override
    protected RechargeViewHolder createViewHolder(View view) {
        return new RechargeViewHolder(view);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


}
