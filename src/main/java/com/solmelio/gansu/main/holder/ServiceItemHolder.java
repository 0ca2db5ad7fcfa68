/*
 * Binds one service tile in a ServiceItemAdapter grid. It loads the service icon into
 * iv_livehood_pic with a loading drawable as placeholder, and shows the service name through
 * setTextOrHide.
 */
package com.solmelio.gansu.main.holder;

import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceItemAdapter;

public class ServiceItemHolder extends BaseAdapterHolder<ServiceItemAdapter, BaseViewHolder2, ServiceBean> {

    public ServiceItemHolder(ServiceItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, ServiceBean item, int position) {
        holder.loadImageSized(0, R.id.iv_livehood_pic, item.getIcon(), R.drawable.vc_image_loading_1_1);
        holder.setTextOrHide(R.id.tv_livehood, item.getServicename());
    }
}
