package com.solmelio.gansu.common.util;

/**
 * The bitmap conversions of {@link BitmapUtils} under the name its users import.
 */
public class DrawableUtils extends BitmapUtils {

    protected DrawableUtils() {
    }
}
