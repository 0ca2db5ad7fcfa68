/*
 * Binds the select container onto the activity after the parent binding has bound its own views,
 * and clears it again on unbind before the parent's cleanup runs.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class PresentListActivity_ViewBinding extends AccountListBaseActivity_ViewBinding {
  private PresentListActivity target;

  @UiThread
  public PresentListActivity_ViewBinding(PresentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentListActivity_ViewBinding(PresentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llSelect = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
  }

  @Override
  public void unbind() {
    PresentListActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;

    super.unbind();
  }
}
