/*
 * View binder for LiveNoticeListActivity. The constructor finds the back button, title and divider
 * by id under the given root, by default the window's decor view, and stores them in the
 * activity's fields. A missing view fails with a message that names the field. unbind nulls those
 * fields and the target.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class LiveNoticeListActivity_ViewBinding implements Unbinder {
  private LiveNoticeListActivity target;

  @UiThread
  public LiveNoticeListActivity_ViewBinding(LiveNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNoticeListActivity_ViewBinding(LiveNoticeListActivity target, View source) {
    this.target = target;

    target.back_view = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'back_view'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.title_divider = Utils.findRequiredView(source, R.id.title_divider, "field 'title_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveNoticeListActivity target = this.target;
    // Clearing target on the first unbind makes any second call throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_view = null;
    target.titleTv = null;
    target.title_divider = null;
  }
}
