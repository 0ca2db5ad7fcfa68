/*
 * Reports the active connection type, the SIM operator name and a local IPv4 address as simple
 * values. Each method catches any exception and falls back to NONE or "".
 */
package uar.sdk.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts for the statistics SDK.
 */
public class NetworkUtils {

    /**
     * Each type carries the lower-case string that value() returns; for example WIFI gives "wifi".
     */
    public enum NetType {
        NONE("none"), WIFI("wifi"), MOBILE("mobile"), OTHER("other");

        private final String value;

        NetType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static NetType getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No connectivity service, no active network, or a network that is not connected all
            // count as NONE.
            if (info == null || !info.isConnected()) {
                return NetType.NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetType.WIFI;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetType.MOBILE;
            }
            // Active types other than Wi-Fi and mobile, such as Ethernet, map to OTHER.
            return NetType.OTHER;
        } catch (Exception e) {
            // A null context also ends here, because the resulting NullPointerException is caught.
            return NetType.NONE;
        }
    }

    /**
     * The SIM operator's name, or "" when there is none.
     */
    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or a null operator name both give "".
            String name = tm == null ? null : tm.getSimOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The device's first non-loopback IPv4 address, or "" when none is found.
     */
    public static String getIp(Context context) {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them, and
            // the first non-loopback IPv4 address wins. A null interface list ends in the catch
            // and gives "". The context argument is not used.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
