/*
 * Binds one special-exam card: the margin by position, the title, the date range or long-term
 * text, and a state label taken from specialType. The holder remembers tv_state's original color
 * list from its first bind. It restores that list for the not-started and ended states after an
 * in-progress row has painted the view green.
 */
package com.solmelio.gansu.me.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamSpecialListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamSpecialBean> {
    /**
     * Lazily filled from the first bound tv_state and reused on every later bind by this holder
     * instance.
     */
    private ColorStateList defaultStateColors;

    public ExamSpecialListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ExamSpecialBean item, int position) {
        // Position 0 gets a 35dp top margin and all others 15dp; both are written so reused cards
        // are reset.
        if (position == 0) {
            ((RecyclerView.LayoutParams) viewHolder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils.dp2px(35.0F);
        } else {
            ((RecyclerView.LayoutParams) viewHolder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils.dp2px(15.0F);
        }
        viewHolder.setTextOrHide(R.id.tv_exam_name, item.getTitle());

        // isLimitTime == 1 shows the start–end range; other values show the long-term text.
        if (item.getIsLimitTime() == 1) {
            viewHolder.setTextOrHide(R.id.tv_desc, String.format("%s - %s",
                    DateUtils2.formatDateOrMonthDayTime(item.getStartTime()), DateUtils2.formatDateOrMonthDayTime(item.getEndTime())));
        } else {
            viewHolder.setTextOrHide(R.id.tv_desc, "长期有效，可持续参与");
        }

        // specialType values 0, 1 and 2 map to not started, in progress and ended. Other values
        // leave tv_state as is. In progress is green; not started and ended use the layout's color.
        TextView stateView = viewHolder.getView(R.id.tv_state);
        // Captured once, on the first bind, before this method recolors any view, so it holds the
        // layout's color list.
        if (defaultStateColors == null) {
            defaultStateColors = stateView.getTextColors();
        }
        if (item.getSpecialType() == 0) {
            viewHolder.setTextOrHide(R.id.tv_state, "未开始");
            stateView.setTextColor(defaultStateColors);
        } else if (item.getSpecialType() == 1) {
            // This branch fetches the view again rather than using stateView; both refer to
            // R.id.tv_state.
            viewHolder.setTextOrHide(R.id.tv_state, "进行中");
            ((TextView) viewHolder.getView(R.id.tv_state)).setTextColor(Color.parseColor("#4DBB6D"));
        } else if (item.getSpecialType() == 2) {
            viewHolder.setTextOrHide(R.id.tv_state, "已结束");
            stateView.setTextColor(defaultStateColors);
        }
    }
}
