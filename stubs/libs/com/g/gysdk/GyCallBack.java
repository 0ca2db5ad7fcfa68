// Stand-in for Getui one-key login (com.getui:gysdk, "GY"). The real SDK asks the mobile operator for
// the SIM's number through Getui's servers: not available here. Pre-login and login always fail with
// "not available", never a faked success.
package com.g.gysdk;

/** Result of init / pre-login / login. */
public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
