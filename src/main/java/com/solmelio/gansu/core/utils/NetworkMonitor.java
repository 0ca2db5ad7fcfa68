/*
 * Keeps one process-wide monitor that registers a shared NetworkStateCallback with
 * ConnectivityManager. Callers fetch the callback with getNetworkCallback to set its listener,
 * then call register, and later unregister with the same callback.
 */
package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

@SuppressLint("NewApi")
public class NetworkMonitor {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NetworkMonitor instance;
    /**
     * Static and created only once, so reset followed by a new getInstance reuses the same
     * callback and its listener.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;
    private static ConnectivityManager connectivityManager;

    private NetworkMonitor(Context applicationContext) {
        Context context = applicationContext.getApplicationContext();
        if (networkCallback == null) {
            networkCallback = new NetworkStateCallback();
        }
        connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    //=============实现单例=============//

    public static NetworkMonitor getInstance(Context applicationContext) {
        // The context passed is used only on the first call; later calls return the existing
        // instance.
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(applicationContext);
                }
            }
        }
        return instance;
    }

    //==============返回监听体内部方法==============//
    public NetworkStateCallback getNetworkCallback() {
        return (NetworkStateCallback) networkCallback;
    }

    //==============注册和注销==============//

    public void register() {
        // The request adds no transport or capability criteria of its own.
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public void reset() {
        // Drops only the instance; the static callback and manager stay, and unregister is not
        // called.
        instance = null;
    }

    public void unregister() {
        if (networkCallback != null) {
            // ConnectivityManager rejects unregistering a callback that is not registered, so this
            // call should follow register.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }


}
