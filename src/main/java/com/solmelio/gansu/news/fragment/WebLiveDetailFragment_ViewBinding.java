/*
 * Finds the progress bar by id and sets it on the given WebLiveDetailFragment when constructed.
 * unbind clears that field and drops the reference to the fragment.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class WebLiveDetailFragment_ViewBinding implements Unbinder {
    private WebLiveDetailFragment target;

    @UiThread
    public WebLiveDetailFragment_ViewBinding(WebLiveDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // ProgressBar; the field name appears in the message.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebLiveDetailFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
