/*
 * Wraps runtime permission requests through RxPermissions and reports each outcome to a
 * PermissionCallback. The request methods differ by host (a Fragment, a FragmentActivity, or a
 * Context cast to FragmentActivity) and by what happens on denial. Two of them report
 * permissionDenied directly. The two rationale variants instead open a popup for the first refused
 * permission the system will no longer prompt for, offering to open the app's system settings
 * page. checkOverlayPermission separately checks the draw-over-other-apps permission and an
 * app-level float setting, and sends the user to the matching settings screen when either is off.
 */
package com.solmelio.gansu.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.ConfirmTitlePopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 通用权限调用工具类，更加便捷的获取权限

 */
public class PermissionUtils2 {
    /**
     * Not used. Each dialog keeps its own popup so that no Activity is held here.
     */
    private static  ConfirmTitlePopup  popup;
    /**
     * 悬浮窗权限
     *
     * @param context
     */
    public static boolean checkOverlayPermission(Context context) {
        // On API 23 and above the system overlay permission is checked first. If it is missing,
        // this package's overlay settings screen is opened and false is returned, so the caller
        // has to check again once the user comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            if (!Settings.canDrawOverlays(AppContext.getApplication())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AppContext.getApplication().getPackageName()));
                context.startActivity(intent);
                return false;
            } else {
                // With the system permission held, the app's own float setting must also be on.
                // Otherwise a toast explains this and the app's settings page route is opened.
                if (ConfigUtils.hasFloatPermission()) {
                    return true;
                } else {
                    ToastUtils.showLong(context.getString(R.string.start_float_video));
                    ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                    return false;
                }
            }
        } else {
            // Below API 23 there is no system overlay check, so only the app's float setting
            // decides.
            if (ConfigUtils.hasFloatPermission()) {
                return true;
            } else {
                ToastUtils.showLong(context.getString(R.string.start_float_video));
                ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                return false;
            }

        }
    }

    /**
     * Requests all given permissions as one batch from a Fragment host. RxPermissions emits a
     * single combined result that is true only when every permission is granted. A denial goes
     * straight to permissionDenied(false), with no popup.
     */
    public static void requestPermissions(Fragment fragment, final PermissionCallback callback, String... permissions) {
        RxPermissions rxpermission = new RxPermissions(fragment);
        // On API levels below 16, permissionGranted is called at once.
        if (Build.VERSION.SDK_INT < 16) {
            callback.permissionGranted();
        }
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }
        rxpermission.request(permissionList.toArray(new String[0])).subscribe(
                granted -> {
                    if (granted) {
                        callback.permissionGranted();
                    } else {
                        callback.permissionDenied(false);
                    }
                }
        );

    }

    /**
     * @param fragment    此处不能为{@link FragmentActivity} 否者请使用{@link #requestPermissionsFromActivity(FragmentActivity, String, PermissionCallback, String...)}
     * @param rationale   拒绝权限后弹窗中提示的用途文字。拒绝权限后会弹出弹窗，
     *                    提示用户跳到系统权限设置页设置权限
     * @param callback    权限回调
     * @param permissions 权限列表
     */
    public static void requestPermissionsWithRationale(Fragment fragment, String rationale, final PermissionCallback callback, String... permissions) {
        // On denial, the popup is built with fragment.getContext(), which must be an Activity
        // because showPermissionDialog casts it for the rationale check.
        RxPermissions rxpermission = new RxPermissions(fragment);
        if (Build.VERSION.SDK_INT < 16) {
            callback.permissionGranted();
        }
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }

        // The same array is handed to the popup so it can find which refused permission to
        // explain.
        String[] permission = permissionList.toArray(new String[0]);
        rxpermission.request(permission).subscribe(
                granted -> {
                    if (granted) {
                        callback.permissionGranted();
                    } else {
                        showPermissionTip(fragment.getContext(), rationale, callback, permission);
                    }
                }
        );
    }

    /**
     * @param activity    此方法用于原生页面上授权 否者请使用{@link #requestPermissionsFromContext}
     * @param rationale   拒绝权限后弹窗中提示的用途文字。拒绝权限后会弹出弹窗，
     *                    提示用户跳到系统权限设置页设置权限
     * @param callback    权限回调
     * @param permissions 权限列表
     */
    public static void requestPermissionsFromActivity(FragmentActivity activity, String rationale, final PermissionCallback callback, String... permissions) {
        // Activity-hosted variant with the same denial popup, which is built on the activity
        // itself.
        RxPermissions rxpermission = new RxPermissions(activity);
        if (Build.VERSION.SDK_INT < 16) {
            callback.permissionGranted();
        }
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }

        String[] permission = permissionList.toArray(new String[0]);
        rxpermission.request(permission).subscribe(
                granted -> {
                    if (granted) {
                        callback.permissionGranted();
                    } else {
                        showPermissionTip(activity, rationale, callback, permission);
                    }
                }
        );
    }

    /**
     * @param context
     * @param rationale   暂时没用
     * @param callback
     * @param permissions
     */

    public static void requestPermissionsFromContext(final Context context, String rationale, final PermissionCallback callback, String... permissions) {
        // The context must be a FragmentActivity or this cast throws. rationale is not read, and a
        // denial goes straight to permissionDenied(false).
        RxPermissions rxpermission = new RxPermissions((FragmentActivity) context);
        if (Build.VERSION.SDK_INT < 16) {
            callback.permissionGranted();
        }
        rxpermission.request(permissions).subscribe(
                granted -> {
                    if (granted) {
                        callback.permissionGranted();
                    } else {
                        callback.permissionDenied(false);
                    }
                }
        );

    }

    /**
     * onSettingsClick fires when the user taps the popup's settings button, before the settings
     * page opens. In this class, permissionDenied is always called with false.
     */
    public interface PermissionCallback {
        void onSettingsClick();

        void permissionDenied(boolean neverAgain);

        void permissionGranted();
    }

    /**
     * 获取应用名称
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        // Reads the app label's resource id from this package's info and resolves it to text.
        // Returns null when the package lookup fails.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void showPermissionTip(Context context, String rationale, final PermissionCallback callback, String... permissions) {
        // Passes a null cancel text, so the dialog uses its default cancel label.
        showPermissionDialog(context, rationale, null, callback, permissions);
    }

    /**
     *
     * @param context
     * @param rationale 提示内容中的用途文字
     * @param cancelText
     * @param callback
     * @param permissions
     */
    private static void showPermissionDialog(final Context context, String rationale, String cancelText, final PermissionCallback callback, String... permissions) {
        // A null or empty cancelText falls back to the default label set just below.
        String cancel = cancelText;
        String content = null;
        String positive = "去设置";
        if (TextUtils.isEmpty(cancel)) {
            cancel = "取消";
        }
        // Picks the first permission that is still not granted and for which
        // shouldShowRequestPermissionRationale is false, meaning the system will not show its own
        // prompt again. The context must be an Activity for this check.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                // A permission not in the list below keeps an empty display name.
                String permission_name = "";

                if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    permission_name = "手机状态";
                } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                    permission_name = "拨打电话";
                } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permission_name = "定位";
                } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permission_name = "存储";
                } else if (permission.equals(Manifest.permission.CAMERA)) {
                    permission_name = "相机";
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    permission_name = "麦克风";
                }

                // An empty rationale is replaced by the permission's display name, so a listed
                // permission never shows blank usage text.
                if (TextUtils.isEmpty(rationale)) {
                    rationale = permission_name;
                }
                // The message is formatted from the app name, the permission name and the usage
                // text, using the core_permission_content string.
                content = AppContext.getApplication()
                        .getString(R.string.core_permission_content,
                                getAppName(context), permission_name, rationale);
                // The listeners dismiss the popup they belong to.
                final ConfirmTitlePopup[] current = new ConfirmTitlePopup[1];
                // The one-element array lets the anonymous listener reach the popup it is passed
                // into, because that popup does not exist yet when the listener is created.
                current[0] = new ConfirmTitlePopup(context, permission_name + "权限申请", content, cancel, positive, new ConfirmTitlePopup.ConfirmTitleClickListener() {
                    @Override
                    public void onRightClick() {
                        // Settings button: dismiss, notify the callback, then open this package's
                        // app details page so the user can grant the permission by hand.
                        current[0].dismiss();
                        callback.onSettingsClick();
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onleftClick() {
                        // The cancel button reports the refusal as a denial.
                        current[0].dismiss();
                        callback.permissionDenied(false);
                    }
                });
                if(!current[0].isShowing()){

                    current[0].showPopupWindow();
                }

                // Returns after the first popup, so at most one dialog is shown per denial.
                return;
            }


        }
        // No permission needed the dialog. The denial is reported.
        callback.permissionDenied(false);

    }
}
