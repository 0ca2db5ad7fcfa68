// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. It gives no
// location: listeners get a failed/empty result.
package com.baidu.mapapi.common;

/** Thrown by SDKInitializer.initialize when the SDK cannot start. */
public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
