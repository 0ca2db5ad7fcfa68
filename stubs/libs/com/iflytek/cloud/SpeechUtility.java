// Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so, vendor-only). The real SDK is a native
// speech engine using iFlytek's cloud: not available here. Speaking reports an error; no audio is made.
package com.iflytek.cloud;

import android.content.Context;

/** SDK registration with the app id ("appid=..."); kept, nothing is contacted. */
public class SpeechUtility {

    private static SpeechUtility sUtility;
    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }

    public static SpeechUtility getUtility() {
        return sUtility;
    }

    public String getParameter(String key) {
        return mParams;
    }
}
