package com.solmelio.gansu.common.util;

import android.content.Context;
import android.os.Build;

/**
 * Install facts: the device description and the app's version code, used as the install flag.
 */
public class AppInfoUtils {

    /**
     * The device's maker, model and Android version, e.g. "Google_Pixel_35".
     */
    public static String QuerySysInfo(Context context) {
        return Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT;
    }

    public static int getVersionCode(Context context) {
        return AppContext.getVersionCode(context);
    }
}
