/*
 * Fills one row of an audit-message list from an AuthInfoResponse: media icon, name, relative
 * modify time, audit reason, and an unread marker.
 */
package com.solmelio.certification.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.modle_media_certification.R;

public class CertificationInfoHolder extends BaseAdapterHolder {

    public CertificationInfoHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /**
     * The item is untyped here because the base holder is used raw.
     */
    @Override
    public void bindData(BaseViewHolder2 holder, Object item, int layoutPosition) {
        // The cast throws ClassCastException if the adapter hands over any other type.
        AuthInfoResponse bean = (AuthInfoResponse) item;

        // ic_circle_replace is passed as the fallback drawable for the icon.
        holder.setImageWithSize(R.id.iv_media_head, bean.getMediaIconUrl(), R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_media_name, bean.getMediaName());
        holder.setTextOrHide(R.id.tv_media_time, DateUtils2.getRelativeTimeOrYear(bean.getModifyTime(), false));
        holder.setTextOrHide(R.id.tv_content, bean.getAuditReason());
        // The marker shows only when the read status equals STATUS_UNREAD; TextUtils.equals treats
        // a null status as unequal, so the marker is hidden in that case.
        holder.setViewVisibility(R.id.iv_read_flag, TextUtils.equals(bean.getReadStatus(), AuthInfoResponse.STATUS_UNREAD) ? View.VISIBLE : View.GONE);
    }
}
