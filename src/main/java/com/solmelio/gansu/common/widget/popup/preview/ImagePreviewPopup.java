/*
 * Builds a popup whose whole content is one black-backed ImageView. The picture is fitted inside
 * without cropping, loaded by Glide from the given path or URL, and any tap on it dismisses the
 * popup.
 */
package com.solmelio.gansu.common.widget.popup.preview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shows one picture (a local path or a URL) full screen on black; a tap closes it.
 */
public class ImagePreviewPopup extends BasePopupWindow {

    public ImagePreviewPopup(Context context, String imagePath) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView);
        // Glide loads asynchronously, so the popup can show plain black until the picture arrives.
        Glide.with(context).load(imagePath).into(imageView);
    }
}
