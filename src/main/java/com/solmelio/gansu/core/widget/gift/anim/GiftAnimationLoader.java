/*
 * Loads the two gift animations from XML resources: gift_in as a single translate animation and
 * gift_out as an animation set, for a gift item entering and leaving.
 */
package com.solmelio.gansu.core.widget.gift.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.solmelio.gansu.core.R;

/**
 * 礼物动画加载类
 */

public class GiftAnimationLoader {

    /**
     * 加载礼物进入时候的动画
     */
    public static Animation loadGiftIn(Context context) {
        // The cast throws ClassCastException if the root element of gift_in is ever changed from a
        // translate to another animation type.
        TranslateAnimation translation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
        return translation;
    }

    /**
     * 加载礼物退出时候的动画
     */
    public static AnimationSet loadGiftOut(Context context) {
        // The cast requires gift_out's root element to be a set; a single-animation root would
        // fail here.
        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
        return set;
    }

}
