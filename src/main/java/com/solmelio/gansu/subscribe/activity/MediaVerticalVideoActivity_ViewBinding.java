/*
 * Binds the vertical video screen's player, button and empty layout into the activity's fields,
 * and sends button clicks to the activity's onViewClicked handler. The constructor does all
 * lookups, and unbind undoes them; after one unbind, a second call throws.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.subscribe.R;

public class MediaVerticalVideoActivity_ViewBinding implements Unbinder {
    private MediaVerticalVideoActivity target;

    /**
     * Kept so unbind can detach the click listener. The listener holds the activity, so leaving it
     * attached would keep the activity reachable from the view.
     */
    private View videoBtnView;

    @UiThread
    public MediaVerticalVideoActivity_ViewBinding(MediaVerticalVideoActivity target) {
        // Searches from the window's decor view, so every required id must exist somewhere in the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaVerticalVideoActivity_ViewBinding(final MediaVerticalVideoActivity target, View source) {
        this.target = target;


        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVerticalPlayer.class);
        View view;
        view = Utils.findRequiredView(source, R.id.videoBtn, "field 'videoBtn' and method 'onViewClicked'");
        target.videoBtn = Utils.castView(view,R.id.videoBtn, "field 'videoBtn'", ImageView.class);
        videoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaVerticalVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.videoPlayer = null;
        target.videoBtn = null;
        target.empty_view = null;

        videoBtnView.setOnClickListener(null);
        videoBtnView = null;
    }
}
