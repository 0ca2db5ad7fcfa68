// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The app's own splash view shown while a mini program starts. */
public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String icon, String name);

    void onCloseSplash(ViewGroup rootView);
}
