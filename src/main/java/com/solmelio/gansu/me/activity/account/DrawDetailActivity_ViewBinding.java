/*
 * Connects a DrawDetailActivity to the views of its layout and sends clicks on the back button,
 * the "draw all" text and the submit card to onViewClicked, which tells them apart by view id.
 * Each lookup is required, so a missing id or a wrong view class throws at bind time. unbind
 * clears the activity's fields and then detaches the three click listeners, and it may run only
 * once.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.me.R;

public class DrawDetailActivity_ViewBinding implements Unbinder {
  private DrawDetailActivity target;

  /**
   * The three clickable views are kept here so that unbind can still reach them after the
   * activity's fields have been set to null.
   */
  private View viewLeftBtn;

  private View viewDrawAll;

  private View viewCardSubmit;

  @UiThread
  public DrawDetailActivity_ViewBinding(DrawDetailActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawDetailActivity_ViewBinding(final DrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description only appears in the exception message raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // A debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvDrawTarget = Utils.findRequiredViewAsType(source, R.id.tv_draw_target, "field 'tvDrawTarget'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_draw_account, "field 'tvDrawAccount'", TextView.class);
    target.tvDrawRadio = Utils.findRequiredViewAsType(source, R.id.tv_draw_radio, "field 'tvDrawRadio'", TextView.class);
    target.tvDrawCount = Utils.findRequiredViewAsType(source, R.id.tv_draw_count, "field 'tvDrawCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_draw_all, "field 'tvDrawAll' and method 'onViewClicked'");
    target.tvDrawAll = Utils.castView(view, R.id.tv_draw_all, "field 'tvDrawAll'", TextView.class);
    viewDrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", ClearableEditText.class);
    // Attaching a click listener makes the card clickable; after this, the activity's
    // refreshDrawInfo turns clickability off and on as the amount changes.
    view = Utils.findRequiredView(source, R.id.card_submit, "field 'cardSubmit' and method 'onViewClicked'");
    target.cardSubmit = Utils.castView(view, R.id.card_submit, "field 'cardSubmit'", CardView.class);
    viewCardSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDrawError = Utils.findRequiredViewAsType(source, R.id.tv_draw_error, "field 'tvDrawError'", TextView.class);
    target.tvMoneySample = Utils.findRequiredViewAsType(source, R.id.tv_money_sample, "field 'tvMoneySample'", TextView.class);
    target.tvDrawTx = Utils.findRequiredViewAsType(source, R.id.tv_draw_tx, "field 'tvDrawTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvDrawTarget = null;
    target.ivIcon = null;
    target.tvDrawAccount = null;
    target.tvDrawRadio = null;
    target.tvDrawCount = null;
    target.tvDrawAll = null;
    target.etCount = null;
    target.cardSubmit = null;
    target.tvDrawError = null;
    target.tvMoneySample = null;
    target.tvDrawTx = null;

    // Removing each listener drops the anonymous listeners that still hold the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewDrawAll.setOnClickListener(null);
    viewDrawAll = null;
    viewCardSubmit.setOnClickListener(null);
    viewCardSubmit = null;
  }
}
