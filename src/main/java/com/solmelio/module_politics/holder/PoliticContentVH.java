/*
 * Fills a row from a PoliticContentBean: the title goes to tv_content, and the creation time,
 * formatted by DateUtils2.getRelativeTimeOrYear, goes to tv_time.
 */
package com.solmelio.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.PoliticContentBean;
import com.solmelio.module_politics.R;

/**
 * One common-question row of the mixed politics list: title and time.
 */
public class PoliticContentVH extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, PoliticContentBean> {

    public PoliticContentVH(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, PoliticContentBean data, int position) {
        holder.setText(R.id.tv_content, data.getTitle());
        // Both fields use setText, so unlike the unit and state of the question row they are never
        // hidden.
        holder.setText(R.id.tv_time, DateUtils2.getRelativeTimeOrYear(data.getCreatetime(), false));
    }
}
