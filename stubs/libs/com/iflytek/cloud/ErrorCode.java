// Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so, vendor-only). The real SDK is a native
// speech engine using iFlytek's cloud: not available here. Speaking reports an error; no audio is made.
package com.iflytek.cloud;

/** Result codes. */
public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_NETWORK = 20001;
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;
    /** the speech engine is not part of this build */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21002;
    public static final int ERROR_ENGINE_BUSY = 22003;
}
