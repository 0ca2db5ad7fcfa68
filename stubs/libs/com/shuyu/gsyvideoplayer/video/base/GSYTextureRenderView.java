// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/** The layer that would hold the render surface. Nothing is rendered here. */
public abstract class GSYTextureRenderView extends FrameLayout {

    protected Surface mSurface;
    protected ViewGroup mTextureViewContainer;
    protected Bitmap mFullPauseBitmap;
    protected GSYVideoGLView.ShaderInterface mEffectFilter;
    protected float[] mMatrixGL = null;
    protected int mRotate;
    protected int mMode = 0;

    public GSYTextureRenderView(Context context) {
        super(context);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
        setDisplay(surface);
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    public boolean onSurfaceDestroyed(Surface surface) {
        setDisplay(null);
        releaseSurface(surface);
        return true;
    }

    public void onSurfaceUpdated(Surface surface) {
        releasePauseCover();
    }

    /** No render view can be created: there is no video kernel to feed it. */
    protected void addTextureView() {
    }

    protected ViewGroup.LayoutParams getTextureParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * This body is empty here, whereas the library applies getTextureParams() to the render view
     * so that the chosen show type takes effect.
     */
    protected void changeTextureViewShowType() {
    }

    public GSYVideoGLView.ShaderInterface getEffectFilter() {
        return mEffectFilter;
    }

    public void setEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        mEffectFilter = effectFilter;
    }

    public void setMatrixGL(float[] matrixGL) {
        mMatrixGL = matrixGL;
    }

    public void setGLRenderMode(int mode) {
        mMode = mode;
    }

    public int getCurrentVideoWidth() {
        return 0;
    }

    public int getCurrentVideoHeight() {
        return 0;
    }

    protected abstract void showPauseCover();

    protected abstract void releasePauseCover();

    protected abstract void setDisplay(Surface surface);

    protected abstract void releaseSurface(Surface surface);
}
