// Stand-in for Getui one-key login (com.getui:gysdk, "GY"). The real SDK asks the mobile operator for
// the SIM's number through Getui's servers: not available here. Pre-login and login always fail with
// "not available", never a faked success.
package com.g.gysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One-key login entry: init, pre-login and login all report failure (posted to the main thread). */
public class GYManager {

    private static final GYManager INSTANCE = new GYManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GyPreloginResult mPreloginResult = new GyPreloginResult(false, "", "", "", "");

    private GYManager() {
    }

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, GyCallBack callBack) {
        fail(callBack);
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    public void eAccountLogin(EloginActivityParam param, int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    /** Never valid here: no operator pre-login can succeed. */
    public boolean isPreLoginResultValid() {
        return false;
    }

    /** The (invalid, empty) pre-login state. */
    public GyPreloginResult getPreLoginResult() {
        return mPreloginResult;
    }

    public void finishAuthActivity() {
    }

    private void fail(final GyCallBack callBack) {
        if (callBack == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(GYResponse.notAvailable());
            }
        });
    }
}
