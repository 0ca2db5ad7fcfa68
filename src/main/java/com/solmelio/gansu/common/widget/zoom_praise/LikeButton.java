/*
 * Builds a vertical praise control from an icon and a white count label. The liked flag picks
 * between two drawable resources, which default to the first entry of
 * PraiseUtils.createPraiseItems(). Every setter that changes the flag or a resource redraws the
 * icon. A tap flips the flag, plays a zoom on the icon, then calls liked or unLiked on the
 * listener according to the new state. setLiked alone neither animates nor notifies, so it fits
 * restoring state from data.
 */
package com.solmelio.gansu.common.widget.zoom_praise;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The praise button of the vertical player: an icon over a count. A tap flips the praised state
 * with a small zoom and tells the listener (liked / unLiked).
 */
public class LikeButton extends LinearLayout {

    public interface OnLikeListener {
        void liked(LikeButton likeButton);

        void unLiked(LikeButton likeButton);
    }

    private final ImageView icon;
    private final TextView text;
    private int likeDrawableRes;
    private int unlikeDrawableRes;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The icon is a 30 dp square, converted to pixels through PraiseUtils.
        int size = (int) PraiseUtils.dpToPx(context, 30);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        PraiseItem item = PraiseUtils.createPraiseItems().get(0);
        likeDrawableRes = item.getLikeDrawableRes();
        unlikeDrawableRes = item.getUnlikeDrawableRes();
        refreshIcon();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener is called, so liked and unLiked report
                // the state after the tap.
                setLiked(!liked);
                zoom();
                if (onLikeListener != null) {
                    if (liked) {
                        onLikeListener.liked(LikeButton.this);
                    } else {
                        onLikeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        refreshIcon();
    }

    public void setLikeDrawableRes(int res) {
        this.likeDrawableRes = res;
        refreshIcon();
    }

    public void setUnlikeDrawableRes(int res) {
        this.unlikeDrawableRes = res;
        refreshIcon();
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    /**
     * A resource id of 0 is skipped, which leaves the previous image on screen rather than
     * clearing the icon.
     */
    private void refreshIcon() {
        int res = liked ? likeDrawableRes : unlikeDrawableRes;
        if (res != 0) {
            icon.setImageResource(res);
        }
    }

    /**
     * Scales the icon from 1 to 1.3 and back within 300 ms. A new set is built on each tap, so
     * quick taps can overlap.
     */
    private void zoom() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(icon, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(icon, "scaleY", 1f, 1.3f, 1f));
        set.setDuration(300);
        set.start();
    }
}
