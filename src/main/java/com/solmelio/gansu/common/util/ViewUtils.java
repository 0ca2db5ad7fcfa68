/*
 * Static helpers that convert between dp, sp and pixels, read screen and status bar sizes, measure
 * text with a Paint and attach compound drawables to text views. The drawable setters share one
 * convention: positions 0, 1, 2 and 3 mean left, top, right and bottom. Each drawable gets its
 * bounds set to its minimum size first, because setCompoundDrawables draws with whatever bounds a
 * drawable already has. Resource-based setters load drawables through a static application context
 * captured when the class loads.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.common.base.BaseApplication;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * Set once when the class is first loaded, so BaseApplication.instance() must already return
     * the application by then.
     */
    private static Context appContext = BaseApplication.instance().getApplicationContext();

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 15 dp at density 1.5
        // is 22.5, plus 0.5 is 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getTrimmedText(EditText editText) {
        String result = "";
        // A null view or empty text gives an empty string, never null.
        if (editText != null && !TextUtils.isEmpty(editText.getText())) {
            result = editText.getText().toString().trim();
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        // Returns the default display's size in pixels through the deprecated Display API.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection and
            // resolves it through the app's resources; any exception is printed and leaves result
            // at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = (Integer) field.get(obj);
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Falls back to 25 dp when the lookup failed or gave 0, for example 75 px at density 3.
        if (result == 0)
            result = ViewUtils.dpToPx(context, 25);
        return result;
    }

    public static String getText(Context context, Object object) {
        if (object == null)
            return null;

        // An Integer is treated as a string resource id; anything else goes through toString, and
        // null stays null.
        if (object instanceof Integer)
            return context.getString((Integer) object);

        return object.toString();
    }

    public static float getFontHeight(Paint paint)
    {
        Rect rect = new Rect();
        // Uses the tight bounding box of the single glyph Q in this paint, so the result depends
        // on that glyph's shape rather than on the font's ascent and descent.
        paint.getTextBounds("Q", 0, 1, rect);
        return rect.height();
    }

    public static float getTextHeight(Paint paint, String text) {
        float result = 0;

        if (text != null && text.length() != 0) {
            Rect rect = new Rect();
            // Height of the ink bounds of the whole string; null or empty text gives 0.
            paint.getTextBounds(text, 0, text.length(), rect);
            result = rect.height();
        }

        return result;
    }

    public static float getTextWidth(Paint paint, String text) {
        float result = 0;

        if (text != null && text.length() != 0) {
            // measureText gives the advance width, which can differ from the ink bounds used for
            // height.
            result = paint.measureText(text);
        }

        return result;
    }

    public static int pxToDp(Context context, float px) {
        // Same rounding as dpToPx in reverse: 23 px at density 1.5 is 15.33, plus 0.5 gives 15.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setCheckBoxDrawable(CheckBox checkBox, int position, Drawable drawable) {

        Drawable right = null, left = null, bottom = null, top = null;

        // A position outside 0 to 3, or a null drawable, leaves all four slots null, so the call
        // removes every compound drawable from the box.
        switch (position) {
            case 0:
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    left = drawable;
                }
                break;
            case 1:
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    top = drawable;
                }
                break;
            case 2:
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    right = drawable;
                }
                break;
            case 3:
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bottom = drawable;
                }
                break;
        }

        checkBox.setCompoundDrawables(left, top, right, bottom);
    }

    public static void setCompoundDrawablesFromResources(TextView view, int left, int top, int right, int bottom,
                                                         int leftRes, int topRes, int rightRes, int bottomRes) {

        Drawable drawableLeft = null, drawableRight = null, drawableBottom = null, drawableTop = null;

        // Each side is set only when its flag equals that side's index (0, 1, 2, 3) and its
        // resource id is not -1; every other side ends up cleared.
        if (left == 0 && leftRes != -1) {
            drawableLeft = appContext.getResources().getDrawable(leftRes);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        }

        if (top == 1 && topRes != -1) {
            drawableTop = appContext.getResources().getDrawable(topRes);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        }

        if (right == 2 && rightRes != -1) {
            drawableRight = appContext.getResources().getDrawable(rightRes);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }

        if (bottom == 3 && bottomRes != -1) {
            drawableBottom = appContext.getResources().getDrawable(bottomRes);
            drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        }

        view.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public static void setCompoundDrawable(TextView textView, int position, Drawable resid) {
        Drawable right = null, left = null, bottom = null, top = null;
        // There is no null check, so a null drawable throws NullPointerException for positions 0
        // to 3; other positions clear all four sides.
        switch (position) {
            case 0:
                resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                left = resid;
                break;
            case 1:
                resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                top = resid;
                break;
            case 2:
                resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                right = resid;
                break;
            case 3:
                resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                bottom = resid;
                break;
        }


        textView.setCompoundDrawables(left, top, right, bottom);
    }

    public static void setCompoundDrawableRes(TextView textView, int position, int resid) {
        Drawable right = null, left = null, bottom = null, top = null;
        switch (position) {
            case 0:
                // A resource id of -1 leaves every slot null, which clears the view's compound
                // drawables.
                if (resid != -1) {
                    left = appContext.getResources().getDrawable(resid);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                }
                break;
            case 1:
                if (resid != -1) {
                    right = appContext.getResources().getDrawable(resid);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                }
                break;
            case 2:
                if (resid != -1) {
                    top = appContext.getResources().getDrawable(resid);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                }
                break;
            case 3:
                if (resid != -1) {
                    bottom = appContext.getResources().getDrawable(resid);
                    bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                }
                break;
        }


        // The variables are passed in the order left, right, top, bottom into the left, top,
        // right, bottom parameters. So position 1 shows on top and position 2 on the right,
        // matching the other setters.
        textView.setCompoundDrawables(left, right, top, bottom);
    }

    public static void setEditTextDrawableRes(EditText editText, int position, int resId) {
        Drawable right = null, left = null, bottom = null, top = null;
        switch (position) {
            case 0:
                if (resId != -1) {
                    left = appContext.getResources().getDrawable(resId);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                }
                break;
            case 1:
                if (resId != -1) {
                    right = appContext.getResources().getDrawable(resId);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                }
                break;
            case 2:
                if (resId != -1) {
                    top = appContext.getResources().getDrawable(resId);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                }
                break;
            case 3:
                if (resId != -1) {
                    bottom = appContext.getResources().getDrawable(resId);
                    bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                }
                break;
        }
        // Uses the same argument order as setCompoundDrawableRes, so position 1 shows on top and
        // position 2 on the right.
        editText.setCompoundDrawables(left, right, top, bottom);
    }

    public static void clearCompoundDrawables(EditText editText, int position, Drawable resid) {


        // Whatever the position, the view loses all four drawables; the switch only resizes the
        // passed drawable to its minimum size.
        switch (position) {
            case 0:
                if (resid != null)
                    resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                break;
            case 1:
                if (resid != null)
                    resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                break;
            case 2:
                if (resid != null)
                    resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                break;
            case 3:
                if (resid != null)
                    resid.setBounds(0, 0, resid.getMinimumWidth(), resid.getMinimumHeight());
                break;
        }


        editText.setCompoundDrawables(null, null, null, null);
    }

    public static void setEditTextDrawables(
            EditText editText, int left, int top, int right, int bottom,
            Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {

        // A flag that does not match its index skips only the bounds step; the drawable is still
        // attached below with whatever bounds it already had.
        if (left == 0 && drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        }

        if (top == 1 && drawableTop != null) {
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        }

        if (right == 2 && drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }

        if (bottom == 3 && drawableBottom != null) {
            drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        }

        editText.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public static void setTextValue(TextView textView, Object obj) {
        if (obj == null) {
            textView.setText(null);
            return;
        }

        // An Integer is treated as a string resource id; types other than Integer and String leave
        // the current text unchanged.
        if(obj instanceof Integer) {
            textView.setText((int) obj);
        } else if (obj instanceof String) {
            textView.setText(obj.toString());
        }
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the result grows with the system text
        // size: 14 sp at 3.3 is 46.2, plus 0.5 truncates to 46.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static Drawable tintDrawable(Drawable iconDrawable, int color) {
        // The returned wrapper may be a different object from the input, so callers need the
        // return value for the tint to show.
        Drawable wrappedDrawable = DrawableCompat.wrap(iconDrawable);

        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }
}
