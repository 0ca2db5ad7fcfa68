/*
 * Binds ReceivedCommentActivity's back button, title, list and empty layout from a root view and
 * sends back-button clicks to onViewClick. Each view is looked up by id and cast to its field's
 * type, so a missing id fails at bind time. unbind nulls the fields and the back button's
 * listener, and throws if it is called again.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

public class ReceivedCommentActivity_ViewBinding implements Unbinder {
    private ReceivedCommentActivity target;

    /**
     * Kept so unbind can remove the click listener; it is the only clickable view bound here.
     */
    private View leftBtnView;

    @UiThread
    public ReceivedCommentActivity_ViewBinding(ReceivedCommentActivity target) {
        // Searches from the decor view, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivedCommentActivity_ViewBinding(ReceivedCommentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClick'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // Debounced, so a click that arrives while an earlier one is still being handled is
        // dropped before reaching onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivedCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.emptyView = null;

        // Uses the stored view because target.leftBtn was nulled just above.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
