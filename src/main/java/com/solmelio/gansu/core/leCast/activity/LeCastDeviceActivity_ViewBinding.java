/*
 * Binds the seven view fields of LeCastDeviceActivity by id and type from a source view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as the source.
 */
package com.solmelio.gansu.core.leCast.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.R;

public class LeCastDeviceActivity_ViewBinding implements Unbinder {
  private LeCastDeviceActivity target;

  @UiThread
  public LeCastDeviceActivity_ViewBinding(LeCastDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeCastDeviceActivity_ViewBinding(LeCastDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so a layout without
    // one of these ids fails at binding time.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", ScrollView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeCastDeviceActivity target = this.target;
    // unbind works only once: it clears target before nulling each field it set, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.ivRefresh = null;
    target.recycler = null;
    target.llHint = null;
    target.progress = null;
    target.ibLeft = null;
    target.tvTitle = null;
  }
}
