/*
 * Shows report reasons as NamedOption rows, each with a check icon and a name, on top of
 * BaseListAdapter. The adapter keeps a second reference, items2, to the constructor's list.
 * getItems and getSelectedNames read items2, while rows are drawn from the base list.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.model.NamedOption;

import java.util.List;

public class LiveReportAdapter extends BaseListAdapter<NamedOption, LiveReportAdapter.LiveReportHolder> {
    private String reasonText = "";
    List<NamedOption> items2;

    public LiveReportAdapter(Context context, List<NamedOption> items) {
        super(context, items);
        items2=items;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_report;
    }

    @Override
    public void setItems(List<NamedOption> items) {
        // Only items2 is replaced. The base list that rows are drawn from stays as it was, and no
        // refresh is sent.
        items2 = items;
    }

    @Override
    protected void bindItem(@NonNull LiveReportHolder holder, NamedOption item, final int position) {
        // Enabled options show a checked icon, using the blue variant in solemn or party mode;
        // disabled options show the normal icon.
        holder.ivCheck.setImageResource(item.getEnabled() ? AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.live_report_checked_blue : R.drawable.live_report_checked : R.drawable.live_report_normal);
        holder.tvReason.setText(item.getName());

    }

    @Override
    protected LiveReportHolder createViewHolder(View view) {
        return new LiveReportHolder(view);
    }


    public static class LiveReportHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private TextView tvReason;

        public LiveReportHolder(@NonNull View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }

    public List<NamedOption> getItems() {
        return items2;
    }


    public String getSelectedNames() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items2.size(); i++) {

            if (items2.get(i).getEnabled()) {
                sb.append( items2.get(i).getName());
                sb.append(",");
            }
        }
        String s = sb.toString();
        // Drops the trailing comma: enabled names "A" and "C" give "A,C," and then "A,C". With no
        // option enabled, the result is an empty string.
        if(s.contains(",")){
            s = s.substring(0,s.length()-1);
        }
        return s;
    }

}
