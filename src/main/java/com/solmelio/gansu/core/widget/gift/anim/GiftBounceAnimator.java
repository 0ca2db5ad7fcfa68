/*
 * Plays a short scale bounce on a view, shrinking it from 1.6 to 1.0 on both axes with overshoot.
 * Only one bounce is tracked per instance, and a new call ends the previous one before starting.
 */
package com.solmelio.gansu.core.widget.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class GiftBounceAnimator {
    private Animator currentAnimator = null;

    public void playBounce(View view) {
        // Listeners are removed first so that ending the old set fires no callbacks. end() then
        // jumps it to its final scale, so a rapid repeat starts from a settled view.
        if (currentAnimator != null) {
                currentAnimator.removeAllListeners();
                currentAnimator.end();
                currentAnimator.cancel();
        }

        //实例化ObjectAnimator（属性动画），指定View以及属性值的变化区间
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        // The set is kept so that the next call can stop it.
        currentAnimator = set;
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(anim1, anim2);
        set.start();
    }
}
