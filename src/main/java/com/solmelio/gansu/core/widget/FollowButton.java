/*
 * Shows a follow toggle. setFollowed stores the state for isFollowed and swaps the text, the text
 * colour and a new rounded background between an accent fill and a grey outline. The constructor
 * centres the text, pads it 12dp by 4dp and starts unfollowed; clicks go to whatever listener the
 * caller sets.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "关注 / 已关注" button of a media account or author: filled theme red before following,
 * grey outline after. Only the look changes here; the click goes to the caller's listener.
 */
public class FollowButton extends AppCompatTextView {

    private boolean followed;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padH = (int) (12 * getResources().getDisplayMetrics().density);
        int padV = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padH, padV, padH, padV);
        setFollowed(false);
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        // A fresh drawable on each call keeps the two states from sharing fill or stroke, and the
        // 100px corner radius rounds the ends.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(100);
        if (followed) {
            bg.setColor(Color.TRANSPARENT);
            bg.setStroke(2, Color.parseColor("#CCCCCC"));
            setTextColor(Color.parseColor("#999999"));
            setText("已关注");
        } else {
            bg.setColor(followColor());
            setTextColor(Color.WHITE);
            setText("+ 关注");
        }
        setBackground(bg);
    }

    /**
     * Fill of the unfollowed state, overridden by FollowButtonMedia. The constructor already reads
     * it through setFollowed, so an override must not depend on subclass fields.
     */
    protected int followColor() {
        return Color.parseColor("#F54D42");
    }
}
