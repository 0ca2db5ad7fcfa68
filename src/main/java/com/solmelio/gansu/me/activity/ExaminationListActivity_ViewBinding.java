/*
 * Binds the list page's back button, title and header views into the activity and routes
 * back-button clicks through a debouncing listener to click; unbind clears them and may run only
 * once.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class ExaminationListActivity_ViewBinding implements Unbinder   {
  private ExaminationListActivity target;

  private View view_ivBack;

  @UiThread
  public ExaminationListActivity_ViewBinding(ExaminationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind () {
    ExaminationListActivity target = this.target;
    if (target == null) {
      // A second unbind fails here because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.cl_head = null;



    // Removing the listener drops its captured reference to the activity.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;

  }

  @UiThread
  public ExaminationListActivity_ViewBinding(ExaminationListActivity target, View source) {
    this.target = target;
    View view;

    // iv_back is both stored in the activity's ivBack field and used for click, so one lookup
    // serves both, and the description names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = view;
    view_ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick (View view) {
        target.click(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // cl_head is looked up as a plain View with no type check; onCreate later casts its layout
    // params to LinearLayout's.
    target.cl_head = Utils.findRequiredView(source, R.id.cl_head, "field 'cl_head'");

  }


}
