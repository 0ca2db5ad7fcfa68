/*
 * Binds one label chip in a label list: its text comes from the label, and its selected state and
 * text colour come from the checked flag.
 */
package com.solmelio.gansu.news.holder;

import android.widget.TextView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.main.LabelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LabelListAdapter;

public class ShieldLabelItemHolder extends BaseItemHolder<LabelListAdapter, CommonViewHolder, LabelBean> {

    public ShieldLabelItemHolder(LabelListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, LabelBean labelBean, int position) {
        TextView tv = holder.getView(R.id.tv_label);
        tv.setText(labelBean.getLabel());
        tv.setSelected(labelBean.isChecked());
        // The colour reads tv.isSelected(), so it depends on setSelected running first: white when
        // checked, color_33 otherwise.
        tv.setTextColor(tv.isSelected() ? holder.getContext().getResources().getColor(R.color.white) : holder.getContext().getResources().getColor(R.color.color_33));
    }
}
