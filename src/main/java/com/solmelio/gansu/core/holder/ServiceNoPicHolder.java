/*
 * Binds a text-only service card: the logo, the title, and a description that falls back to the
 * service string resource. It then styles the card according to the adapter's list mode.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.CardThemeHelper;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;

/**
 * 服务无图卡片
 * Service item no picture
 */
public class ServiceNoPicHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public ServiceNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        // Without a service bean, the three views are left untouched, but the card theme below is
        // still applied.
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            holder.loadImageAt(0,R.id.iv_service_logo, serviceBean.getIcon());
            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ? holder.getContext().getResources().getString(R.string.service) : serviceBean.getDescription());
        }
        // The theme runs on every bind, whether or not a service bean exists. It is skipped only
        // when the layout has no cd_view.
        CardView cdView = (CardView) holder.getView(R.id.cd_view);
        if (cdView != null) {
            CardThemeHelper.applyCardTheme(cdView, getAdapter().getListMode());
        }

    }
}
