/*
 * Connects UserMsgActivity to the views of a root view. It finds the indicator, the pager and the
 * back image, stores them in the activity's fields, and sends back-image clicks to onViewClick.
 * The back image is also kept here so unbind can detach its listener. unbind clears these once; a
 * second call throws IllegalStateException.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserMsgActivity_ViewBinding implements Unbinder {
    private UserMsgActivity target;

    /**
     * The back image is kept so unbind can remove its click listener.
     */
    private View leftBackView;

    @UiThread
    public UserMsgActivity_ViewBinding(UserMsgActivity target) {
        // The decor view is the search root, so ids anywhere in the window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMsgActivity_ViewBinding(final UserMsgActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong type fails, and the quoted text names the field in the error.
        target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'mIndicatorTitle'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'left_back_iv' and method 'onViewClick'");
        target.left_back_iv = Utils.castView(view, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
        leftBackView = view;
        // Clicks reach onViewClick, which calls onBackPressed for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so its fields can be cleared after this.target is
        // nulled.
        UserMsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIndicatorTitle = null;
        target.mViewPager = null;
        target.left_back_iv = null;

        // Removing the listener releases the anonymous listener that holds the activity.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
