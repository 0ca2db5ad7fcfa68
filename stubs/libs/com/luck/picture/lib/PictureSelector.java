// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(type)...forResult(code), and reading the result back
 * (the picked pictures cropped and compressed as the picker was asked to).
 */
public final class PictureSelector {

    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;
    private int themeStyle;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelector themeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
        return this;
    }

    /** Shows picked media full screen (PictureExternalPreviewActivity). */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST,
                medias == null ? new ArrayList<LocalMedia>() : new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    /** Plays a video with the system's viewer. */
    public void externalPictureVideo(String path) {
        viewExternally(path, "video/*");
    }

    /** Plays an audio file with the system's viewer. */
    public void externalPictureAudio(String path) {
        viewExternally(path, "audio/*");
    }

    private void viewExternally(String path, String type) {
        Activity activity = getActivity();
        if (activity == null || path == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(toUri(path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no viewer app on this device
        }
    }

    static Uri toUri(String path) {
        if (path.startsWith("content:") || path.startsWith("file:") || path.startsWith("http")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new java.io.File(path));
    }

    Activity getActivity() {
        return mActivity.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }

    /** The media chosen in the picker, from the onActivityResult data; empty when nothing came back. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<LocalMedia> selected = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (selected != null) return selected;
        String type = data.getType();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) result.add(PictureSelectionModel.deliver(toMedia(uri, type)));
            }
        } else if (data.getData() != null) {
            result.add(PictureSelectionModel.deliver(toMedia(data.getData(), type)));
        }
        return result;
    }

    /** Puts a selection into a result Intent (what the picker screen would send back). */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(data));
    }

    private static LocalMedia toMedia(Uri uri, String type) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String pictureType = type != null && type.indexOf('*') < 0 ? type : PictureMimeType.createImageType(path);
        return new LocalMedia(path, 0, PictureMimeType.isPictureType(pictureType), pictureType);
    }

}
