/*
 * Binds QaBean rows into the common-questions layout through BaseListAdapter. Each row shows the
 * title, a time line and a unit line whose labels depend on the politic type, a status text and
 * color taken from the open flag and the handle state, and a dot colored by theme mode.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.module_politics.R;

import java.util.List;

public class QaAdapter extends BaseListAdapter<QaBean, QaAdapter.QaViewHolder> {

    public QaAdapter(Context context, List<QaBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_common_questions;
    }

    @Override
    protected void bindItem(@NonNull QaViewHolder holder, QaBean item, int position) {
        holder.title.setText(item.getTitle());
        // Both texts stay null for a type other than 1, 2 or 3, so setText(null) empties those
        // views instead of leaving a recycled row's old text.
        String timePrefix = null;
        String handlerPrefix = null;
        // 1：咨询，2：投诉，3：来信
        if (item.getPoliticType() == 1) {
            timePrefix = String.format("咨询时间：%s", DateUtils2.getRelativeTimeOrYear(item.getCreatetime(), false));
            handlerPrefix = String.format("受理单位：%s", item.getHandleUnitName());
        } else if (item.getPoliticType() == 2) {
            timePrefix = String.format("投诉时间：%s", DateUtils2.getRelativeTimeOrYear(item.getCreatetime(), false));
            handlerPrefix = String.format("受理单位：%s", item.getHandleUnitName());
        } else if (item.getPoliticType() == 3) {
            timePrefix = String.format("来信时间：%s", DateUtils2.getRelativeTimeOrYear(item.getCreatetime(), false));
            handlerPrefix = String.format("接信单位：%s", item.getHandleUnitName());
        }
        holder.time.setText(timePrefix);
        holder.unit.setText(handlerPrefix);
        // An open entry (isOpen 1) shows the made-public status in color_01a6ea and ignores the
        // handle state. Otherwise, state 1 shows pending in color_f54d42 and state 2 shows replied
        // in color_3ab510.
        if (item.getIsOpen() == 1) {
            holder.status.setText(context.getString(R.string.handle_status, "已公开"));
            holder.status.setTextColor(context.getResources().getColor(R.color.color_01a6ea));
        } else {
            if (item.getHandleState() == 1) {
                holder.status.setText(context.getString(R.string.handle_status, "待处理"));
                holder.status.setTextColor(context.getResources().getColor(R.color.color_f54d42));
            } else if (item.getHandleState() == 2) {
                holder.status.setText(context.getString(R.string.handle_status, "已回复"));
                holder.status.setTextColor(context.getResources().getColor(R.color.color_3ab510));
            } else {
                // Any other state clears the status text; the text color is left as it was set for
                // this row view before.
                holder.status.setText(null);
            }
        }
        // Same dot rule as PoliticContentAdapter: theme flag 0 gives blue and any other value
        // gives red.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            holder.dot.setBackgroundResource(R.drawable.blue_shape_oval);
        } else {
            holder.dot.setBackgroundResource(R.drawable.red_shape_oval);
        }
    }

    @Override
    protected QaViewHolder createViewHolder(View itemview) {
        return new QaViewHolder(itemview);
    }

    class QaViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private TextView unit;
        private TextView status;
        private View dot;

        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            unit = itemView.findViewById(R.id.tv_unit);
            status = itemView.findViewById(R.id.tv_status);
            dot = itemView.findViewById(R.id.dot);
        }
    }
}
