// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

/** How to open a mini program: start page, redirect page, splash view, extra data. */
public class UniMPOpenConfiguration {
    public String path;
    public String redirectPath;
    public Class splashClass;
    public JSONObject extraData = new JSONObject();
    public JSONObject arguments;
    public boolean isEnableBackground;
}
