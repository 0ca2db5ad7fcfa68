/*
 * A PdmiVideoPlayer variant that differs only by inflating the video_layout_cover_live layout; its
 * constructors pass straight to the superclass.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelio.gansu.core.R;

public class LeCastPlayer extends PdmiVideoPlayer {

    public LeCastPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LeCastPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeCastPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_live;
    }

}
