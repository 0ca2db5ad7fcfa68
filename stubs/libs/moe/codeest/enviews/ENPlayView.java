// Stand-in for ENViews (moe.codeest:enviews) ENPlayView, an animated play/pause button; the library is
// not served by any registry here. This stand-in keeps the state and shows a plain play/pause picture.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Play/pause toggle button. */
public class ENPlayView extends ImageView {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;
    public static final int DEFAULT_DURATION = 1200;

    private int mCurrentState = STATE_PAUSE;
    private int mDuration = DEFAULT_DURATION;

    public ENPlayView(Context context) {
        super(context);
        show();
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    /** Shows the "playing" look (a pause picture). */
    public void play() {
        mCurrentState = STATE_PLAY;
        show();
    }

    /** Shows the "paused" look (a play picture). */
    public void pause() {
        mCurrentState = STATE_PAUSE;
        show();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    private void show() {
        setImageResource(mCurrentState == STATE_PLAY ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }
}
