/*
 * Subclasses the library MarqueeTextView without changing it, adding only its two constructors so
 * it can be built in code or inflated from XML.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.haohaohu.autoscrolltextview.MarqueeTextView;

/**
 * One-line scrolling title of the home top-news strip.
 */
public class FixMarqueeTextView extends MarqueeTextView {

    public FixMarqueeTextView(Context context) {
        super(context);
    }

    public FixMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
