/*
 * Binds LiveOnlineFragment's show-more and sort buttons and sends clicks on both to onViewClicked,
 * which tells them apart by view id. The binding keeps the two views so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class LiveOnlineFragment_ViewBinding implements Unbinder {
  private LiveOnlineFragment target;

  private View viewShowMore;

  private View viewChangeAse;

  @UiThread
  public LiveOnlineFragment_ViewBinding(final LiveOnlineFragment target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout; Utils.findRequiredView throws with the given field
    // description when it is absent.
    view = Utils.findRequiredView(source, R.id.iv_show_more, "field 'ivShowMore' and method 'onViewClicked'");
    target.ivShowMore = Utils.castView(view, R.id.iv_show_more, "field 'ivShowMore'", ImageView.class);
    viewShowMore = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_ase, "field 'ivChangeAse' and method 'onViewClicked'");
    target.ivChangeAse = Utils.castView(view, R.id.iv_change_ase, "field 'ivChangeAse'", ImageView.class);
    viewChangeAse = view;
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
    LiveOnlineFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowMore = null;
    target.ivChangeAse = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewChangeAse.setOnClickListener(null);
    viewChangeAse = null;
  }
}
