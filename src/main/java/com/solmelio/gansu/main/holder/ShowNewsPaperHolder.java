/*
 * Binds one newspaper issue tile. It sizes the cover image view with AspectRatioHelper's grid
 * sizing before loading the issue's period image into it, then sets the issue name through
 * setTextOrHide.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.PaperAdapter;

public class ShowNewsPaperHolder extends BaseAdapterHolder<PaperAdapter, BaseViewHolder2, LastPeriodBean> {

    public ShowNewsPaperHolder(PaperAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, LastPeriodBean item, int position) {
        AspectRatioHelper.getInstance().setGridImageSize(holder.getContext(), holder.getImageView(R.id.iv_read_pic));
        ImageLoader2.loadImage(5, holder.getContext(), holder.getImageView(R.id.iv_read_pic), item.getPeriodImg());

        holder.setTextOrHide(R.id.tv_name, item.getName());
    }

}
