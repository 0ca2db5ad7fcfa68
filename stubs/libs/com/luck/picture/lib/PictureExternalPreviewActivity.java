// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * Full-screen preview of picked media (extras "previewSelectList" and "position"): shows the image at
 * the position with its index; a tap closes it.
 */
public class PictureExternalPreviewActivity extends Activity {

    private List<LocalMedia> images;
    private int position;
    private PhotoView photoView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        photoView = new PhotoView(this);
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(this);
        titleView.setTextColor(0xFFFFFFFF);
        root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        images = getIntent().getParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST);
        position = getIntent().getIntExtra(PictureConfig.EXTRA_POSITION, 0);
        photoView.setOnClickListener(v -> finish());
        show();
    }

    private void show() {
        if (images == null || images.isEmpty()) {
            titleView.setText("0/0");
            return;
        }
        if (position < 0 || position >= images.size()) position = 0;
        LocalMedia media = images.get(position);
        titleView.setText((position + 1) + "/" + images.size());
        String path = media.isCut() && media.getCutPath() != null ? media.getCutPath()
                : media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        if (path != null) {
            try {
                photoView.setImageURI(PictureSelector.toUri(path));
            } catch (Exception e) {
                // unreadable file: the preview stays empty
            }
        }
    }
}
