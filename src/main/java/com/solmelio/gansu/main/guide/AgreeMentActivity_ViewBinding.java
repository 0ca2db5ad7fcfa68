/*
 * Looks up the activity's back button, title text and web view in its layout and stores them in
 * the activity's fields, then clears those fields again on unbind.
 */
package com.solmelio.gansu.main.guide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.main.R;

public class AgreeMentActivity_ViewBinding implements Unbinder {
  private AgreeMentActivity target;

  @UiThread
  public AgreeMentActivity_ViewBinding(AgreeMentActivity target) {
    // The single-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    AgreeMentActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvContent = null;
  }

  @UiThread
  public AgreeMentActivity_ViewBinding(AgreeMentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, and names the field in the message.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", X5WebView.class);
  }
}
