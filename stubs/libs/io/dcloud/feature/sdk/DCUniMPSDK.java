// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPReleaseCallBack;
import io.dcloud.feature.sdk.Interface.IMenuButtonClickCallBack;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import org.json.JSONObject;

/** Mini-program SDK entry. Nothing can run: release answers failure, open throws. */
public class DCUniMPSDK {

    /** The message of the exception openUniMP throws. */
    public static final String NOT_AVAILABLE = "uni-MP runtime not available in this build";
    /** release result code for failure (1 would be success) */
    public static final int RELEASE_FAILED = -1;

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DCSDKInitConfig mConfig;
    private IMenuButtonClickCallBack mMenuCallBack;
    private IUniMPOnCloseCallBack mCloseCallBack;
    private IDCUniMPOnCapsuleCloseButtontCallBack mCapsuleCloseCallBack;
    private IOnUniMPEventCallBack mEventCallBack;

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        mConfig = config;
    }

    /** Whether the SDK runtime started; never here. */
    public boolean isInitialize() {
        return false;
    }

    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration config, final IDCUniMPReleaseCallBack callBack) {
        if (callBack == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onCallBack(RELEASE_FAILED, NOT_AVAILABLE);
            }
        });
    }

    public IUniMP openUniMP(Context context, String appid) throws Exception {
        throw new IllegalStateException(NOT_AVAILABLE + ": " + appid);
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        throw new IllegalStateException(NOT_AVAILABLE + ": " + appid);
    }

    /** Version info of a released package; null as none is released. */
    public JSONObject getAppVersionInfo(String appid) {
        return null;
    }

    public boolean isExistsApp(String appid) {
        return false;
    }

    public void setDefMenuButtonClickCallBack(IMenuButtonClickCallBack callBack) {
        mMenuCallBack = callBack;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        mCloseCallBack = callBack;
    }

    public void setCapsuleCloseButtonClickCallBack(IDCUniMPOnCapsuleCloseButtontCallBack callBack) {
        mCapsuleCloseCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        mEventCallBack = callBack;
    }
}
