package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes as bitmaps, optionally with a logo in the middle.
 */
public class BitmapTransformer {

    private static final int DEFAULT_SIZE_DP = 200;

    /**
     * A QR code of the link with the given bitmap as its centre logo (e.g. an app's download QR
     * code made from its icon); null when the link is empty.
     */
    public static Bitmap transform(Context context, String url, Bitmap logo) {
        return createQrCode(context, url, logo);
    }

    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        int size = DensityUtils.dp2px(DEFAULT_SIZE_DP);
        return createQrCode(context, content, size, size, null, logo, false);
    }

    public static Bitmap createQrCodeBitmap(Context context, String content, Bitmap logo) {
        return createQrCode(context, content, logo);
    }

    /**
     * A width x height QR code of the content (character set defaults to UTF-8); with a logo the
     * logo covers the middle fifth; with noMargin the white border is left out.
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height,
                                      String characterSet, Bitmap logo, boolean noMargin) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, TextUtils.isEmpty(characterSet) ? "UTF-8" : characterSet);
            hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                Canvas canvas = new Canvas(bitmap);
                int logoW = width / 5;
                int logoH = height / 5;
                int left = (width - logoW) / 2;
                int top = (height - logoH) / 2;
                canvas.drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
            }
            return bitmap;
        } catch (Exception e) {
            LogUtils.log("BitmapTransformer: " + e);
            return null;
        }
    }
}
