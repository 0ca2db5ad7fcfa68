// Stand-in for RxPermissions 0.10 (com.github.tbruyelle:rxpermissions, RxJava2). Not served by any
// registry here. Permission answers come from Android itself: what is already granted is reported at
// once; anything else goes to the system request (a headless fragment) and its answer is emitted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/** Runtime permissions as RxJava2 Observables. */
public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager mFragmentManager;
    private final Context mContext;
    private RxPermissionsFragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContext = activity;
    }

    public RxPermissions(Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
        mContext = fragment.getContext();
    }

    /** True when the permission is granted now. */
    public boolean isGranted(String permission) {
        return mContext != null
                && ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return mContext != null && mContext.getPackageManager().isPermissionRevokedByPolicy(permission,
                mContext.getPackageName());
    }

    /** One result: true only when every permission ends up granted. */
    public Observable<Boolean> request(final String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            if (!isGranted(p)) {
                all = false;
                break;
            }
        }
        if (all) {
            return Observable.just(true);
        }
        RxPermissionsFragment fragment = getFragment();
        if (fragment == null) {
            return Observable.just(false);
        }
        return fragment.request(permissions);
    }

    private RxPermissionsFragment getFragment() {
        if (mFragment != null) return mFragment;
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            try {
                mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            } catch (Exception e) {
                return null;
            }
        }
        mFragment = fragment;
        return fragment;
    }
}
