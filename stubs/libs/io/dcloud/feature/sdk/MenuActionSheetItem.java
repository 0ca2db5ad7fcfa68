// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.sdk;

/** A custom entry in the mini-program capsule menu. */
public class MenuActionSheetItem {
    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
