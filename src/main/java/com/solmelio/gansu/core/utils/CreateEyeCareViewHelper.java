/*
 * Keeps one overlay view per activity in step with the stored eye-care preference. The helper
 * watches the lifecycle and, on each resume, re-reads the preference and adds or removes the
 * overlay. Enable and disable write the preference and apply it at once. The overlay is created on
 * first show and reused after it is removed.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solmelio.gansu.common.util.SpUtils;

/**
 * Eye-care mode: a warm translucent layer over the activity's content. The switch is the
 * "eye_care_style" preference (1 = on) written by the settings screens; the layer is shown or
 * removed each time the activity resumes, so every screen follows the switch.
 */
public class CreateEyeCareViewHelper implements LifecycleEventObserver {

    private static final String KEY_EYE_CARE = "eye_care_style";
    private static final int EYE_CARE_COLOR = Color.argb(0x33, 0xFF, 0xA5, 0x00);

    private final Activity activity;
    private View eyeCareView;

    /**
     * A null lifecycle registers nothing, so the overlay then changes only through explicit show,
     * hide, enable and disable calls.
     */
    public CreateEyeCareViewHelper(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (SpUtils.getInt(activity, KEY_EYE_CARE, 0) == 1) {
                showEyeCareView();
            } else {
                hideEyeCareView();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters and drops the overlay reference, so a later show on this helper builds a
            // fresh view.
            source.getLifecycle().removeObserver(this);
            eyeCareView = null;
        }
    }

    public void enable() {
        SpUtils.putInt(activity, KEY_EYE_CARE, 1);
        showEyeCareView();
    }

    public void disable() {
        SpUtils.putInt(activity, KEY_EYE_CARE, 0);
        hideEyeCareView();
    }

    public void showEyeCareView() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (eyeCareView == null) {
            eyeCareView = new View(activity);
            eyeCareView.setBackgroundColor(EYE_CARE_COLOR);
            // Not clickable or focusable, so touches and focus go to the content beneath.
            eyeCareView.setClickable(false);
            eyeCareView.setFocusable(false);
        }
        // A view can have only one parent, so it is added only while detached. Added last to the
        // decor view, it draws above the content.
        if (eyeCareView.getParent() == null) {
            decor.addView(eyeCareView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        eyeCareView.setVisibility(View.VISIBLE);
    }

    public void hideEyeCareView() {
        // Detaches the view but keeps the instance, so the next show re-adds the same view.
        if (eyeCareView != null && eyeCareView.getParent() instanceof ViewGroup) {
            ((ViewGroup) eyeCareView.getParent()).removeView(eyeCareView);
        }
    }
}
