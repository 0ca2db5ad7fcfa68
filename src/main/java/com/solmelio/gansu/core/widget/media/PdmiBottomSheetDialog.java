/*
 * Bottom sheet dialog that opens fully expanded and never rests collapsed: a collapse is turned
 * into a hide, and a hide dismisses the dialog. Height and peek height can be given in the
 * constructor or through the setters. Before onCreate they are only stored, and onCreate applies
 * them once the sheet view exists; after that the setters apply new values at once. The sheet's
 * behavior is looked up from the window and cached on the first successful lookup.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmelio.gansu.core.R;

public class PdmiBottomSheetDialog extends BottomSheetDialog {
    private BottomSheetBehavior behavior;
    private Window window;
    private int height;
    private int peekHeight;
    /**
     * Set in onCreate; it tells the setters whether to apply a new value now or leave it for
     * onCreate.
     */
    private boolean created;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {


                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }else if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            };

    public PdmiBottomSheetDialog(@NonNull Context context) {
        super(context);
        window = getWindow();
    }
    public PdmiBottomSheetDialog(@NonNull Context context, int peekHeight, int height) {
        this(context);
        this.peekHeight = peekHeight;
        this.height = height;
    }

    public PdmiBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        window = getWindow();
    }

    public PdmiBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        window = getWindow();
    }

    /**
     * Returns null while the design_bottom_sheet view is not yet in the window. That miss is not
     * cached, so a later call can still find the view.
     */
    private BottomSheetBehavior getSheetBehavior() {
        if (behavior != null) {
            return behavior;
        }

        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }

        behavior = BottomSheetBehavior.from(bottomSheet);
        return behavior;
    }

    private void attachCallback() {
        if (getSheetBehavior() != null) {
            behavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    private void applyHeight() {
        // A height of zero or less, the default, leaves the window's own layout untouched.
        if (height <= 0) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        // Zero or less keeps the behavior's default peek height.
        if (peekHeight <= 0) return;
        if (getSheetBehavior() != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        created = true;

        applyPeekHeight();
        applyHeight();
        attachCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getSheetBehavior() != null) {
            // Expands on every start, so a reshown dialog opens at full height rather than at its
            // peek height.
            getSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void setHeight(int height) {
        this.height = height;
        if (created) {
            applyHeight();
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (created) {
            applyPeekHeight();
        }
    }

    public void setDismissOnOutside(boolean outside){

    }
}
