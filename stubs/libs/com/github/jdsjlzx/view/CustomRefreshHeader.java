// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: the app's refresh
// header (an animated image over a hint line) that LRecyclerView shows while it refreshes.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class CustomRefreshHeader extends LinearLayout implements IRefreshHeader {

    /** Colour of the hint text of every header created afterwards (the app's theme colour). */
    public static int textColor = 0xFF999999;
    /** Drawable (usually an animation-list) shown while refreshing; 0 for none. */
    public static int animDrawableRes = 0;

    private final ImageView imageView;
    private final TextView hintView;
    private int state = STATE_NORMAL;
    /** true: the header sits on a dark/status background (light text). */
    private boolean status;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        hintView = new TextView(context);
        hintView.setTextColor(textColor);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(hintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (animDrawableRes != 0) {
            try {
                imageView.setImageResource(animDrawableRes);
            } catch (RuntimeException ignored) {
                // a missing resource leaves the header without image
            }
        }
        onReset();
    }

    public void setStatus(boolean status) {
        this.status = status;
        hintView.setTextColor(status ? 0xFFFFFFFF : textColor);
    }

    public boolean getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onReset() {
        state = STATE_NORMAL;
        stopAnim();
        setVisibility(View.GONE);
    }

    @Override
    public void onPrepare() {
        state = STATE_RELEASE_TO_REFRESH;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshing() {
        state = STATE_REFRESHING;
        setVisibility(View.VISIBLE);
        Drawable d = imageView.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        if (state == STATE_NORMAL && sumOffSet > 0) {
            onPrepare();
        }
    }

    @Override
    public boolean onRelease() {
        if (state == STATE_RELEASE_TO_REFRESH) {
            onRefreshing();
            return true;
        }
        return false;
    }

    @Override
    public void refreshComplete() {
        state = STATE_DONE;
        onReset();
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        return getVisibility() == View.VISIBLE ? getHeight() : 0;
    }

    /** Keeps the header open for showTime ms showing tip instead of the animation. */
    public void showTip(String tip, int textColor, int backgroundColor, long showTime) {
        stopAnim();
        imageView.setVisibility(View.GONE);
        hintView.setText(tip);
        hintView.setTextColor(textColor);
        setBackgroundColor(backgroundColor);
        setVisibility(View.VISIBLE);
        removeCallbacks(hideTip);
        postDelayed(hideTip, showTime);
    }

    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            hintView.setText("");
            hintView.setTextColor(status ? 0xFFFFFFFF : textColor);
            setBackgroundColor(0);
            imageView.setVisibility(View.VISIBLE);
            if (state != STATE_REFRESHING) {
                setVisibility(View.GONE);
            }
        }
    };

    private void stopAnim() {
        Drawable d = imageView.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).stop();
        }
    }
}
