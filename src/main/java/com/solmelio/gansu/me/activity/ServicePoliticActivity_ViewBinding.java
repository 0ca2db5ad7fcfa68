/*
 * Binds three views of ServicePoliticActivity (a close icon, a MagicIndicator strip and a
 * ViewPager) by finding each id in a source view and casting it, then clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * ButterKnife's required lookups throw if an id is absent or has another type.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServicePoliticActivity_ViewBinding implements Unbinder {
  private ServicePoliticActivity target;

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePoliticActivity target = this.target;
    // Unbinding twice is an error, so the second call throws instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
