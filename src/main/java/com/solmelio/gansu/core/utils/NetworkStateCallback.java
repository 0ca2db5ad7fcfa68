/*
 * Translates ConnectivityManager network events into integer codes sent to an optional
 * PositionListener. A network becoming available sends 0 and a lost network sends 1. A validated
 * Wi-Fi network sends 2, and a validated network on any other transport sends 3.
 */
package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.solmelio.gansu.core.player.PositionListener;

@SuppressLint("NewApi")
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Optional; with no listener set, events are dropped.
     */
    private PositionListener listener;

    public PositionListener getListener() {
        return listener;
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        //连接
        if (listener != null) {
            listener.onPositionChanged(0);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Capability changes on a network not yet validated report nothing, so a listener may see
        // 0 first and then 2 or 3 later for the same network.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // wifi网络
                if (listener != null) {
                    listener.onPositionChanged(2);
                }
            } else {
                // 非wifi网络
                if (listener != null) {
                    listener.onPositionChanged(3);
                }
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        //断开回调
        if (listener != null) {
            listener.onPositionChanged(1);
        }
    }
}
