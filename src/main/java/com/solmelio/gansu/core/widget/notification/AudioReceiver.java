/*
 * Turns broadcasts that carry one of five action strings into calls on a MediaActionListener. Both
 * notification classes register it for exactly these actions, and their buttons fire
 * PendingIntents with matching actions.
 */
package com.solmelio.gansu.core.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioReceiver extends BroadcastReceiver {

    /**
     * These are plain, unprefixed strings; the IntentFilter and the sent Intents must use the same
     * values, or button clicks never reach the listener.
     */
    public static final String ACTION_PLAY_PAUSE = "ACTION_PLAY_PAUSE";
    public static final String ACTION_DETAIL = "ACTION_DETAIL";
    public static final String ACTION_NEXT = "ACTION_NEXT";
    public static final String ACTION_PREV = "ACTION_PREV";
    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    private MediaActionListener listener;

    public AudioReceiver(MediaActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with any other action is ignored, and a null listener turns every action into
        // a no-op.
        if (null != intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_PLAY_PAUSE)) { //播放 / 暂停.
                if (null != listener) listener.onPlayPause();
            } else if (action.equals(ACTION_DETAIL)) { //点击 Notification.
                if (null != listener) listener.onDetail();
            } else if (action.equals(ACTION_NEXT)) { //下一个
                if (null != listener) listener.next();
            } else if (action.equals(ACTION_PREV)) { //上一个.
                if (null != listener) listener.onPrevious();
            } else if (action.equals(ACTION_CLOSE)) { //关闭.
                if (null != listener) listener.close();
            }
        }
    }
}
