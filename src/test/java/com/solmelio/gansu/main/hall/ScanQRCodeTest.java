/*
 * Tests how the QR scanner screen handles a picked picture. A picture that encodes a URL must come
 * back as the "text" result, while a blank white picture must leave the screen open with a toast.
 * Pictures are drawn with ZXing, written as PNG files in the cache directory, and passed in by
 * calling the screen's onActivityResult through reflection, as the gallery's reply would arrive.
 * NATIVE graphics mode gives Bitmap real pixel data, so what setPixel draws survives compress and
 * decoding.
 */
package com.solmelio.gansu.main.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.activity.ScanQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Scanning a QR code from a picked picture hands its text back to the caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRCodeTest {
    /** ScanQRCodeActivity.imageRequestCode */
    private static final int PICK_IMAGE = 0x00c9;

    @Test
    public void pickedCodeImageReturnsItsText() throws Exception {
        // The encoded text is a full server page address, so the returned "text" extra must match
        // it exactly.
        String url = StandInServer.ensureStarted() + "hall/page/weather.html";
        ScanQRCodeActivity activity = scanner();

        pick(activity, png("code.png", qr(url)));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(url, shadowOf(activity).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void pictureWithoutCodeKeepsScanning() throws Exception {
        ScanQRCodeActivity activity = scanner();
        // A 300 by 300 picture of pure white has no finder patterns, so decoding finds nothing.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        pick(activity, png("blank.png", blank));

        assertFalse(activity.isFinishing());
        assertEquals("没有识别到二维码，请选择其他照片", ShadowToast.getTextOfLatestToast());
    }

    /** The scanner my page's "扫一扫" opens (the camera allowed). */
    private static ScanQRCodeActivity scanner() throws Exception {
        // The camera permission is granted before the screen opens, so the scanner does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.solmelio.gansu.harness.Screens.openMenu("扫一扫");
        return com.solmelio.gansu.me.points.Steps.next(ScanQRCodeActivity.class);
    }

    /** What the gallery answers to the screen's pick request. */
    private static void pick(ScanQRCodeActivity activity, File file) throws Exception {
        // The method is looked up on ScanQRCodeActivity itself and made accessible, since
        // getDeclaredMethod finds it whatever its access modifier.
        Method result = ScanQRCodeActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The request code and RESULT_OK are what the screen expects back from its own pick
        // request; the file URI stands for the picked picture.
        result.invoke(activity, PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        // the picture is scanned off the main thread while "正在扫描..." shows
        com.solmelio.gansu.harness.Reader.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    private static Bitmap qr(String text) throws Exception {
        // The encoder returns a 300 by 300 matrix, which is copied pixel by pixel: set modules
        // become black and the rest white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    private static File png(String name, Bitmap bitmap) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Try-with-resources closes the stream, so the PNG is complete on disk before the screen
        // reads it. For PNG the quality argument 100 has no effect, since the format is lossless.
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
