package com.solmelio.gansu.subscribe.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks the microphone and storage permissions a voice answer needs. When one is missing it asks
 * for them and answers false, so the caller starts recording only on a later tap.
 */
public class RecordPermissionChecker {

    private static final int REQUEST_RECORD = 1001;

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean check(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_RECORD);
                return false;
            }
        }
        return true;
    }
}
