/*
 * Binds a large-picture service card from the item's service bean. It sets the cover, logo, title,
 * and a description that falls back to the service string resource.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * 服务大图卡片
 * Serv item with big picture
 */
public class ServiceItemBigPicHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public ServiceItemBigPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        // Without a service bean, none of the views are touched.
        if (bean.getServiceBean()!=null){
            ServiceBean serviceBean = bean.getServiceBean();
            // The radius is set before the two image loads below.
            holder.setRoundRadius(3);
            holder.loadImageRatio3To2(R.id.iv_service_cover,serviceBean.getmCoverImg_s());
            holder.loadImageRatio3To2(R.id.iv_service_logo,serviceBean.getIcon());
            holder.setTextOrHide(R.id.tv_service_title,serviceBean.getServicename());
            String description = serviceBean.getDescription();
            // A null or empty description is replaced by the R.string.service text.
            holder.setTextOrHide(R.id.tv_service_description,TextUtils.isEmpty(description) ? holder.getContext().getString(R.string.service) :description);
        }
    }
}
