/*
 * Assigns RftVodMoreActivity's four bound fields from views found under a source view, and clears
 * them again in unbind. No listeners are attached here, so unbind only has to null the target and
 * the fields.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;

public class RftVodMoreActivity_ViewBinding implements Unbinder {
    private RftVodMoreActivity target;

    @UiThread
    public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target) {
        // The decor view serves as the root, so all four ids must be present in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or its view has a different class.
        target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind call fails the check above and throws.
        this.target = null;

        target.left_btn = null;
        target.title_tv = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
