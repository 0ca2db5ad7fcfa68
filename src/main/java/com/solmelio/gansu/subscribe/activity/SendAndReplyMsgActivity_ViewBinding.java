/*
 * ButterKnife binding for SendAndReplyMsgActivity. The constructor looks up each required view
 * under the source view and stores it in the activity's matching field. It also routes clicks on
 * left_btn and tv_confirm to onViewClicked through debouncing listeners. unbind reverses this
 * once, clearing the fields and click listeners so the views no longer reach the activity.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class SendAndReplyMsgActivity_ViewBinding implements Unbinder {
  private SendAndReplyMsgActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View leftBtnView;
  private View rightBtnView;

  @UiThread
  public SendAndReplyMsgActivity_ViewBinding(SendAndReplyMsgActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAndReplyMsgActivity_ViewBinding(final SendAndReplyMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tv_fee_type = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tv_fee_type'", TextView.class);
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
    target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'bottomContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAndReplyMsgActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tvCancel = null;
    target.tv_fee_type = null;
    target.qaContent = null;
    target.qaLength = null;
    target.bottomContent = null;

    // Removing the listeners drops their references to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
