/*
 * Looks up the paper grid and close button of SelectedNewsPaperActivity by id, assigns them to its
 * fields, and nulls them in unbind. No listeners are set here; the activity attaches its own close
 * handler.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.main.R;

public class SelectedNewsPaperActivity_ViewBinding implements Unbinder {
  private SelectedNewsPaperActivity target;

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target) {
    // Uses the decor view as the search root, so it only works once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target, View source) {
    this.target = target;

    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedNewsPaperActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_read = null;
    target.btnClose = null;
  }
}
