/*
 * Extends the base list binding with GoldDetailListActivity's rightTv, found by id right_tv under
 * the same root as the inherited views.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class GoldDetailListActivity_ViewBinding extends AccountListBaseActivity_ViewBinding {
  private GoldDetailListActivity target;

  @UiThread
  public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target, View source) {
    // The base binding fills the inherited fields first.
    super(target, source);

    this.target = target;

    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // rightTv is cleared before super.unbind; a second call throws because target is already null.
    this.target = null;

    target.rightTv = null;

    super.unbind();
  }
}
