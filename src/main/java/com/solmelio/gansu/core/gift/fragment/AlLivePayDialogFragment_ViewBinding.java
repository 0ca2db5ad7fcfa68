/*
 * Wires the pay dialog's cancel view and two payment rows to its onViewClicked handler without
 * assigning any fields on the fragment. It keeps its own references to the three views so that
 * unbind can remove their listeners. unbind may be called only once.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.R;

public class AlLivePayDialogFragment_ViewBinding implements Unbinder {
  private AlLivePayDialogFragment target;

  /**
   * Because no target fields are bound, these three references are the only way unbind can reach
   * the views.
   */
  private View viewTvCancel;

  private View viewLlAli;

  private View viewLlWechat;

  /**
   * Each id is required, so a layout without tv_cancel, ll_ali or ll_wechat makes the binding
   * throw while the dialog's view is created.
   */
  @UiThread
  public AlLivePayDialogFragment_ViewBinding(final AlLivePayDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    viewLlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This guard works without a local copy because nothing on the target needs clearing after the
    // null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps on a view that is still alive from calling back into a
    // fragment whose view is already destroyed.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlAli.setOnClickListener(null);
    viewLlAli = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
  }
}
