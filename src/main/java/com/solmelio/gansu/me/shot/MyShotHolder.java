/*
 * Fills one row of BurstShotAdapter from a ShotBean. The row shows the title, one line that joins
 * the relative creation time with the visit count, and a status badge whose text, colour and
 * background follow the item's state.
 */
package com.solmelio.gansu.me.shot;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

/**
 * Binds one of my snapshots in the tip row layout: title, time and views, and a published or
 * in-review badge.
 */
public class MyShotHolder extends BaseAdapterHolder<BurstShotAdapter, BaseViewHolder2, ShotBean> {

    public MyShotHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, ShotBean object, int position) {
        Context mContext = holder.getContext();
        holder.setTextOrHide(R.id.tv_title, object.getTitle());
        StringBuilder line = new StringBuilder();
        // With no creation time the line starts at the visit part, e.g. " 浏览12"; with a time it
        // shows the relative time followed by " 浏览12".
        if (!TextUtils.isEmpty(object.getCreatetime())) {
            line.append(DateUtils2.getRelativeTimeOrYear(object.getCreatetime(), false));
        }
        line.append(" 浏览").append(object.getVisitCount());
        holder.setTextOrHide(R.id.tv_date_area, line.toString());

        // Both branches set text, colour and background, so a recycled row never keeps the
        // previous item's badge.
        TextView status = holder.getTextView(R.id.tv_status);
        // state 1 is published, anything else still waits for review
        if (object.getState() == 1) {
            status.setText("已发布");
            status.setTextColor(mContext.getResources().getColor(R.color.color_52b83a));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_burst_bean_handled));
        } else {
            status.setText("审核中");
            status.setTextColor(mContext.getResources().getColor(R.color.color_e34d4d));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_burst_bean_default));
        }
    }
}
