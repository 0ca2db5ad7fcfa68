// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. This one
// hands on to the host's own services: LocationManager's last known fix and Geocoder's addresses
// (HostGeocoder).
package com.baidu.mapapi;

import android.content.Context;

/** Map SDK start-up: privacy consent, coordinate type; initialize() gives the search stand-ins the host's Geocoder. */
public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static boolean sInitialized;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) {
        sInitialized = true;
        HostGeocoder.get(context);
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
