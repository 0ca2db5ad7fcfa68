// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker options. The media kind, the selection mode and the maximum count go to the system
 * picker; crop and compress are done on the picked pictures as the library does (see deliver); the
 * look options of the real gallery are kept but have no effect.
 */
public class PictureSelectionModel {

    /** The options of the picker opened last (the library keeps one config too): what its pick gets. */
    private static PictureSelectionModel opened;
    private Context context;

    private final PictureSelector selector;
    private final int chooseMode;
    private String imageFormat = ".jpg";
    private float sizeMultiplier = 1f;
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private boolean enableCrop;
    private boolean enablePreviewAudio;
    private boolean isCamera;
    private boolean isZoomAnim;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean compress;
    private boolean synOrAsy;
    private boolean circleDimmedLayer;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private boolean isDragFrame;
    private boolean isGif;
    private boolean rotateEnabled;
    private boolean scaleEnabled;
    private boolean hideBottomControls;
    private boolean freeStyleCropEnabled;
    private boolean previewEggs;
    private int imageSpanCount;
    private int maxSelectNum;
    private int minSelectNum;
    private int selectionMode;
    private int theme;
    private int recordVideoSecond;
    private int minimumCompressSize;
    private int cropWHX;
    private int cropWHY;
    private int glideOverrideX;
    private int glideOverrideY;
    private int withAspectRatioX;
    private int withAspectRatioY;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.maxSelectNum = 9;
        this.selectionMode = PictureConfig.MULTIPLE;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        this.isZoomAnim = isZoomAnim;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        this.isDragFrame = isDragFrame;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel theme(int theme) {
        this.theme = theme;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    public PictureSelectionModel cropWH(int x, int y) {
        this.cropWHX = x;
        this.cropWHY = y;
        return this;
    }

    public PictureSelectionModel glideOverride(int x, int y) {
        this.glideOverrideX = x;
        this.glideOverrideY = y;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.withAspectRatioX = x;
        this.withAspectRatioY = y;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        this.imageFormat = suffixType;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : selectionMedia;
        return this;
    }

    /** Opens the system picker; the chosen media come back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) return;
        context = activity.getApplicationContext();
        opened = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (chooseMode == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else if (chooseMode == PictureMimeType.ofAudio()) {
            intent.setType("audio/*");
        } else if (chooseMode == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        int remaining = maxSelectNum - (selectionMedia == null ? 0 : selectionMedia.size());
        // Only a hint: unlike the library's gallery, which stops selection at maxSelectNum, the
        // system picker can return any number of items, so the cap is not enforced here. For
        // example, with 9 allowed and 8 already in selectionMedia, remaining is 1 and multiple
        // choice is only turned off.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && remaining > 1);
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * A picture picked in the picker opened last, with what that picker asked for, as the library's
     * gallery hands it back: enableCrop gives a centre cut at withAspectRatio (else cropWH's ratio)
     * no larger than cropWH (cutPath); compress gives a JPEG of that (or of the picture) no longer
     * than 1280 px, or the file itself below minimumCompressSize KB (compressPath). Both are files
     * in the app's cache.
     */
    static LocalMedia deliver(LocalMedia media) {
        PictureSelectionModel model = opened;
        if (model == null || model.context == null || media.getMimeType() != PictureConfig.TYPE_IMAGE
                || PictureMimeType.isGif(media.getPictureType()) || !(model.enableCrop || model.compress)) {
            return media;
        }
        try {
            byte[] picture = read(model.context, media.getPath());
            // Unlike the library, which opens its crop screen so the user can frame the picture,
            // the cut here is taken with no user step and no screen shown.
            if (model.enableCrop) {
                File cut = model.cut(picture);
                if (cut != null) {
                    media.setCut(true);
                    media.setCutPath(cut.getPath());
                    picture = read(model.context, cut.getPath());
                }
            }
            if (model.compress) {
                media.setCompressed(true);
                media.setCompressPath(model.compress(picture).getPath());
            }
        } catch (IOException e) {
            // the picture can't be read: handed back as picked
        }
        return media;
    }

    private File cut(byte[] picture) throws IOException {
        Bitmap source = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        if (source == null) return null;
        int w = source.getWidth(), h = source.getHeight();
        int ax = withAspectRatioX > 0 && withAspectRatioY > 0 ? withAspectRatioX : cropWHX > 0 && cropWHY > 0 ? cropWHX : w;
        int ay = withAspectRatioX > 0 && withAspectRatioY > 0 ? withAspectRatioY : cropWHX > 0 && cropWHY > 0 ? cropWHY : h;
        int cw = w, ch = (int) ((long) w * ay / ax);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ax / ay);
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        if (cropWHX > 0 && cropWHY > 0 && (cw > cropWHX || ch > cropWHY)) {
            float scale = Math.min(cropWHX / (float) cw, cropWHY / (float) ch);
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cw * scale)), Math.max(1, Math.round(ch * scale)), true);
        }
        return write(cut, 90);
    }

    private File compress(byte[] picture) throws IOException {
        if (picture.length < minimumCompressSize * 1024L) {
            return write(picture);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
        return bitmap == null ? write(picture) : write(bitmap, 60);
    }

    private File write(Bitmap bitmap, int quality) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return write(out.toByteArray());
    }

    private File write(byte[] data) throws IOException {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = File.createTempFile("IMG_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private static byte[] read(Context context, String path) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(PictureSelector.toUri(path))) {
            if (in == null) throw new IOException(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
