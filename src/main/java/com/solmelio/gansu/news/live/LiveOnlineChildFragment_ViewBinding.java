/*
 * Binds LiveOnlineChildFragment's nested scroll view and no-data layout on top of the parent
 * binding, which already bound the show-more and sort buttons, and clears them on unbind.
 */
package com.solmelio.gansu.news.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class LiveOnlineChildFragment_ViewBinding extends LiveOnlineFragment_ViewBinding {
  private LiveOnlineChildFragment target;

  @UiThread
  public LiveOnlineChildFragment_ViewBinding(LiveOnlineChildFragment target, View source) {
    // The parent constructor runs first, so the buttons and their click listeners are in place
    // before the child fields are bound.
    super(target, source);

    this.target = target;

    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.empty_view_no_data = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data, "field 'empty_view_no_data'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    LiveOnlineChildFragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedscrollview = null;
    target.empty_view_no_data = null;

    // Child fields are cleared first, then the parent detaches its listeners and clears its own
    // fields.
    super.unbind();
  }
}
