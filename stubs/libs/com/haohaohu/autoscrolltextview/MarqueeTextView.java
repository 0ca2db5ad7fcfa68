// Stand-in for AutoScrollTextView (com.haohaohu.autoscrolltextview), not served by any registry: a one-line text view whose text
// scrolls from right to left (marquee) at a set speed; each pass is reported to the listener and
// the next one starts again after the start delay until stopMarquee().
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    private static final int FRAME_MS = 30;

    /** Pixels moved per second. */
    private int speed = 50;
    private int startDelay = 1000;
    private boolean running;
    private float offset;
    private IMarqueeListener marqueeListener;

    private final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            offset = 0;
            scrollTo(0, 0);
            if (marqueeListener != null) {
                marqueeListener.onStart();
            }
            removeCallbacks(frameTask);
            postDelayed(frameTask, FRAME_MS);
        }
    };

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            offset += Math.max(1f, speed * FRAME_MS / 1000f);
            float textWidth = getPaint().measureText(getText() == null ? "" : getText().toString());
            float end = Math.max(0, textWidth - getWidth() + getPaddingLeft() + getPaddingRight());
            if (offset >= end) {
                scrollTo((int) end, 0);
                if (marqueeListener != null) {
                    marqueeListener.onFinish();
                }
                if (running) {
                    postDelayed(startTask, startDelay);
                }
                return;
            }
            scrollTo((int) offset, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setHorizontallyScrolling(true);
        setEllipsize(null);
    }

    /** Pixels per second. */
    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public int getSpeed() {
        return speed;
    }

    public void setMarqueeListener(IMarqueeListener listener) {
        this.marqueeListener = listener;
    }

    /** Starts scrolling after startDelay ms (and waits that long between passes). */
    public void startMarquee(int startDelay) {
        this.startDelay = Math.max(0, startDelay);
        removeCallbacks(startTask);
        removeCallbacks(frameTask);
        if (TextUtils.isEmpty(getText())) {
            running = false;
            return;
        }
        running = true;
        postDelayed(startTask, this.startDelay);
    }

    /*
     * TextView has (hidden) startMarquee()/stopMarquee() of its own and calls stopMarquee() on every
     * relayout; those internal calls go to TextView's own marquee, not to this one.
     */
    private boolean calledByTextView() {
        java.util.Set<String> own = new java.util.HashSet<>();
        for (Class<?> c = getClass(); c != null && c != TextView.class; c = c.getSuperclass()) {
            own.add(c.getName());
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            String name = stack[i].getClassName();
            if (!own.contains(name)) {
                return "android.widget.TextView".equals(name);
            }
        }
        return false;
    }

    @Override
    public void startMarquee() {
        if (calledByTextView()) {
            super.startMarquee();
            return;
        }
        startMarquee(startDelay);
    }

    @Override
    public void stopMarquee() {
        if (calledByTextView()) {
            super.stopMarquee();
            return;
        }
        running = false;
        removeCallbacks(startTask);
        removeCallbacks(frameTask);
        offset = 0;
        scrollTo(0, 0);
    }

    public boolean isMarqueeRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(startTask);
        removeCallbacks(frameTask);
    }
}
