/*
 * Fills one list row for a BurstBean. The row gets a title, a date-and-area line built only from
 * the parts that are present, and a status badge whose text, color and background depend on the
 * bean's state.
 */
package com.solmelio.gansu.me.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.model.response.burst.BurstBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

public class BurstListHolder extends BaseAdapterHolder<BurstShotAdapter, BaseViewHolder2, BurstBean> {

    public BurstListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BurstBean object, int position) {
        Context mContext = holder.getContext();

        // The title is written when non-empty; an empty title clears the view.
        if (!TextUtils.isEmpty(object.getTitle())) {
            holder.setTextOrHide(R.id.tv_title, object.getTitle());
        } else {
            holder.setTextOrHide(R.id.tv_title, "");
        }
        // With a create time and an area "X", the line reads the relative time, a space, then X.
        // With only an area, the line starts with that space. With neither, an empty string
        // reaches setTextOrHide.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(object.getCreatetime())) {
            stringBuffer.append(DateUtils2.getRelativeTimeOrYear(object.getCreatetime(), false));
        }
        if (!TextUtils.isEmpty(object.getArea())) {
            stringBuffer.append(" ").append(object.getArea());
        }
        holder.setTextOrHide(R.id.tv_date_area, stringBuffer.toString());

        final TextView superTextView = holder.getTextView(R.id.tv_status);
        // Only state 1 shows "待处理" with the default shape. Every other value, including 0, shows
        // "已处理" with the handled shape and its own color.
        if (object.getState() != 1) {
            superTextView.setText("已处理");
            superTextView.setTextColor(mContext.getResources().getColor(R.color.color_52b83a));
            superTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_burst_bean_handled));
        } else {
            superTextView.setText("待处理");
            superTextView.setTextColor(mContext.getResources().getColor(R.color.color_e34d4d));
            superTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_burst_bean_default));
        }
    }
}
