package com.king.zxing;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

/**
 * Stand-in for ZXingLite 2.x com.king.zxing.CaptureActivity. The real one drives a CameraX preview
 * (CameraX AARs are not served). This one keeps the same life cycle for subclasses: onCreate sets
 * getLayoutId() as content, then initUI() which calls initCameraScan(), then tries the camera, which
 * is "not available". Results reach onScanResultCallback only when a subclass decodes something itself.
 */
public class CaptureActivity extends AppCompatActivity {

    private CameraScan mCameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initUI();
    }

    /** Layout of the scan screen; 0 means no content view. */
    public int getLayoutId() {
        return 0;
    }

    public void initUI() {
        initCameraScan();
        startCamera();
    }

    public void initCameraScan() {
        mCameraScan = new CameraScan();
    }

    private void startCamera() {
        if (mCameraScan != null && !mCameraScan.startCamera()) {
            Toast.makeText(this, "camera not available", Toast.LENGTH_SHORT).show();
        }
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    /** Called with a decoded code; return true when handled. */
    public boolean onScanResultCallback(Result result) {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }
}
