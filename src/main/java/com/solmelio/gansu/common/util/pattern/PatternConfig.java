/*
 * Keeps two display settings in static state: a switch between smaller and larger text sizes, held
 * in memory only, and a pattern-mode flag stored in default SharedPreferences under a key built
 * with a suffix from ScreenUtils2.
 */
package com.solmelio.gansu.common.util.pattern;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.TextView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ScreenUtils2;

public class PatternConfig {

    public static final String PATTERN_MODE_KEY = "pattern_mode";
    public static final String OLD_PATTERN_KEY = "pattern_old";
    private static final String modeKey = PATTERN_MODE_KEY + "_" + ScreenUtils2.getKeySuffix();
    /**
     * Read when the class is first loaded, so AppContext must already hold a context by then.
     */
    public static final int DEFAULT_TEXT_SIZE = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24);
    public static boolean useSmallText = true;
    private static SharedPreferences prefs;

    public static float getTextSize(){
        // Returns the pixel size of the sp_19 dimension when useSmallText is set, otherwise that
        // of sp_24.
        return PatternConfig.useSmallText ? AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_19) : AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24);
    }

    public static float getTextSizeFor(Context context){
        return PatternConfig.useSmallText ? context.getResources().getDimensionPixelSize(R.dimen.sp_19) : context.getResources().getDimensionPixelSize(R.dimen.sp_24);
    }

    public static void applyTextSize(TextView textView, float smallSize, float textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                PatternConfig.useSmallText ? smallSize : textSize);
    }

    public static boolean isPatternMode(Context context){
        if(prefs == null){
            initPrefs(context);
        }
        // Defaults to true when nothing has been stored yet.
        return prefs.getBoolean(modeKey, true);
    }

    private static void initPrefs(Context context) {
        if(prefs == null){
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static void setPatternMode(Context context, boolean patternMode){
        if(prefs == null){
            initPrefs(context);
        }
        // apply writes to disk asynchronously, but the in-memory value read by isPatternMode
        // changes at once.
        prefs.edit().putBoolean(modeKey, patternMode).apply();
    }
}
