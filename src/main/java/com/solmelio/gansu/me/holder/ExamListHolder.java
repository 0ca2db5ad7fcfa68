/*
 * Binds one exam row in the plain exam list. It uses the same margin, title and date rules as the
 * barrier list, and unanswered rows get the same examType labels. Answered rows can show a
 * clickable sample link that opens the sample URL through ARouter's "/main/url" route. They can
 * also show a points badge, plus a max-score marker when the points equal isUpLimit. All optional
 * widgets are hidden at the start of each bind and re-shown per item.
 */
package com.solmelio.gansu.me.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.user.ExamBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

public class ExamListHolder extends BaseItemHolder<ExamListAdapter, CommonViewHolder, ExamBean> {

    public ExamListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ExamBean item, int position) {
        // topMargin is assigned on both branches (35dp for position 0, 15dp otherwise) so reused
        // cards are reset.
        if (position == 0) {
            ((RecyclerView.LayoutParams) viewHolder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils.dp2px(35.0F);
        } else {
            ((RecyclerView.LayoutParams) viewHolder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils.dp2px(15.0F);
        }
        viewHolder.setTextOrHide(R.id.tv_exam_name, item.getExamTitle());

        // isLimitTime == 1 shows the formatted start and end; other values show the long-term
        // text.
        if (item.getIsLimitTime() == 1) {
            viewHolder.setTextOrHide(R.id.tv_desc, String.format("%s - %s",
                    DateUtils2.formatDateOrMonthDayTime(item.getStartTime()), DateUtils2.formatDateOrMonthDayTime(item.getEndTime())));
        } else {
            viewHolder.setTextOrHide(R.id.tv_desc, "长期有效，可持续参与");
        }

        // Hiding these four first means a recycled row never shows a sample link, divider or badge
        // left over from another item.
        viewHolder.setViewVisibility(R.id.tv_sample, View.GONE);
        viewHolder.setViewVisibility(R.id.v_line, View.GONE);
        viewHolder.setViewVisibility(R.id.tv_score, View.GONE);
        viewHolder.setViewVisibility(R.id.tv_max_score, View.GONE);

        // Only isAnswer == 1 counts as answered; every other value uses the examType branch below.
        if (item.getIsAnswer() == 1) {
            viewHolder.setTextOrHide(R.id.tv_state, "已作答");
            viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#C6C6C6"));


            // With a non-empty sample URL, both the sample link and the divider appear together.
            if (!TextUtils.isEmpty(item.getSampleUrl())) {
                viewHolder.setViewVisibility(R.id.tv_sample, View.VISIBLE);
                viewHolder.setViewVisibility(R.id.v_line, View.VISIBLE);
                // The listener captures this item's URL and opens it as a WebBean of type 8, with
                // getHtmlTitle set to true.
                viewHolder.getView(R.id.tv_sample).setOnClickListener(v -> ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(8, null, item.getSampleUrl())).withBoolean("getHtmlTitle", true).navigation());
            }
            // A zero integral leaves tv_score and tv_max_score hidden; for example, 20 renders
            // "+20积分".
            if (item.getIntegral() != 0) {
                viewHolder.setTextOrHide(R.id.tv_score, String.format("+%d积分", item.getIntegral()));
                viewHolder.setViewVisibility(R.id.tv_score, View.VISIBLE);
                // Checked only inside the non-zero case: integral 10 with isUpLimit 10 shows the
                // marker, while integral 8 with isUpLimit 10 does not.
                if (item.getIntegral() == item.getIsUpLimit()) {
                    viewHolder.setViewVisibility(R.id.tv_max_score, View.VISIBLE);
                }
            }

        } else {
            // examType values outside 0, 1 and 2 leave tv_state as the view last had it.
            if (item.getExamType() == 1) { // 进行中
                viewHolder.setTextOrHide(R.id.tv_state, "未作答");
                viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#B99D85"));
            } else if (item.getExamType() == 0) { // 未开始
                viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#C6C6C6"));
                viewHolder.setTextOrHide(R.id.tv_state, "未开始");
            } else if (item.getExamType() == 2) { // 已结束
                viewHolder.setTextColorValue(R.id.tv_state, Color.parseColor("#C6C6C6"));
                viewHolder.setTextOrHide(R.id.tv_state, "已结束");
            }
        }
    }

}
