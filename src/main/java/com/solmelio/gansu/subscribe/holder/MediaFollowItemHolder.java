package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaFollowAdapter;

/**
 * A followed media account in "my follows": logo, name, VIP mark and summary. The row click is
 * handled by the adapter's item listener.
 */
public class MediaFollowItemHolder extends BaseItemHolder<MediaFollowAdapter, CommonViewHolder, SubscribeBean> {

    public MediaFollowItemHolder(MediaFollowAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, SubscribeBean data, int position) {
        holder.setImage(R.id.iv_logo, data.getLogo());
        holder.setText(R.id.tv_name, data.getName());
        holder.setViewVisibility(R.id.iv_logo_v, data.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_summary, TextUtils.isEmpty(data.getDescription()) ? "" : data.getDescription());
    }
}
