package app.uar.sdk.core;

import android.content.Context;

import app.uar.util.AppContextHolder;
import uar.sdk.base.util.AppInfoUtils;

/**
 * Entry point of the uar SDK: gives it the application context.
 */
public class UarManager {

    public static void init(Context context) {
        AppContextHolder.init(context);
        AppInfoUtils.init(context);
    }
}
