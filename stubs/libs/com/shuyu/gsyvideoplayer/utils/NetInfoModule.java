// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Watches connectivity changes and reports the network type name ("WIFI", "MOBILE", "NONE", ...). */
public class NetInfoModule {

    public interface NetChangeListener {
        void changed(String netType);
    }

    public static final String CONNECTION_TYPE_NONE = "NONE";
    public static final String CONNECTION_TYPE_UNKNOWN = "UNKNOWN";

    private final Context mContext;
    private final NetChangeListener mNetChangeListener;
    private final ConnectivityManager mConnectivityManager;
    private final BroadcastReceiver mReceiver;
    private boolean mRegistered;
    private String mConnectivity = "";

    public NetInfoModule(Context context, NetChangeListener listener) {
        mContext = context;
        mNetChangeListener = listener;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    updateAndSendConnectionType();
                }
            }
        };
    }

    public void onHostResume() {
        if (!mRegistered) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mReceiver, filter);
            mRegistered = true;
        }
    }

    public void onHostPause() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public void onHostDestroy() {
        onHostPause();
    }

    public String getCurrentConnectionType() {
        try {
            NetworkInfo info = mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return CONNECTION_TYPE_NONE;
            String name = info.getTypeName();
            return name == null ? CONNECTION_TYPE_UNKNOWN : name.toUpperCase();
        } catch (SecurityException e) {
            return CONNECTION_TYPE_UNKNOWN;
        }
    }

    private void updateAndSendConnectionType() {
        String type = getCurrentConnectionType();
        if (!type.equalsIgnoreCase(mConnectivity)) {
            mConnectivity = type;
            if (mNetChangeListener != null) mNetChangeListener.changed(type);
        }
    }
}
