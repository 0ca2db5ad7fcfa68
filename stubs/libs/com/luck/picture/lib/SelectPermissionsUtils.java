// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Asks for a named group of permissions ("读写" storage, "相机", "录音", "定位") and reports the outcome. */
public class SelectPermissionsUtils {

    public interface IPermissionListener {
        void permissionGranted();

        void permissionDenied(boolean feedbackNever);

        void permissionSettting();
    }

    public static void checkPermission(final Activity activity, final String name, final IPermissionListener listener,
                                       String... asked) {
        final String[] permissions = asked != null && asked.length > 0 ? asked : permissionsOf(name);
        new RxPermissions(activity).request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    if (listener != null) listener.permissionGranted();
                } else {
                    Toast.makeText(activity, "请打开" + name + "权限", Toast.LENGTH_SHORT).show();
                    if (listener != null) listener.permissionDenied(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) listener.permissionDenied(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    static String[] permissionsOf(String name) {
        if (name != null && name.contains("相机")) {
            return new String[]{android.Manifest.permission.CAMERA};
        }
        if (name != null && (name.contains("录音") || name.contains("麦克风"))) {
            return new String[]{android.Manifest.permission.RECORD_AUDIO};
        }
        if (name != null && name.contains("定位")) {
            return new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    static boolean granted(Activity activity, String p) {
        return ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
    }
}
