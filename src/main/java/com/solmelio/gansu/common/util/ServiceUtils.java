/*
 * Reports whether a service with the given fully qualified class name is in the system's
 * running-service list. It does this by comparing each entry's component class name, and returns
 * false when the system service or its list is missing.
 */
package com.solmelio.gansu.common.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service state.
 */
public class ServiceUtils {

    /**
     * True when a service of this class name is running in the app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list, so no running entry is cut off by a size cap.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
