/*
 * Reads a QR code either from the live camera, through the scanning flow inherited from
 * CaptureActivity, or from an image the user picked. A camera hit arrives in onScanResultCallback.
 * An image result arrives in onActivityResult and goes to handlePickedImage, which decodes it on a
 * worker thread with scanningImage and then returns to the UI thread. Both success paths stop
 * frame analysis, put the decoded text under the extra "text", set RESULT_OK and finish, so the
 * caller gets the same result shape from either source.
 */
package com.solmelio.gansu.main.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.zxing.CaptureActivity;
import com.luck.picture.lib.media.permission.PermissionUtils;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.main.R;

import java.util.Hashtable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

@Route(path = "/main/ScanQRCodeActivity")
public class ScanQRCodeActivity extends CaptureActivity {

    private ProgressDialog progressDialog;

    /**
     * Request code that onActivityResult compares against before it treats the returned intent as
     * a picked image.
     */
    int imageRequestCode = 0x00c9;

    /**
     * Besides returning the layout, this lets content draw behind the status bar. On Lollipop and
     * later it uses fullscreen layout flags with a transparent bar, and on older versions it uses
     * the translucent-status flag. The action bar is hidden when one exists.
     */
    @Override
    public int getLayoutId() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
    }

    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.img_btn_camera).setOnClickListener(v -> {
            requestPerssion(new StoragePermissionListener(this), Manifest.permission.READ_EXTERNAL_STORAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying this screen's request code reaches the image path;
        // cancelled picks and other codes get just the base handling.
        if (resultCode == RESULT_OK) {
            if (requestCode == imageRequestCode) {
                handlePickedImage(data);
            }
        }
    }

    private void handlePickedImage(Intent data) {
        Uri imageUri = data.getData();
        // The dialog cannot be cancelled, so the user waits until the worker thread's result is
        // posted back and the UI-thread block dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在扫描...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Decoding runs off the main thread. The result comes back through runOnUiThread because
        // dismissing the dialog, showing a toast and finishing must happen on the UI thread.
        new Thread(() -> {
            Result result = scanningImage(imageUri);
            runOnUiThread(() -> {
            progressDialog.dismiss();
            if (result != null) {
                String rawResult = result.getText();
                getCameraScan().setAnalyzeImage(false);
                Intent mIntent = new Intent();
                mIntent.putExtra("text", rawResult);
                setResult(RESULT_OK, mIntent);
                finish();
            } else {
                Toast.makeText(this, "没有识别到二维码，请选择其他照片", Toast.LENGTH_SHORT).show();
            }
            });
        }).start();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        String rawResult = result.getText();
        getCameraScan().setAnalyzeImage(false);
        Intent mIntent = new Intent();
        mIntent.putExtra("text", rawResult);
        setResult(RESULT_OK, mIntent);
        finish();
        return true;
    }

    /**
     * 请求权限，权限拒绝会进行提示
     */
    protected void requestPerssion(final PermissionDialog.OnPermissionClickListener listener, String... permissions) {
        // When PermissionUtils.hasPermission reports the permissions missing, a PermissionDialog
        // is shown with the listener attached, so the caller's action waits for the dialog.
        // Otherwise onOk runs at once, and a null listener is skipped.
        if (!PermissionUtils.hasPermission(permissions)) {
            PermissionDialog mPermissionDialog = new PermissionDialog(this, permissions);
            mPermissionDialog.show();
            mPermissionDialog.setOnDeleteClickListener(listener);
        } else {
            if (listener != null) {
                listener.onOk();
            }
        }
    }


    /**
     * 扫描二维码图片的方法
     */
    public Result scanningImage(Uri uri) {
        // Returns null for a null uri and also when decoding throws NotFoundException,
        // ChecksumException or FormatException, so a null result covers both no input and no
        // readable code.
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        // The image is loaded through ImageUtils with 500 by 500 as the requested size. Its ARGB
        // pixels are then copied row by row into width times height ints, which is 250000 entries
        // for a 500 by 500 bitmap, and RGBLuminanceSource turns them into luminance.
        Bitmap scanBitmap = ImageUtils.decodeSampledBitmap(this, uri, 500, 500);
        int width = scanBitmap.getWidth();
        int height = scanBitmap.getHeight();
        int[] pixels = new int[width * height];
        scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));  //将图片转换成二进制图片
        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
        Result result = null;
        try {
            result = reader.decode(binaryBitmap, hints);//获取解码结果
        } catch (NotFoundException ex) {
            ex.printStackTrace();
        } catch (ChecksumException ex) {
            ex.printStackTrace();
        } catch (FormatException ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
