/*
 * Binds ManySceneChildFragment's nested scroll view and no-data layout and clears both on unbind;
 * no parent binding is extended, so only these two fields are handled here.
 */
package com.solmelio.gansu.news.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class ManySceneChildFragment_ViewBinding implements Unbinder {
  private ManySceneChildFragment target;

  @UiThread
  public ManySceneChildFragment_ViewBinding(ManySceneChildFragment target, View source) {
    this.target = target;

    // Each view must exist in the child layout, or findRequiredViewAsType throws with the given
    // field description.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.empty_view_no_data = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data, "field 'empty_view_no_data'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManySceneChildFragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedscrollview = null;
    target.empty_view_no_data = null;
  }
}
