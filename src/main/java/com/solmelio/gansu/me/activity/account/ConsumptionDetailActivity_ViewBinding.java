/*
 * Connects a ConsumptionDetailActivity to the views of its layout: the constructor looks up each
 * view by id, casts it where a specific type is needed and stores it in the activity's field. It
 * also sends clicks on the back button to the activity's onViewClicked. unbind reverses all of
 * this and can run only once per binding. The activity's fields are usable only between
 * construction and unbind.
 */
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class ConsumptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, so a null value means the bindings have
   * already been cleared.
   */
  private ConsumptionDetailActivity target;

  /**
   * The back button is kept here as well as in the activity's field so that unbind can still
   * detach its listener after the activity's fields have been set to null.
   */
  private View viewLeftBtn;

  @UiThread
  public ConsumptionDetailActivity_ViewBinding(ConsumptionDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionDetailActivity_ViewBinding(final ConsumptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message, which is raised if the layout
    // has no view with this id.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // The same view is remembered for unbind, before the click listener is attached.
    viewLeftBtn = view;
    // A debouncing listener drops repeated rapid clicks, so a double tap on the back button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup below is required: a missing id or a view of the wrong class throws at bind time
    // instead of leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_create_time, "field 'tvTradeTime'", TextView.class);
    target.tvTradeId = Utils.findRequiredViewAsType(source, R.id.tv_trade_id, "field 'tvTradeId'", TextView.class);
    target.tvTxPayType = Utils.findRequiredViewAsType(source, R.id.tv_tx_pay_type, "field 'tvTxPayType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTxStatus = Utils.findRequiredViewAsType(source, R.id.tv_tx_status, "field 'tvTxStatus'", TextView.class);
    target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'llStatus1'", LinearLayout.class);
    target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'llStatus2'", LinearLayout.class);
    target.llStatus3 = Utils.findRequiredViewAsType(source, R.id.ll_status_3, "field 'llStatus3'", LinearLayout.class);
    target.tvStatusTime1 = Utils.findRequiredViewAsType(source, R.id.tv_status_time_1, "field 'tvStatusTime1'", TextView.class);
    target.tvStatusTime2 = Utils.findRequiredViewAsType(source, R.id.tv_status_time_2, "field 'tvStatusTime2'", TextView.class);
    // The line, card and triangle views are bound as plain View with no cast, so the matching
    // activity fields only need the View type.
    target.lineStatus2 = Utils.findRequiredView(source, R.id.line_status_2, "field 'lineStatus2'");
    target.lineStatus3 = Utils.findRequiredView(source, R.id.line_status_3, "field 'lineStatus3'");
    target.ivStatusIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_status_icon_2, "field 'ivStatusIcon2'", ImageView.class);
    target.ivStatusIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_status_icon_3, "field 'ivStatusIcon3'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    target.cardRefuseDesc = Utils.findRequiredView(source, R.id.card_refuse_desc, "field 'cardRefuseDesc'");
    target.ivTriangle = Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'");
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvStatusTime3 = Utils.findRequiredViewAsType(source, R.id.tv_status_time_3, "field 'tvStatusTime3'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // A ConstraintLayout Group, which lets the activity show or hide several refund views
    // together.
    target.groupRefund = Utils.findRequiredViewAsType(source, R.id.group_refund, "field 'groupRefund'", Group.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvTxPayCash = Utils.findRequiredViewAsType(source, R.id.tv_tx_pay_cash, "field 'tvTxPayCash'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
    target.tvTxPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_tx_pay_account, "field 'tvTxPayAccount'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvTxDrawCoin = Utils.findRequiredViewAsType(source, R.id.tv_tx_draw_coin, "field 'tvTxDrawCoin'", TextView.class);
    target.tvDrawCoin = Utils.findRequiredViewAsType(source, R.id.tv_draw_coin, "field 'tvDrawCoin'", TextView.class);
    target.tvDrawRadio = Utils.findRequiredViewAsType(source, R.id.tv_draw_radio, "field 'tvDrawRadio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so a later call sees null and throws.
    this.target = null;

    // Clearing every field releases the view references held by the activity after its views are
    // gone.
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

    // Removing the listener breaks the link from the button back to the activity through the
    // anonymous listener that captured target.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
