// Stand-in for the Getui push SDK (com.getui:gtsdk). The real SDK is a push service talking to
// Getui's servers: not available here. It registers nothing, gets no client id and delivers no message.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the SDK would run in; it does nothing here. */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
