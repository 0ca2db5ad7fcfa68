package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The playback progress bar: the played part and the buffered part, in percent.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    private int currentPosition;
    private int duration;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    /**
     * progress and secondaryProgress are percent (0-100); the position and duration are kept in
     * milliseconds.
     */
    public void updateProgress(int progress, int secondaryProgress, int currentPosition, int duration) {
        this.currentPosition = currentPosition;
        this.duration = duration;
        if (progress >= 0) {
            setProgress(progress);
        }
        if (secondaryProgress >= 0) {
            setSecondaryProgress(secondaryProgress);
        }
    }
}
