/*
 * Binds the two required views of AudioDetailActivity by resource id into its fields, and on
 * unbind clears those fields and drops the reference to the activity.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class AudioDetailActivity_ViewBinding implements Unbinder {

    private AudioDetailActivity activity;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set or the required-view lookups fail.
     */
    @UiThread
    public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioDetailActivity_ViewBinding(AudioDetailActivity target, View source) {
        this.activity = target;
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mRootViewGroup = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootViewGroup'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioDetailActivity target = this.activity;
        // The activity reference is nulled on the first unbind, so a second call lands here and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.mEmptyLayout = null;
        target.mRootViewGroup = null;
    }
}
