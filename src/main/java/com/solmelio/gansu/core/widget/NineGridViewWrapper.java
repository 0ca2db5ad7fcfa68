/*
 * An OvalImageView subclass that adds nothing but its two constructors, giving grid cells their
 * own type for code and XML layouts.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelio.gansu.core.widget.OvalImageView;

/**
 * One picture cell of a NineGridView.
 */
public class NineGridViewWrapper extends OvalImageView {

    public NineGridViewWrapper(Context context) {
        super(context);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
