/*
 * Assigns RftWithOutLiveActivity's thirteen view fields from views found under a source view, and
 * sends clicks on four views to its single onViewClick method. Each clickable view is also kept in
 * a field of this class, so unbind can detach its listener after the activity's fields have been
 * nulled. One clickable view, ll_close_program, has a listener but no field on the activity.
 * unbind may run only once, and every lookup throws if its id or view class does not match the
 * layout.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.discretescrollview.DiscreteScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftWithOutLiveActivity_ViewBinding implements Unbinder {
    private RftWithOutLiveActivity target;

    /**
     * These four references exist only so unbind can later remove their listeners; the activity's
     * fields are already null by then, and one view has no field at all.
     */
    private View tvMoreProgramView;
    private View ivGrayDownView;
    private View ivActivityView;
    private View llCloseProgramView;

    @UiThread
    public RftWithOutLiveActivity_ViewBinding(RftWithOutLiveActivity target) {
        // The window's decor view is the search root, so the app bar, pager and program views must
        // all be inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftWithOutLiveActivity_ViewBinding(final RftWithOutLiveActivity target, View source) {
        this.target = target;

        View view;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This lookup is by the all_program_indicator id and expects a DiscreteScrollView, so a
        // different view class at that id fails here when binding.
        target.allProgramCardRecycleView =
                Utils.findRequiredViewAsType(source, R.id.all_program_indicator, "field 'allProgramCardRecycleView'", DiscreteScrollView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        // Looked up as a plain View because the same view is both stored in mTvMoreProgram and
        // made clickable; the message names both uses.
        view = Utils.findRequiredView(source, R.id.tv_more_program, "field 'mTvMoreProgram' and method 'onViewClick'");
        target.mTvMoreProgram = Utils.castView(view, R.id.tv_more_program, "field 'mTvMoreProgram'", TextView.class);
        tvMoreProgramView = view;
        // Every listener here passes the clicked view on, so the one onViewClick method has to
        // tell the four sources apart by the view it gets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        // Same pattern as mTvMoreProgram: the view is fetched once, cast into mIvGrayDown, saved
        // for unbind and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClick'");
        target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
        ivGrayDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These are plain lookups with no listener, so they need no saved reference for unbind.
        target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mLlDescription'", LinearLayout.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_program_content, "field 'mRlContent'", RelativeLayout.class);
        target.mRlAllProgram = Utils.findRequiredViewAsType(source, R.id.rl_open_program, "field 'mRlAllProgram'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
        target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
        ivActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Found only for its click handler, so it has no activity field, yet a missing id still
        // throws like the other required lookups.
        view = Utils.findRequiredView(source, R.id.ll_close_program, "method 'onViewClick'");
        llCloseProgramView = view;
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
        RftWithOutLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind fails the null check above rather than clearing
        // twice.
        this.target = null;

        // All thirteen bound fields are nulled. The four click listeners are handled below through
        // this class's own references.
        target.mAppBarLayout = null;
        target.toolbar = null;
        target.allProgramCardRecycleView = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.mTvMoreProgram = null;
        target.mTvDescription = null;
        target.mIvGrayDown = null;
        target.mLlDescription = null;
        target.mRlContent = null;
        target.mRlAllProgram = null;
        target.iv_activity = null;

        // Each listener is removed before its reference is dropped, so these views stop holding
        // the listeners that capture the activity.
        tvMoreProgramView.setOnClickListener(null);
        tvMoreProgramView = null;
        ivGrayDownView.setOnClickListener(null);
        ivGrayDownView = null;
        ivActivityView.setOnClickListener(null);
        ivActivityView = null;
        llCloseProgramView.setOnClickListener(null);
        llCloseProgramView = null;
    }
}
