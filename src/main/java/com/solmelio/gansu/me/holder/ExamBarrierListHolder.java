/*
 * Binds one exam row in the barrier-style list. It sets the card's top margin, title and date
 * range, then shows answered rows with grey "已作答" text and optional divider, points and
 * best-barrier badges. Unanswered rows instead get a state label and color chosen by examType.
 * Each bind first resets the divider and badges to GONE and then turns back on only the ones this
 * item needs, so recycled rows carry nothing over; the cover image is loaded last.
 */
package com.solmelio.gansu.me.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.user.ExamBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamBarrierListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamBean> {

    public ExamBarrierListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ExamBean item, int position) {
        // Both branches write topMargin, so a recycled card never keeps the other value: position
        // 0 gets 35dp, every later row gets 15dp.
        if (position == 0) {
            ((RecyclerView.LayoutParams) viewHolder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils.dp2px(35.0F);
        } else {
            ((RecyclerView.LayoutParams) viewHolder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils.dp2px(15.0F);
        }
        viewHolder.setTextOrHide(R.id.tv_exam_name, item.getExamTitle());

        // Only isLimitTime == 1 shows a "start - end" range; any other value shows the long-term
        // text.
        if (item.getIsLimitTime() == 1) {
            viewHolder.setTextOrHide(R.id.tv_desc, String.format("%s - %s",
                    DateUtils2.formatDateOrMonthDayTime(item.getStartTime()), DateUtils2.formatDateOrMonthDayTime(item.getEndTime())));
        } else {
            viewHolder.setTextOrHide(R.id.tv_desc, "长期有效，可持续参与");
        }

        // Reset all optional widgets first; the answered branch below re-enables only what this
        // item needs.
        viewHolder.setViewVisibility(R.id.v_line, View.GONE);
        viewHolder.setViewVisibility(R.id.tv_score, View.GONE);
        viewHolder.setViewVisibility(R.id.tv_max_barrier, View.GONE);

        // isAnswer == 1 takes the answered path; any other value falls through to the examType
        // labels.
        if (item.getIsAnswer() == 1) {
            viewHolder.setTextOrHide(R.id.tv_state, "已作答");
            viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#C6C6C6"));


            // A non-empty sample URL only reveals the divider here; no click handler is attached
            // in this holder.
            if (!TextUtils.isEmpty(item.getSampleUrl())) {
                viewHolder.setViewVisibility(R.id.v_line, View.VISIBLE);
            }

            // A zero integral or zero maxBarrier keeps that badge hidden. For example, an integral
            // of 20 renders "+20积分".
            if (item.getIntegral() != 0) {
                viewHolder.setTextOrHide(R.id.tv_score, String.format("+%d积分", item.getIntegral()));
                viewHolder.setViewVisibility(R.id.tv_score, View.VISIBLE);
            }

            // For example, maxBarrier 3 renders "最高闯关：3".
            if (item.getMaxBarrier() != 0) {
                viewHolder.setTextOrHide(R.id.tv_max_barrier, String.format("最高闯关：%d", item.getMaxBarrier()));
                viewHolder.setViewVisibility(R.id.tv_max_barrier, View.VISIBLE);
            }

        } else {
            // examType values other than 0, 1 or 2 set nothing, so tv_state keeps whatever text
            // and color the view last had.
            if (item.getExamType() == 1) { // 进行中
                viewHolder.setTextOrHide(R.id.tv_state, "未作答");
                viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#B99D85"));
            } else if (item.getExamType() == 0) { // 未开始
                viewHolder.setTextOrHide(R.id.tv_state, "未开始");
                viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#C6C6C6"));
            } else if (item.getExamType() == 2) { // 已结束
                viewHolder.setTextOrHide(R.id.tv_state, "已结束");
                viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#C6C6C6"));
            }
        }
        // The cover is loaded for every row, answered or not, into iv_cover.
        ImageLoader2.loadImage(0, viewHolder.getContext(), viewHolder.getImageView(R.id.iv_cover), item.getCoverImg());
    }

}
