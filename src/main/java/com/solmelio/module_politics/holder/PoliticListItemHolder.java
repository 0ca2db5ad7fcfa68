package com.solmelio.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.QaDetailBean;
import com.solmelio.module_politics.R;

/**
 * One row of a question's detail list. The bean carries only its id, which keys the row.
 */
public class PoliticListItemHolder extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, QaDetailBean> {

    public PoliticListItemHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, QaDetailBean data, int position) {
        holder.setTextOrHide(R.id.tv_content, data.getId());
    }
}
