/*
 * Binds ExaminationListFragment's score description TextView from the inflated view, failing if
 * the id is missing or the view is not a TextView.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class ExaminationListFragment_ViewBinding implements Unbinder {
  private ExaminationListFragment target;

  @UiThread
  public ExaminationListFragment_ViewBinding(ExaminationListFragment target, View source) {
    this.target = target;

    target.tvScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreDesc = null;
  }
}
