/*
 * Binds one AnswerBean to a row of the answer list. The row shows an unread marker, then either
 * the text content or a voice player given the recorded duration, and a relative creation date.
 * Clicks on the player go to the adapter's view-click listener along with the row position.
 */
package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.AnswerAdapter;

public class AnswerHolder extends BaseAdapterHolder<AnswerAdapter, BaseViewHolder2, AnswerBean> {

    public AnswerHolder(AnswerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, AnswerBean bean, int position) {

        // 是否已读
       holder.itemView.findViewById(R.id.readState_iv).setVisibility(bean.getReadState() == 0 ? View.VISIBLE : View.GONE);

        PdmiRecordPlayer rpvTitle = (PdmiRecordPlayer) holder.getView(R.id.rpv_title);
        TextView titleTv = holder.getTextView(R.id.title_tv);

        // 没有文字内容时显示语音
        if (TextUtils.isEmpty(bean.getContent())) {
            // 记录时间
            rpvTitle.setData(bean.getDuration());
            // 隐藏文字
            titleTv.setVisibility(View.GONE);
            rpvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.setTextOrHide(R.id.title_tv, bean.getContent());
            rpvTitle.setVisibility(View.GONE);
            // 显示文字
            titleTv.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind, even when the player is hidden, and captures this
        // position. The adapter's listener is looked up at click time, so a listener set later
        // still receives the click.
        rpvTitle.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), rpvTitle, position);
            }
        });

        holder.setTextOrHide(R.id.date_tv, DateUtils2.getRelativeTimeOrYear(bean.getCreateTime(),false));
    }


}
