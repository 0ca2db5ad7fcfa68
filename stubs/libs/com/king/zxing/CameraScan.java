package com.king.zxing;

/**
 * Stand-in for ZXingLite 2.x com.king.zxing.CameraScan (the CameraX-backed scanner). CameraX is not
 * served, so there is no camera here: startCamera reports "not available" and nothing is analysed.
 * Only the members the app calls are kept.
 */
public class CameraScan {

    private boolean analyzeImage = true;
    private boolean cameraStarted;

    /** Whether frames would be analysed; the app turns it off once it has a result. */
    public CameraScan setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }

    /** No camera device: always false, the preview stays empty. */
    public boolean startCamera() {
        cameraStarted = false;
        return false;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public void release() {
        cameraStarted = false;
    }
}
