/*
 * Requests only the camera permission for MeFragmentNewStyle, under the "定位" label. On grant, it
 * opens the QR-scan screen for a result with request code 10002, so the activity's result handling
 * can tell it apart from the 10001 gallery flow. Cancel, denial and the settings button do
 * nothing, and unlike the gallery listener it closes no dialog.
 */
package com.solmelio.gansu.me.fragment;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.core.utils.PermissionUtils2;

class NewStyleLocationPermissionListener implements PermissionDialog.OnPermissionClickListener {
    final MeFragmentNewStyle fragment;

    NewStyleLocationPermissionListener(final MeFragmentNewStyle fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onOk() {
        PermissionUtils2.requestPermissionsFromActivity(fragment.getActivity(), "定位", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                ARouter.getInstance().build("/main/ScanQRCodeActivity").navigation(fragment.getActivity(), 10002);
            }

            @Override
            public void permissionDenied(boolean firstTime) {
            }

            @Override
            public void onSettingsClick() {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onCancle() {
    }
}
