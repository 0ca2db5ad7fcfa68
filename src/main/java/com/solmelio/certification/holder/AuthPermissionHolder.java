/*
 * Binds one MediaServiceBean into a recycler row by showing its name and setting the tick image's
 * selected state.
 */
package com.solmelio.certification.holder;

import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.modle_media_certification.R;

import androidx.recyclerview.widget.RecyclerView;

public class AuthPermissionHolder extends BaseAdapterHolder<RecyclerView.Adapter, BaseViewHolder2, MediaServiceBean> {

    public AuthPermissionHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /**
     * The row reflects only the bean's current values, so toggling selection means changing the
     * bean and rebinding the row.
     */
    @Override
    public void bindData(BaseViewHolder2 holder, MediaServiceBean item, int layoutPosition) {
        holder.setTextOrHide(R.id.tv_content, item.getName());
        // Selected state mirrors isSelsect(), so any state-list drawable on iv_selected switches
        // with the bean.
        holder.getImageView(R.id.iv_selected).setSelected(item.isSelsect());
    }
}
