/*
 * Does the same work as MeGalleryPermissionListener, but for MeFragmentNewStyle. Cancel closes
 * that fragment's invite dialog. OK requests storage-read and camera permissions and, when
 * granted, opens the QR-scan screen for a result with request code 10001 before dismissing the
 * dialog. Denial and the settings callback leave everything unchanged.
 */
package com.solmelio.gansu.me.fragment;

import android.Manifest.permission;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.core.utils.PermissionUtils2;

class NewStyleGalleryPermissionListener implements PermissionDialog.OnPermissionClickListener {
    final MeFragmentNewStyle fragment;

    NewStyleGalleryPermissionListener(final MeFragmentNewStyle fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancle() {
        fragment.inviteDialog.dismiss();
    }


    @Override
    public void onOk() {
        PermissionUtils2.requestPermissionsFromActivity(fragment.getActivity(), "读取相册", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                // The screen is opened before the dialog is dismissed, and both go through the
                // fragment held in the field.
                ARouter.getInstance().build("/main/ScanQRCodeActivity").navigation(fragment.getActivity(), 10001);
                fragment.inviteDialog.dismiss();
            }

            @Override
            public void permissionDenied(boolean firstTime) {
            }

            @Override
            public void onSettingsClick() {
            }
        }, permission.READ_EXTERNAL_STORAGE, permission.CAMERA);
    }
}
