package com.solmelio.gansu.subscribe.holder;

import android.view.View;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.FollowButtonMedia;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;

/**
 * A media account row in the search and "more" lists: logo, name, VIP mark, summary and a follow
 * button. The button click goes to the adapter's view-click listener with the bound position.
 */
public class FollowMoreItemHolder extends BaseItemHolder<BaseItemAdapter, CommonViewHolder, SubscribeBean> {

    public FollowMoreItemHolder(BaseItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, SubscribeBean data, int position) {
        holder.setImage(R.id.iv_logo, data.getLogo());
        holder.setText(R.id.tv_name, data.getName());
        holder.setViewVisibility(R.id.iv_logo_v, data.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_summary, data.getDescription());
        FollowButtonMedia btnSubs = (FollowButtonMedia) holder.getView(R.id.btn_subs);
        // Only 1 counts as followed.
        btnSubs.setFollowed(data.getIsSubscribe() == 1);
        holder.setOnClick(R.id.btn_subs, view -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
            }
        });
    }
}
