package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * 推荐服务卡片
 * 列表样式
 */
public class RecommendServiceStyleItemHolder extends BaseAdapterHolder<TopicListAdapter, BaseViewHolder2, NewsItemBean> {

    public RecommendServiceStyleItemHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    /**
     * Items without a service bean clear the icon and hide the text, so a recycled view shows nothing
     * stale. An empty description falls back to the literal "服务", not the string resource.
     */
    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
      if (bean.getServiceBean()!=null) {
            ServiceBean serviceBean = bean.getServiceBean();
            holder.loadImageRatio3To2(R.id.iv_service_item_icon,serviceBean.getIcon());
            holder.setTextOrHide(R.id.tv_service_item_title,serviceBean.getServicename());
            String description = serviceBean.getDescription();
            holder.setTextOrHide(R.id.tv_service_item_description,TextUtils.isEmpty(description) ? "服务" :description);
        } else {
            holder.loadImageRatio3To2(R.id.iv_service_item_icon,null);
            holder.setTextOrHide(R.id.tv_service_item_title,"");
            holder.setTextOrHide(R.id.tv_service_item_description,"");
        }
    }

}
