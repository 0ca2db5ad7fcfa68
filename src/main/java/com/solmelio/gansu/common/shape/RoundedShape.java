/*
 * Declares the shape setters and getters a rounded view exposes;
 * ShapeHelper.onDrawableStateChanged calls setStrokeColor through this interface.
 */
package com.solmelio.gansu.common.shape;

/**
 * A view clipped to a rounded rectangle or a circle, with an optional stroke.
 */
public interface RoundedShape {

    void setClipBackground(boolean clipBackground);

    void setRoundAsCircle(boolean roundAsCircle);

    /**
     * Sets all four corners at once; radii are set as int pixels but read back as float by the
     * corner getters.
     */
    void setRadius(int radius);

    void setTopLeftRadius(int topLeftRadius);

    void setTopRightRadius(int topRightRadius);

    void setBottomLeftRadius(int bottomLeftRadius);

    void setBottomRightRadius(int bottomRightRadius);

    void setStrokeWidth(int strokeWidth);

    void setStrokeColor(int strokeColor);

    boolean isClipBackground();

    boolean isRoundAsCircle();

    float getTopLeftRadius();

    float getTopRightRadius();

    float getBottomLeftRadius();

    float getBottomRightRadius();

    int getStrokeWidth();

    int getStrokeColor();
}
