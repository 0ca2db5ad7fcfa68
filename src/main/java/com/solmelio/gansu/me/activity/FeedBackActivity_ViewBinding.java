/*
 * Binds FeedBackActivity's submit button, text field, length counter and picture grid into its
 * fields, and routes taps on tv_confirm and ib_back through debouncing listeners to onClick.
 * unbind clears those fields and listeners and may run only once.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View tvConfirmView;
    /**
     * ib_back has no field in the activity, so this is the binding's only reference to it, needed
     * to detach its listener.
     */
    private View ibBackView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tv_confirm = null;
        target.et_feedback = null;
        target.feedbackLength = null;
        target.recyclerView = null;

        // Each listener captures the activity, so clearing them stops the views from holding onto
        // it.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // tv_confirm is both a field and a click target: it is looked up once, then castView
        // checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
        target.feedbackLength = Utils.findRequiredViewAsType(source, R.id.tv_feedback_length, "field 'feedbackLength'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // ib_back is looked up only for its click; a layout without it makes this constructor
        // throw.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
