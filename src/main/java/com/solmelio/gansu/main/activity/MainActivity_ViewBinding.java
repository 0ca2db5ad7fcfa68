/*
 * Binds MainActivity's view pager, indicator, image view and two frame layouts by id on
 * construction, and nulls them on unbind. Every lookup is required, so a missing id or a wrong
 * view type fails at construction. Calling unbind a second time throws.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // The found view must be a NoScrollViewPager or a subclass of it, or the typed lookup fails.
    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", NoScrollViewPager.class);
    target.magicIndicatorMain = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicatorMain'", MagicIndicator.class);
    target.viewAcr = Utils.findRequiredViewAsType(source, R.id.view_acr, "field 'viewAcr'", ImageView.class);
    target.frameLayoutTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'frameLayoutTab'", FrameLayout.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMain = null;
    target.magicIndicatorMain = null;
    target.viewAcr = null;
    target.frameLayoutTab = null;
    target.web_layout = null;
  }
}
