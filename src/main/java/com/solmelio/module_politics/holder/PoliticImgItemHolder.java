package com.solmelio.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.AttachBean;
import com.solmelio.module_politics.R;

/**
 * One attachment image of a question's detail. AttachBean carries no address yet, so the cell
 * shows the loading placeholder.
 */
public class PoliticImgItemHolder extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, AttachBean> {

    public PoliticImgItemHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, AttachBean data, int position) {
        holder.setImageRes(R.id.iv_img, R.drawable.vc_image_loading_16_9);
    }
}
