/*
 * Floats one heart per addHeart call. Each heart is a randomly coloured heart-character TextView
 * pinned to the bottom centre, which rises with a random sideways drift while it grows and fades,
 * and is removed from the layout when its animation ends. Each heart has its own AnimatorSet, so
 * several can be in flight at once.
 */
package com.solmelio.gansu.common.widget.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The live room's like animation: each addHeart() floats a heart up from the bottom centre,
 * drifting sideways and fading out.
 */
public class LiveHeartLayout extends RelativeLayout {

    /**
     * ARGB colours; one is picked at random for each heart.
     */
    private static final int[] COLORS = {0xFFF54D42, 0xFFFF8A65, 0xFFFFC107, 0xFFE91E63, 0xFF8BC34A};
    private final Random random = new Random();

    public LiveHeartLayout(Context context) {
        this(context, null);
    }

    public LiveHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // Distances scale with the layout's current size. Before the first layout, when height and
        // width are still 0, fixed fallbacks of 400 and 200 px are used. For example, height 1000
        // gives a rise of 800 px, and width 500 with a random value of 0.9 gives a drift of 0.4 ×
        // 300 = 120 px to the right.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 400f;
        float drift = (random.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() * 0.6f : 200f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f));
        set.setDuration(2500);
        // Removing the heart when it finishes keeps finished hearts from piling up as children of
        // the layout.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
