/*
 * Returns a device identifier with its dashes removed. After the privacy policy is agreed, the
 * identifier is kept and reused through LocalCacheRepository. When nothing is stored yet, a UUID
 * is derived from ANDROID_ID, else from the telephony device id if READ_PHONE_STATE is granted,
 * else generated at random. That UUID is saved with dashes, and both return paths strip them so
 * cached and new values look alike.
 */
package com.solmelio.gansu.dao.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Description：generate unique identifier<br/>
 */
public class DeviceIdUtils {


    public static String getDeviceId() {
        try {

            LocalCacheRepository mLocalCacheRepository = new LocalCacheRepository(AppContext.getContext());
            // Before agreement nothing is read or stored, and each call returns a new random
            // value, so ids handed out then do not match the later stored one.
            if (!mLocalCacheRepository.isPolicyAgreed()){
                return UUID.randomUUID().toString().replace("-", "");
            }
            String only = mLocalCacheRepository.getAppId();

            if (TextUtils.isEmpty(only)) {
                String pseudoID = "";
                String androidID = Settings.Secure.getString(BaseApplication.instance().getContentResolver(), Settings.System.ANDROID_ID);
                if (!TextUtils.isEmpty(androidID)) {
                    // nameUUIDFromBytes gives the same UUID for the same input, so if the cache is
                    // cleared while ANDROID_ID is unchanged, the same value is regenerated.
                    pseudoID = UUID.nameUUIDFromBytes(androidID.getBytes(StandardCharsets.UTF_8)).toString();
                } else {
                    int checkResCall_Phone_State = ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE);

                    if (checkResCall_Phone_State == PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                        String tmDevice = tm.getDeviceId();
                        if (!TextUtils.isEmpty(tmDevice)) {
                            pseudoID = UUID.nameUUIDFromBytes(tmDevice.getBytes(StandardCharsets.UTF_8)).toString();
                        }
                    }
                }

                if (TextUtils.isEmpty(pseudoID)) {
                    pseudoID = UUID.randomUUID().toString();
                }

                mLocalCacheRepository.saveAppId(pseudoID);

                return pseudoID.replace("-", "");

            } else {
                return only.replace("-", "");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown, so callers get an empty string rather than
        // null.
        return "";
    }
}
