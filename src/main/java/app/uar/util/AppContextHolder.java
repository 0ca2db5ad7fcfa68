/*
 * Holds the SDK's context. init keeps the application context, or the given context when that is
 * null. getContext falls back to the app's AppContext until init has run.
 */
package app.uar.util;

import android.content.Context;

/**
 * The application context of the uar SDK, set by UarManager.init.
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        if (context == null) {
            return com.solmelio.gansu.common.util.AppContext.getContext();
        }
        return context;
    }
}
