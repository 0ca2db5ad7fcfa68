/*
 * Binds the views of a WxQueryBindStatusFragment layout to the fragment's fields and sends clicks
 * on the send-code and bind views to target.onViewClicked. The constructor looks up each view by
 * id in source, and Utils fails if a required view is missing or has the wrong type. It keeps the
 * two clickable views so unbind can detach their listeners. unbind works once: it nulls the
 * fragment's fields and this object's own references.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

public class WxQueryBindStatusFragment_ViewBinding implements Unbinder {
  private WxQueryBindStatusFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View sendCodeView;

  private View payBindView;

  @UiThread
  public WxQueryBindStatusFragment_ViewBinding(final WxQueryBindStatusFragment target,
      View source) {
    this.target = target;

    View view;
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    target.wx_nick_name = Utils.findRequiredViewAsType(source, R.id.wx_nick_name, "field 'wx_nick_name'", TextView.class);
    target.wx_phone = Utils.findRequiredViewAsType(source, R.id.wx_phone, "field 'wx_phone'", TextView.class);
    target.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClicked'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener hands the click to doClick, which passes the clicked view on. One
    // handler method serves both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    payBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxQueryBindStatusFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.content_layout = null;
    target.wx_nick_name = null;
    target.wx_phone = null;
    target.pay_code_et = null;
    target.send_code = null;
    target.pay_bind_tv = null;
    target.status_img = null;

    // The listeners are removed from the saved views, not through the fragment fields, which were
    // nulled just above.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    payBindView.setOnClickListener(null);
    payBindView = null;
  }
}
