// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Android runtime permissions as an Observable&lt;Boolean&gt;: true at once when all are already
 * granted; otherwise the system request is made (through a headless fragment) and its answer emitted.
 */
public class RxPermissions {

    static final String TAG = "PictureRxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            if (!isGranted(p)) {
                all = false;
                break;
            }
        }
        if (all || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(all || Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        }
        RequestFragment fragment = getFragment();
        if (fragment == null) {
            return Observable.just(false);
        }
        return fragment.request(permissions);
    }

    private RequestFragment getFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            try {
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            } catch (Exception e) {
                return null;
            }
        }
        return fragment;
    }

    /** Headless fragment that makes the system request and receives its result. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> mSubject;

        public RequestFragment() {
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            mSubject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return mSubject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) all = false;
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
