// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** GL surface the real player renders video through; here it only holds the chosen shader effect. */
public class GSYVideoGLView extends GLSurfaceView {

    /** A fragment-shader effect applied to the video frames. */
    public interface ShaderInterface {
        String getShader(GLSurfaceView mGlSurfaceView);
    }

    private ShaderInterface mEffect;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public GSYVideoGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffect(ShaderInterface effectFilter) {
        mEffect = effectFilter;
    }

    public ShaderInterface getEffect() {
        return mEffect;
    }
}
