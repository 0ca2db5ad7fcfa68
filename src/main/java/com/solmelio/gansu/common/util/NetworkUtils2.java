/*
 * Reads the active network from ConnectivityManager and sorts it into NONE, WIFI, MOBILE or OTHER.
 * isConnected, isNetworkAvailable and isWifiConnected all build on that one result.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public class NetworkUtils2 {

    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any failure here, including a missing service or a SecurityException, gives null,
            // which getNetworkType reports as NONE.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.MOBILE;
        }
        // Other network types, such as Ethernet, land here. They still count as connected for
        // isConnected.
        return NetworkType.OTHER;
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != NetworkType.NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NetworkType.WIFI;
    }
}
