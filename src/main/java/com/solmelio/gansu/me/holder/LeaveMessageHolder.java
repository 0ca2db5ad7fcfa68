/*
 * Binds one message row: the message content, an indicator shown only while the message is unread,
 * and a relative Chinese time built from the creation time.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.LeaveMessageAdapter;

public class LeaveMessageHolder extends BaseItemHolder<LeaveMessageAdapter, CommonViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, LeaveMessageBean item, int position) {

        TextView title = viewHolder.itemView.findViewById(R.id.title_tv);
        title.setText(item.getContent());

        View readState = viewHolder.itemView.findViewById(R.id.readState_iv);
        // readState 0 shows the indicator; any other value hides it.
        readState.setVisibility(item.getReadState()==0?View.VISIBLE:View.GONE);

        TextView date = viewHolder.itemView.findViewById(R.id.date_tv);
        // Passes false as the second argument, where IntegralHolder passes true to the same
        // helper.
        date.setText(DateUtils2.getRelativeChineseTime(item.getCreateTime(),false));
    }


}
