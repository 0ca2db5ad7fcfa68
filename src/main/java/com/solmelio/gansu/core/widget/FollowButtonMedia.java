package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The follow button of media-account lists (blue accent); same states as FollowButton.
 */
public class FollowButtonMedia extends FollowButton {

    public FollowButtonMedia(Context context) {
        super(context);
    }

    public FollowButtonMedia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int followColor() {
        return Color.parseColor("#498BFA");
    }
}
