/*
 * Turns on grey display by registering one lifecycle listener on the Application. The listener
 * reads the saved setting as each activity is created and, when it is on, draws that activity's
 * whole window through a zero-saturation colour filter. The setting is read only at creation, so
 * changing it affects activities created afterwards, not those already open.
 */
package com.solmelio.gansu.grayscale;

import android.app.Activity;
import android.app.Application;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;

/**
 * Grey display (e.g. days of mourning): once {@link #init()} has run, every activity created
 * while the setting "GRAYSCALE_MODE" is on is drawn without colour.
 */
public class GrayscaleHelper {

    /**
     * Key of the boolean read through SpUtils. The listener only reads it, so it must be written
     * elsewhere for grey display to apply.
     */
    public static final String KEY_GRAYSCALE = "GRAYSCALE_MODE";
    /**
     * Guarded by the class lock of the synchronized init. It makes repeated init calls register
     * only one listener.
     */
    private static boolean registered;

    public static synchronized void init() {
        Application app = AppContext.getApplication();
        // If the Application is not available yet, this returns without setting the flag, so a
        // later call can still register.
        if (app == null || registered) {
            return;
        }
        // Set before registering, so a second thread entering init after this one sees it and
        // returns.
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (SpUtils.getBoolean(activity, KEY_GRAYSCALE)) {
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 maps each colour to its grey value; 1 would leave colours
                    // unchanged.
                    matrix.setSaturation(0);
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                    // A hardware layer drawn with this Paint applies the colour filter to
                    // everything inside the decor view, so all child views turn grey without being
                    // changed themselves.
                    activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
            }

            // The remaining callbacks do nothing. The interface requires them to be implemented.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
