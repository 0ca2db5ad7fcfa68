/*
 * Binds StyleCardMoreActivity's back button and title text by id and clears both in unbind. The
 * activity sets their visibility, icon, text and click handler itself after binding.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class StyleCardMoreActivity_ViewBinding implements Unbinder {
  private StyleCardMoreActivity target;

  @UiThread
  public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleCardMoreActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
  }
}
