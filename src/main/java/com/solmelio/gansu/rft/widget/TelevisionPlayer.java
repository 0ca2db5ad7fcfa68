/*
 * A video player that takes its playback manager from TelevisionRadioManager by a key built from
 * its play position and tag. It works like the radio player but uses a different prefix, so a
 * television player and a radio player with the same tag and position use different keys. The
 * application context is given to the manager before it is returned.
 */
package com.solmelio.gansu.rft.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.TelevisionRadioManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class TelevisionPlayer extends PdmiVideoPlayer {
    private static final String TAG = "TelevisionPlayer";

    public TelevisionPlayer(Context context) {
        super(context);
    }

    public TelevisionPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TelevisionPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        TelevisionRadioManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return TelevisionRadioManager.getManager(getKey());
    }

    public String getKey() {
        // The error message treats -22 as an unset position; like the empty-tag check, it only
        // logs, and the key is still built.
        if (mPlayPosition == -22) {
            Debuger.printfError(TelevisionPlayer.class.getSimpleName() + " used " +
                    "getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(TelevisionPlayer.class.getSimpleName() + " used " +
                    "getKey() ******* PlayTag never set. ********");
        }
        // Example: position 0 and tag "tv" give "TelevisionPlayer0tv".
        return TAG + mPlayPosition + mPlayTag;
    }
}
