// Stand-in for the Getui push SDK (com.getui:gtsdk). The real SDK is a push service talking to
// Getui's servers: not available here. It registers nothing, gets no client id and delivers no message.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

/** Push entry point: keeps the on/off switch; no client id is ever assigned. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean mPushOn = true;
    private Class<? extends Service> mPushService;
    private Class<? extends GTIntentService> mIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        mPushService = userServiceClass;
    }

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentService = intentServiceClass;
    }

    public void turnOnPush(Context context) {
        mPushOn = true;
    }

    public void turnOffPush(Context context) {
        mPushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return mPushOn;
    }

    /** The device's push client id; null because the push service cannot register here. */
    public String getClientid(Context context) {
        return null;
    }

    public String getVersion(Context context) {
        return "stand-in";
    }
}
