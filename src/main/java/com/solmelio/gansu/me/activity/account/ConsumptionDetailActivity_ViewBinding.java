package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.c.c;
import butterknife.c.g;

import com.solmelio.gansu.me.R;

/**
 * Binds the views of ConsumptionDetailActivity to its fields and wires the back button. unbind()
 * reverses both and may run only once per binding.
 */
public class ConsumptionDetailActivity_ViewBinding implements Unbinder {
  private ConsumptionDetailActivity target;

  private View viewLeftBtn;

  @UiThread
  public ConsumptionDetailActivity_ViewBinding(ConsumptionDetailActivity target) {
    // The ids are resolved under the activity window's decor view, so the layout must already be
    // set on the activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionDetailActivity_ViewBinding(final ConsumptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = g.e(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = g.c(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Kept so unbind() can still detach the click listener after the activity field has been
    // nulled.
    viewLeftBtn = view;
    // Every click on the back button goes to onViewClicked with the clicked view.
    view.setOnClickListener(new c() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = g.f(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDescription = g.f(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCount = g.f(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTradeType = g.f(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvTradeTime = g.f(source, R.id.tv_trade_create_time, "field 'tvTradeTime'", TextView.class);
    target.tvTradeId = g.f(source, R.id.tv_trade_id, "field 'tvTradeId'", TextView.class);
    target.tvTxPayType = g.f(source, R.id.tv_tx_pay_type, "field 'tvTxPayType'", TextView.class);
    target.tvPayType = g.f(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTxStatus = g.f(source, R.id.tv_tx_status, "field 'tvTxStatus'", TextView.class);
    target.llStatus1 = g.f(source, R.id.ll_status_1, "field 'llStatus1'", LinearLayout.class);
    target.llStatus2 = g.f(source, R.id.ll_status_2, "field 'llStatus2'", LinearLayout.class);
    target.llStatus3 = g.f(source, R.id.ll_status_3, "field 'llStatus3'", LinearLayout.class);
    target.tvStatusTime1 = g.f(source, R.id.tv_status_time_1, "field 'tvStatusTime1'", TextView.class);
    target.tvStatusTime2 = g.f(source, R.id.tv_status_time_2, "field 'tvStatusTime2'", TextView.class);
    // These fields are bound as plain View, with no narrower widget type.
    target.lineStatus2 = g.e(source, R.id.line_status_2, "field 'lineStatus2'");
    target.lineStatus3 = g.e(source, R.id.line_status_3, "field 'lineStatus3'");
    target.ivStatusIcon2 = g.f(source, R.id.iv_status_icon_2, "field 'ivStatusIcon2'", ImageView.class);
    target.ivStatusIcon3 = g.f(source, R.id.iv_status_icon_3, "field 'ivStatusIcon3'", ImageView.class);
    target.tvStatus2 = g.f(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = g.f(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    target.cardRefuseDesc = g.e(source, R.id.card_refuse_desc, "field 'cardRefuseDesc'");
    target.ivTriangle = g.e(source, R.id.iv_triangle, "field 'ivTriangle'");
    target.tvRefuseReason = g.f(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvStatusTime3 = g.f(source, R.id.tv_status_time_3, "field 'tvStatusTime3'", TextView.class);
    target.tvRemarks = g.f(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.groupRefund = g.f(source, R.id.group_refund, "field 'groupRefund'", Group.class);
    target.tvRefundStatus = g.f(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundTime = g.f(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvTxPayCash = g.f(source, R.id.tv_tx_pay_cash, "field 'tvTxPayCash'", TextView.class);
    target.tvPayCash = g.f(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
    target.tvTxPayAccount = g.f(source, R.id.tv_tx_pay_account, "field 'tvTxPayAccount'", TextView.class);
    target.tvPayAccount = g.f(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvTxDrawCoin = g.f(source, R.id.tv_tx_draw_coin, "field 'tvTxDrawCoin'", TextView.class);
    target.tvDrawCoin = g.f(source, R.id.tv_draw_coin, "field 'tvDrawCoin'", TextView.class);
    target.tvDrawRadio = g.f(source, R.id.tv_draw_radio, "field 'tvDrawRadio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailActivity target = this.target;
    // A second unbind() fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even if a later step throws.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvDescription = null;
    target.tvCount = null;
    target.tvTradeType = null;
    target.tvTradeTime = null;
    target.tvTradeId = null;
    target.tvTxPayType = null;
    target.tvPayType = null;
    target.tvTxStatus = null;
    target.llStatus1 = null;
    target.llStatus2 = null;
    target.llStatus3 = null;
    target.tvStatusTime1 = null;
    target.tvStatusTime2 = null;
    target.lineStatus2 = null;
    target.lineStatus3 = null;
    target.ivStatusIcon2 = null;
    target.ivStatusIcon3 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.cardRefuseDesc = null;
    target.ivTriangle = null;
    target.tvRefuseReason = null;
    target.tvStatusTime3 = null;
    target.tvRemarks = null;
    target.groupRefund = null;
    target.tvRefundStatus = null;
    target.tvRefundTime = null;
    target.tvTxPayCash = null;
    target.tvPayCash = null;
    target.tvTxPayAccount = null;
    target.tvPayAccount = null;
    target.tvTxDrawCoin = null;
    target.tvDrawCoin = null;
    target.tvDrawRadio = null;

    // The anonymous listener captures the activity, so detaching it keeps the view from holding
    // the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
