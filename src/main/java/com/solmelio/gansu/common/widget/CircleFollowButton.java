package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The round "+" follow button on an author's avatar: "+" before following, "✓" after.
 */
public class CircleFollowButton extends AppCompatTextView {

    public CircleFollowButton(Context context) {
        this(context, null);
    }

    public CircleFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#F54D42"));
        setBackground(bg);
        reset();
    }

    /**
     * Shows the not-yet-followed state.
     */
    public void reset() {
        setText("+");
        setEnabled(true);
    }

    /**
     * Shows the followed state; a followed button cannot be pressed again.
     */
    public void showFollowed() {
        setText("\u2713");
        setEnabled(false);
    }
}
