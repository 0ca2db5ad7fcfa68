/*
 * Supplies a GLSurfaceView fragment shader that draws a bitmap texture with its alpha scaled by a
 * constant, and works out the bitmap's placement bounds and offsets from the surface size.
 * getShader must run first, because it is the only place the surface view is captured. Every
 * bound, offset and ratio getter reads that view's size, so it would fail on a null view before
 * then.
 */
package com.solmelio.gansu.core.widget.media;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public class AlphaBitmapRenderer implements GSYVideoGLView.ShaderInterface {

    /**
     * Sentinel meaning no explicit offset has been set, so the offset getters fall back to the
     * minimum bound. Storing exactly this value also reads as unset.
     */
    private static final int UNSET_VALUE = -5555;

    private float alpha = 1.0f;
    private Bitmap bitmap;
    private GLSurfaceView surfaceView;
    private int bitmapWidth = -1;
    private int bitmapHeight = -1;
    private float scale = 1.0f;
    private float offsetX = UNSET_VALUE, offsetY = UNSET_VALUE;

    public AlphaBitmapRenderer(Bitmap bitmap) {
        this(bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    public AlphaBitmapRenderer(Bitmap bitmap, int width, int height) {
        this(bitmap, width, height, 1.0f);
    }

    public AlphaBitmapRenderer(Bitmap bitmap, int width, int height, float alpha) {
        this.alpha = alpha;
        this.bitmap = bitmap;
        this.bitmapWidth = width;
        this.bitmapHeight = height;
    }

    @Override
    public String getShader(GLSurfaceView view) {
        this.surfaceView = view;
        // The alpha value is pasted into the source as text, so 0.5f becomes "c1.a *0.5", and the
        // shader must be rebuilt for a new alpha to take effect. The output colour is read from
        // sTexture2.
        return
                "#extension GL_OES_EGL_image_external : require\n"
                        + "precision mediump float;\n"
                        + "varying vec2 vTextureCoord;\n"
                        + "uniform samplerExternalOES sTexture;\n"
                        + "uniform sampler2D sTexture2;\n"
                        + "void main() {\n"
                        + "  vec4 c1 = texture2D(sTexture2, vTextureCoord);\n"
                        + "  gl_FragColor = vec4(c1.rgb, c1.a *" + alpha + ");\n"
                        + "}\n";
    }

    public float getAlpha() {
        return alpha;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getBitmapHeight() {
        return bitmapHeight;
    }

    public float getMaxX() {
        // The int surface width is divided by a float, so the result can be fractional. A 1080 px
        // surface and a 540 px bitmap with scale 1 give 2 - 1 = 1, and getMinX then gives -1.
        return surfaceView.getWidth() / getBitmapWidth() - scale;
    }

    public float getMaxY() {
        return surfaceView.getHeight() / getBitmapHeight() - scale;
    }

    public float getMinX() {
        return -(surfaceView.getWidth() / getBitmapWidth() - scale);
    }

    public float getMinY() {
        return -( surfaceView.getHeight() / getBitmapHeight() - scale);
    }

    public float getScale() {
        return scale;
    }

    public float getOffsetX() {
        if(offsetX != UNSET_VALUE){
            return offsetX;
        }
        // With no explicit offset the bitmap starts at the minimum bound, the same value getMinX
        // returns.
        return -(surfaceView.getWidth() / getBitmapWidth() - scale);
    }

    public float getOffsetY() {
        if(offsetY != UNSET_VALUE){
            return offsetY;
        }
        return -(surfaceView.getHeight() / getBitmapHeight() - scale);
    }

    public float getHeightRatio() {
        return getBitmapHeight() / surfaceView.getHeight();
    }

    public float getWidthRatio() {
        return getBitmapWidth() / surfaceView.getWidth();
    }

    public float getBitmapWidth() {
        return bitmapWidth;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
