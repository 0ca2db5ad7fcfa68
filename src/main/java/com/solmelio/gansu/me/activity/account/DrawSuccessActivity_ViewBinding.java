/*
 * Binds DrawSuccessActivity's views by id through ButterKnife: the "完成" text view, the title and
 * five result text views, and routes clicks on right_tv to onViewClicked. unbind releases all of
 * them and may run only once.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class DrawSuccessActivity_ViewBinding implements Unbinder {
  private DrawSuccessActivity target;

  private View rightButtonView;

  @UiThread
  public DrawSuccessActivity_ViewBinding(DrawSuccessActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout is the
    // search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawSuccessActivity_ViewBinding(final DrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if right_tv is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_tv, "field 'rightButton'", TextView.class);
    // Kept so unbind can detach the listener later.
    rightButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvTxCount = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tvTxCount'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.titleTv = null;
    target.tvPayType = null;
    target.tvPayAccount = null;
    target.tvPayCount = null;
    target.tvTxCount = null;
    target.tvPayCash = null;

    // Removing the listener stops the view from keeping the activity reachable through it.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
