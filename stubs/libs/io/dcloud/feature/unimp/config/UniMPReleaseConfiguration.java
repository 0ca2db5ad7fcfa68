// Stand-in for the DCloud uni-MP SDK (uniMPSDK AARs, vendor-only). The real SDK runs uni-app mini
// programs in its own native runtime: not available here. Releasing or opening a mini program fails
// ("not available"); nothing is run.
package io.dcloud.feature.unimp.config;

/** Where the mini-program package (.wgt) to release is, and its password. */
public class UniMPReleaseConfiguration {
    public String wgtPath;
    public String password;
}
