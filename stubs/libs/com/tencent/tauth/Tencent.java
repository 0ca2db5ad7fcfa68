// Stand-in for the QQ open SDK (com.tencent.tauth, vendor jar). The real SDK talks to the QQ app and
// Tencent's servers: not available here. Only the privacy-consent switch is used.
package com.tencent.tauth;

/** QQ SDK entry point. */
public class Tencent {

    private static boolean sPermissionGranted;

    private Tencent() {
    }

    /** Records that the user agreed to the SDK's privacy terms. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return sPermissionGranted;
    }
}
