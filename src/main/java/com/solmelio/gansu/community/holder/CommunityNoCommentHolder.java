/*
 * Binds nothing: bindData is empty, so this row shows only what its layout defines, and neither
 * the NeighborDetailedBean nor the position is used.
 */
package com.solmelio.gansu.community.holder;

import com.solmelio.gansu.community.adapter.NeighborDetailedAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;

public class CommunityNoCommentHolder extends BaseAdapterHolder<NeighborDetailedAdapter, BaseViewHolder2, NeighborDetailedBean> {

    public CommunityNoCommentHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NeighborDetailedBean item, int position) {

    }
}
