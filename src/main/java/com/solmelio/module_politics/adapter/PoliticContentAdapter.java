/*
 * Binds PoliticContentBean rows into the common-questions row layout through BaseListAdapter,
 * which handles inflation and row clicks. Each row shows the title, a creation time formatted by
 * DateUtils2.getRelativeTimeOrYear, and a dot whose color follows the app theme mode.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.politics.PoliticContentBean;
import com.solmelio.module_politics.R;

import java.util.List;

public class PoliticContentAdapter extends BaseListAdapter<PoliticContentBean, PoliticContentAdapter.ContentViewHolder> {

    public PoliticContentAdapter(Context context, List<PoliticContentBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_common_questions;
    }

    @Override
    protected void bindItem(@NonNull ContentViewHolder holder, PoliticContentBean item, int position) {
        holder.title.setText(item.getTitle());
        holder.time.setText(DateUtils2.getRelativeTimeOrYear(item.getCreatetime(), false));
        // Theme flag 0 gives the blue dot and any other value gives the red one. The flag is read
        // on every bind, so rows bound after a mode change take the new color.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            holder.dot.setBackgroundResource(R.drawable.blue_shape_oval);
        } else {
            holder.dot.setBackgroundResource(R.drawable.red_shape_oval);
        }
    }

    @Override
    protected ContentViewHolder createViewHolder(View itemview) {
        return new ContentViewHolder(itemview);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private View dot;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout must contain tv_content, tv_time and dot, the same ids QaAdapter looks up
            // in this layout.
            title = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            dot = itemView.findViewById(R.id.dot);
        }
    }
}
