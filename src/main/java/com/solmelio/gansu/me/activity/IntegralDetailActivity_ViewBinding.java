/*
 * Connects IntegralDetailActivity's view fields to the views found by id in a given root, failing
 * fast when a view is missing or has the wrong type, and later detaches them. The ranking text is
 * the only view given a click listener here; it forwards taps to the activity's click method
 * through a debouncing listener. unbind clears every field and that listener, and may run only
 * once.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  /**
   * Kept so unbind can remove the ranking view's click listener after the activity's fields are
   * cleared.
   */
  private View rankingDesView;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Without an explicit root, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    // Each findRequired call throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.integral_rule, "field 'mTvRule'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mTvIntegral'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.tvLevelDes = Utils.findRequiredViewAsType(source, R.id.tv_level_des, "field 'tvLevelDes'", TextView.class);
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    View view;
    // The ranking view is fetched untyped first, so the same instance can both receive the
    // listener and be cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_ranking_des, "field 'tv_ranking_des' and method 'click'");
    target.tv_ranking_des = Utils.castView(view, R.id.tv_ranking_des, "field 'tv_ranking_des'", TextView.class);
    rankingDesView = view;
    // The debouncing wrapper drops rapid repeat taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.top_space = Utils.findRequiredView(source, R.id.top_space, "field 'top_space'");
    target.level_progress = Utils.findRequiredViewAsType(source, R.id.level_progress, "field 'level_progress'", ProgressBar.class);
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.mTvRule = null;
    target.mTvIntegral = null;
    target.mTvLevel = null;
    target.tvLevelDes = null;
    target.mTvBindPhone = null;
    target.tv_ranking_des = null;
    target.rlBindPhone = null;
    target.emptyView = null;
    target.ivBack = null;
    target.top_space = null;
    target.level_progress = null;
    target.cl_top = null;

    rankingDesView.setOnClickListener(null);
    rankingDesView = null;
  }
}
