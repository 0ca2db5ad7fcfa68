/*
 * A text view that always reports itself as focused, since TextView runs marquee scrolling only
 * for a focused or selected view; it also logs every layout pass.
 */
package com.solmelio.gansu.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTV extends AppCompatTextView {


    public MarqueeTV(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d(MarqueeTV.class.getSimpleName(), "onLayout: ");
    }

    public MarqueeTV(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTV(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Returning true unconditionally also makes any other code that checks isFocused treat
        // this view as focused.
        return true;
    }
}
