/*
 * Binds a BottomDialog to its inflated layout: the constructor looks up three views by id, failing
 * if any is missing or of the wrong type. It stores them in the dialog's fields and routes clicks
 * on the dismiss and send views to onViewClicked. unbind undoes this, and a second call throws
 * IllegalStateException.
 */
package com.solmelio.gansu.community.dilalog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.community.R;

public class BottomDialog_ViewBinding implements Unbinder {
    private BottomDialog target;

    /**
     * The clicked views are kept here so unbind can detach their listeners after the dialog's own
     * fields are nulled.
     */
    private View dissmissView;
    private View pushView;

    @UiThread
    public BottomDialog_ViewBinding(BottomDialog target, View source) {
        this.target = target;

        target.comment_content_et = Utils.findRequiredViewAsType(source, R.id.comment_content_et, "field 'comment_content_et'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.comment_dissmiss, "field 'comment_dissmiss' and method 'onViewClicked'");
        target.comment_dissmiss = Utils.castView(view, R.id.comment_dissmiss, "field 'comment_dissmiss'", TextView.class);
        dissmissView = view;
        // DebouncingOnClickListener filters rapid repeat clicks and passes the view on, so
        // onViewClicked can tell the two apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_push, "field 'comment_push' and method 'onViewClicked'");
        target.comment_push = Utils.castView(view, R.id.comment_push, "field 'comment_push'", TextView.class);
        pushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so any later unbind call hits the check above and throws.
        this.target = null;

        target.comment_content_et = null;
        target.comment_dissmiss = null;
        target.comment_push = null;

        dissmissView.setOnClickListener(null);
        dissmissView = null;
        pushView.setOnClickListener(null);
        pushView = null;
    }
}
