/*
 * Binds the follow list screen's title bar, list and empty view into MediaFollowActivity fields
 * and routes clicks on left_btn to onViewClicked. unbind clears those fields and removes that one
 * listener, and it may be called only once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class MediaFollowActivity_ViewBinding implements Unbinder {
  private MediaFollowActivity target;

  /**
   * left_btn is the only view with a listener, so it is the only view this binding keeps for
   * unbind.
   */
  private View leftBtnView;

  @UiThread
  public MediaFollowActivity_ViewBinding(MediaFollowActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaFollowActivity_ViewBinding(final MediaFollowActivity target, View source) {
    this.target = target;

    View view;
    // The found view is the same instance that is cast into leftBtn and given the listener. A
    // missing id or wrong type throws here with the field name.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFollowActivity target = this.target;
    // A repeated unbind fails here instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Uses the binding's own reference because the activity's leftBtn field was nulled just above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
