// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.sdk.Interface;

/** A capsule-menu item was clicked. */
public interface IMenuButtonClickCallBack {
    void onClick(String appid, String id);
}
