/*
 * Binds one row of exam score history: the title, the points earned prefixed with "+", and the
 * formatted end time. The divider under the row is hidden only for the adapter's last item.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.user.ExamScoreBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamScoreListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamScoreBean> {

    public ExamScoreListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ExamScoreBean item, int position) {
        // Compares against the adapter's current count: with 5 items, positions 0–3 show the
        // divider and position 4 hides it.
        viewHolder.setViewVisibility(R.id.v_line, position != getAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
        viewHolder.setTextOrHide(R.id.tv_exam_name, item.getExamTitle());
        // For example, an integral of 12 renders "+12".
        viewHolder.setTextOrHide(R.id.tv_score, String.format("+%d", item.getIntegral()));
        viewHolder.setTextOrHide(R.id.tv_desc, DateUtils2.formatDateOrMonthDayTime(item.getEndTime()));
    }
}
