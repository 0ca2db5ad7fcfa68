/*
 * Each view is looked up by id under a root view, which defaults to the window's decor view, and
 * written straight into the activity's fields. The button's view is also kept here so that unbind
 * can detach its click listener. unbind nulls every field and throws if it is called a second
 * time.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the live detail screen's tab strip, pager, empty view and activity button, and routes
 * iv_activity taps to onViewClick. unbind releases them.
 */
public class RftLiveDetailActivity_ViewBinding implements Unbinder {
    private RftLiveDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set below, because target.iv_activity is nulled
     * before that.
     */
    private View ivActivityView;

    @UiThread
    public RftLiveDetailActivity_ViewBinding(RftLiveDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftLiveDetailActivity_ViewBinding(final RftLiveDetailActivity target, View source) {
        this.target = target;

        View view;
        target.magicIndicator =
                Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        // findRequiredView fails with this description if iv_activity is absent; castView then
        // checks that the view is an AppCompatImageView.
        view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
        target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
        ivActivityView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after a handled one, so a rapid double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RftLiveDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind hit the check above.
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.iv_activity = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivActivityView.setOnClickListener(null);
        ivActivityView = null;
    }
}
