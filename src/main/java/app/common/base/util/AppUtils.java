package app.common.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.solmelio.gansu.common.util.AppContext;

/**
 * App facts for request parameters.
 */
public class AppUtils {

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * The app's version name, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
