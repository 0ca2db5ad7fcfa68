/*
 * Fills a question row from a QaBean. The title and formatted time are always set. The handling
 * unit and a state label go through setTextOrHide, so each appears only when it has a value.
 */
package com.solmelio.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.module_politics.R;

/**
 * One question row of the mixed politics list: title, time, handling unit and the public or
 * handling state.
 */
public class PoliticQaVH extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, QaBean> {

    public PoliticQaVH(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, QaBean data, int position) {
        holder.setText(R.id.tv_content, data.getTitle());
        holder.setText(R.id.tv_time, DateUtils2.getRelativeTimeOrYear(data.getCreatetime(), false));
        holder.setTextOrHide(R.id.tv_unit, data.getHandleUnitName());
        String status;
        // Openness is checked first: a question with isOpen 1 shows the public label even when
        // handleState is 2. handleState 2 and then 1 are checked next, and any other combination
        // leaves status null.
        if (data.getIsOpen() == 1) {
            status = "已公开";
        } else if (data.getHandleState() == 2) {
            status = "已回复";
        } else if (data.getHandleState() == 1) {
            status = "待处理";
        } else {
            status = null;
        }
        // A null status hides tv_status; otherwise the label fills the handle_status string
        // resource.
        holder.setTextOrHide(R.id.tv_status, status == null ? null
                : holder.getContext().getString(R.string.handle_status, status));
    }
}
