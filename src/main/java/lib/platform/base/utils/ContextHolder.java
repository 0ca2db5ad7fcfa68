package lib.platform.base.utils;

import android.content.Context;

import com.solmelio.gansu.common.util.AppContext;

/**
 * The application context for the platform base library.
 */
public class ContextHolder {

    public static Context getContext() {
        return AppContext.getContext();
    }
}
