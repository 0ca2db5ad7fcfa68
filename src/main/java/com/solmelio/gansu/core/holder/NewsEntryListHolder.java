/*
 * Binds one enrollment entry row: it hides every action button, then shows the ones the entry's
 * flags and state allow, and sets the status label, price, item count and a countdown. For state
 * 1, setPayTime counts down a 30-minute payment window on btnPlay. When that window has run out,
 * setPayTime rewrites the bean to state 9 and asks the adapter to redraw the row, which sends it
 * back through bindData. bindData must assign btnPlay before it calls setPayTime. Every button
 * reports its click through the adapter's view click listener with the bound position.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.EntryAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.EntryBean;

public class NewsEntryListHolder extends BaseAdapterHolder<EntryAdapter, BaseViewHolder2, EntryBean> {

    /**
     * Assigned from the row being bound on each bindData call and read by setPayTime, so it refers
     * to the last row bound through this holder.
     */
    private Button btnPlay;

    public NewsEntryListHolder(EntryAdapter adapter) {
        super(adapter);
    }


    /**
     * Remaining time is 30 minutes minus the time since creation: an entry created 10 minutes ago
     * gives 1,800,000 − 600,000 = 1,200,000 ms, which is formatted next to the pay label. At zero
     * or below, the entry becomes state 9 with cancel off and re-enroll on, and the row is redrawn
     * so that the state-9 branch of bindData renders it. Any exception, such as an unparsable
     * creation time, is swallowed, and the button stays hidden as bindData left it.
     */
    public void setPayTime(EntryBean mBaseBean, int position) {
        try {
            // 下单后30分钟内可支付
            long countDown = 1000 * 60 * 30;
            long createTime = DateUtils2.parseTimestamp(mBaseBean.getCreatetime());
            long systemTime = System.currentTimeMillis();
            countDown = countDown - (systemTime - createTime);
            if (countDown > 0) {
                String time = DateUtils2.formatShortDuration((int) countDown);
                btnPlay.setText("去支付" + "\t" + time);
                btnPlay.setVisibility(View.VISIBLE);

            } else {
                mBaseBean.setState(9);
                mBaseBean.setCancel(false);
                mBaseBean.setReEnroll(true);
                // Posted rather than called directly because RecyclerView rejects change
                // notifications while it is binding or laying out; posting runs the rebind after
                // the current pass.
                btnPlay.post(() -> getAdapter().notifyItemChanged(position));
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void bindData(BaseViewHolder2 h, EntryBean item, int position) {
        btnPlay = (Button) h.findView(R.id.btn_goto_play);

        // Rows are recycled, so every action button is hidden first. The flag checks and the state
        // switch below turn back on only the buttons this entry needs.
        h.setViewVisibility(R.id.btn_detail, View.GONE);
        h.setViewVisibility(R.id.btn_apply_refund, View.GONE);
        h.setViewVisibility(R.id.btn_cancel_apply, View.GONE);
        h.setViewVisibility(R.id.btn_cancel_refund, View.GONE);
        h.setViewVisibility(R.id.btn_refund_option, View.GONE);
        h.setViewVisibility(R.id.btn_e_ticket, View.GONE);
        h.setViewVisibility(R.id.btn_re_apply, View.GONE);
        h.setViewVisibility(R.id.btn_goto_play, View.GONE);
        h.setViewVisibility(R.id.btn_re_apply_one, View.GONE);
        TextView entryTime = h.getTextView(R.id.tv_entry_time);

        AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor();
        h.setTextOrHide(R.id.tv_news_title, item.getTitle());
        h.loadImageRatio3To2(R.id.iv_cover, item.getCoverImg());

        // free为0时免费
        h.setViewVisibility(R.id.iv_pay, item.getFree() == 0 ? View.GONE : View.VISIBLE);
        h.setTextOrHide(R.id.integer_count,
                item.getFree() == 0 ? "免费" : "￥" + item.getTotal());

        h.setTextOrHide(R.id.entry_count, "共" + item.getCount() + "件，合计");

        // Both deadlines are formatted as remaining hours, and a result of "0" is treated as
        // already passed. endTime is reused below to decide whether the re-apply button shows.
        String endTime = DateUtils2.formatRemainingHours(item.getEndtime());
        String stopTime = DateUtils2.formatRemainingHours(item.getStopTime());
        // States 3, 5, 6 and 8 count down to stopTime; every other state counts down to endTime. A
        // running countdown gets red text and the timer background, and an elapsed one gets grey
        // text and a plain background.
        if (item.getState() == 3 || item.getState() == 5 || item.getState() == 6 || item.getState() == 8) {
            if (!"0".equals(stopTime)) {
                entryTime.setText("距活动结束还有" + stopTime);
                h.setTextColorValue(R.id.tv_entry_time, h.getContext().getResources().getColor(R.color.color_f54d42));
                h.getView(R.id.rl_time).setBackgroundResource(R.drawable.ic_entry_time_bg);
            } else {
                entryTime.setText("活动已结束");
                h.setTextColorValue(R.id.tv_entry_time, h.getContext().getResources().getColor(R.color.color_22_99));
                h.getView(R.id.rl_time).setBackgroundResource(R.color.color_bg_f9_262628);
            }
        } else {
            if (!"0".equals(endTime)) {
                entryTime.setText("距报名截止还有" + endTime);
                h.setTextColorValue(R.id.tv_entry_time, h.getContext().getResources().getColor(R.color.color_f54d42));
                h.getView(R.id.rl_time).setBackgroundResource(R.drawable.ic_entry_time_bg);
            } else {
                entryTime.setText("报名已截止");
                h.setTextColorValue(R.id.tv_entry_time, h.getContext().getResources().getColor(R.color.color_22_99));
                h.getView(R.id.rl_time).setBackgroundResource(R.color.color_bg_f9_262628);
            }
        }

        // Status label for paid entries in states 2 and 9; free entries in those states get their
        // own wording instead.
        String str_e_ticket = "交易关闭";

        // Flag-driven buttons are applied before the switch, and the switch only makes buttons
        // visible, so no state case hides a button shown here. Re-apply needs both the re-enroll
        // flag and an enrollment window that is still open.
        if (item.isReEnroll() && !"0".equals(endTime)) {
            h.setViewVisibility(R.id.btn_re_apply, View.VISIBLE);
        }
        if (item.isCancel()) {
            h.setViewVisibility(R.id.btn_cancel_apply, View.VISIBLE);
        }
        // A refundable entry in state 8 gets the single re-apply button instead of the refund
        // button.
        if (item.isRefund()) {
            if (item.getState() == 8) {
                h.setViewVisibility(R.id.btn_re_apply_one, View.VISIBLE);
            } else {
                h.setViewVisibility(R.id.btn_apply_refund, View.VISIBLE);
            }
        }

        // Sets the status label and the state's own buttons. A state outside 1–10 matches no case,
        // so only the flag-driven buttons above apply.
        switch (item.getState()) {
            case 1: // 待支付
                h.setTextOrHide(R.id.tv_entry_status, "待支付");
                h.setViewVisibility(R.id.btn_cancel_apply, View.VISIBLE);
                // Relies on btnPlay having been assigned at the start of bindData. It may change
                // the item's state and schedule a rebind.
                setPayTime(item, position);
                break;
            case 2: // 订单超时
                h.setTextOrHide(R.id.tv_entry_status, item.getFree() == 0 ? "订单超时" : str_e_ticket);
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 3: // 待参与
                h.setTextOrHide(R.id.tv_entry_status, "待参与");
                h.setViewVisibility(R.id.btn_e_ticket, View.VISIBLE);
                break;
            case 4: // 审核中
                h.setTextOrHide(R.id.tv_entry_status, "审核中");
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 5: // 已完成
                h.setTextOrHide(R.id.tv_entry_status, "已完成");
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 6: // 退款中
                h.setTextOrHide(R.id.tv_entry_status, "退款中");
                h.setViewVisibility(R.id.btn_cancel_refund, View.VISIBLE);
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 7: // 已退款
                h.setTextOrHide(R.id.tv_entry_status, "已退款");
                h.setViewVisibility(R.id.btn_refund_option, View.VISIBLE);
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 8: // 退款失败
                h.setTextOrHide(R.id.tv_entry_status, "退款失败");
                h.setViewVisibility(R.id.btn_refund_option, View.VISIBLE);
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 9: // 已取消
                h.setTextOrHide(R.id.tv_entry_status, item.getFree() == 0 ? "已取消" : str_e_ticket);
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
            case 10: // 审核不通过
                h.setTextOrHide(R.id.tv_entry_status, "审核不通过");
                h.setViewVisibility(R.id.btn_detail, View.VISIBLE);
                break;
        }
        // Each button forwards to the same adapter listener with the position captured at bind
        // time. The clicked view passed along is the only thing that tells the buttons apart, and
        // a null listener makes the click do nothing.
        h.getView(R.id.btn_detail).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_apply_refund).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_cancel_apply).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_re_apply_one).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_cancel_refund).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_refund_option).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_e_ticket).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_re_apply).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

        h.getView(R.id.btn_goto_play).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }
}
