/*
 * Connects a SpecialActivity to views found in a source view and later releases them. The
 * constructor looks up six required views by id and assigns them to the target's fields. The left
 * and right buttons also get debouncing click listeners that pass the view to
 * target.onViewClicked. Those two views are kept here so unbind can detach their listeners. unbind
 * nulls the six fields and can be called only once.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.news.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Uses the window decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing,
    // and castView or findRequiredViewAsType throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFeaturesHead = Utils.findRequiredViewAsType(source, R.id.ll_features_head, "field 'llFeaturesHead'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.activityFeature = Utils.findRequiredViewAsType(source, R.id.activity_feature, "field 'activityFeature'", CustomerScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.llFeaturesHead = null;
    target.recyclerView = null;
    target.activityFeature = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
