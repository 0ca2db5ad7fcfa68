/*
 * Handles the buttons of a permission dialog for ScanQRCodeActivity. On OK it requests
 * read-storage permission. Once that is granted, it opens a picker for any image type and delivers
 * the result to the activity under its imageRequestCode. Denial, the settings click and cancel all
 * do nothing.
 */
package com.solmelio.gansu.main.activity;

import android.Manifest;
import android.content.Intent;

import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.core.utils.PermissionUtils2;

class StoragePermissionListener implements PermissionDialog.OnPermissionClickListener {
    final ScanQRCodeActivity activity;

    StoragePermissionListener(ScanQRCodeActivity scanQRCodeActivity) {
        activity = scanQRCodeActivity;
    }

    @Override
    public void onOk() {
        PermissionUtils2.requestPermissionsFromActivity(
                activity,
                "存储", new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, activity.imageRequestCode);
                    }

                    @Override
                    public void permissionDenied(boolean z) {

                    }

                    @Override
                    public void onSettingsClick() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onCancle() {

    }
}
