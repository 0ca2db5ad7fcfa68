/*
 * Binds ServiceListFragment's view fields to the views found by id in its layout, and routes
 * clicks on the empty view to the fragment's onClick; unbind reverses this. The constructor looks
 * up each id through Utils, and the quoted text names the field in the error raised when a view is
 * missing or has the wrong type. unbind clears every field and the click listener, and it throws
 * if called a second time.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceListFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View emptyView;
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ServiceListFragment target;

    @UiThread
    public ServiceListFragment_ViewBinding(ServiceListFragment target, View source) {
        this.target = target;
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.service_app_bar, "field 'app_bar'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.service_viewpager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.service_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.magicIndicatorNormal = Utils.findRequiredViewAsType(source, R.id.service_magic_indicator_normal, "field 'magicIndicatorNormal'", MagicIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.service_toolbar, "field 'toolbar'", Toolbar.class);
        target.mRlNormalTitle = Utils.findRequiredViewAsType(source, R.id.rl_normal_title, "field 'mRlNormalTitle'", RelativeLayout.class);
        target.mIvTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'mIvTitleBg'", ImageView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.fragment_bar, "field 'mBar'", FrameLayout.class);
        target.mTvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'mTvBottomLine'", TextView.class);
        target.mTvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvTitleLeft'", TextView.class);
        target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        // The empty view is found once and then cast, because it serves both the emptyLayout field
        // and the onClick method; the message names both for lookup errors.
        View view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyLayout' and method 'onClick'");
        target.emptyLayout = Utils.castView(view, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        emptyView = view;
        // Uses ButterKnife's debouncing listener, which ignores clicks that come too soon after
        // one already being handled, so quick repeated taps do not start several reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
        target.top_line = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'top_line'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceListFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the fragment.
        this.target = null;

        target.app_bar = null;
        target.mViewPager = null;
        target.magicIndicator = null;
        target.magicIndicatorNormal = null;
        target.toolbar = null;
        target.mRlNormalTitle = null;
        target.mIvTitleBg = null;
        target.mBar = null;
        target.mTvBottomLine = null;
        target.mTvTitleLeft = null;
        target.mTvTitleCenter = null;
        target.emptyLayout = null;
        target.scrollView = null;
        target.top_line = null;

        // Removing the listener drops the listener's reference back to the fragment.
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
