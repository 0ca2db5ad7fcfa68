package com.solmelio.gansu.core.utils;

import android.graphics.Color;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.util.AppContext;

/**
 * The lists' standard divider: a 1 px light-grey line inset 15 dp on each side. Every getter
 * returns a new decoration, so lists do not share one instance unless a caller keeps it.
 */
public class DividerUtils {

    private static final int DIVIDER_COLOR = Color.parseColor("#EEEEEE");

    private DividerUtils() {
    }

    public static DividerDecoration createDivider() {
        float density = AppContext.getContext().getResources().getDisplayMetrics().density;
        return new DividerDecoration.Builder(AppContext.getContext())
                .setHeight(1f)
                .setPadding(15 * density)
                .setColor(DIVIDER_COLOR)
                .build();
    }

    public static DividerDecoration create() {
        return createDivider();
    }

    public static DividerDecoration createDecoration() {
        return createDivider();
    }

    public static DividerDecoration createDefault() {
        return createDivider();
    }

    public static DividerDecoration createItemDecoration() {
        return createDivider();
    }

    public static DividerDecoration getDefaultDivider() {
        return createDivider();
    }

    public static DividerDecoration getDivider() {
        return createDivider();
    }

    public static DividerDecoration getItemDecoration() {
        return createDivider();
    }
}
