// Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so, vendor-only). The real SDK is a native
// speech engine using iFlytek's cloud: not available here. Speaking reports an error; no audio is made.
package com.iflytek.cloud;

/** An engine error with its code and description. */
public class SpeechError extends Exception {
    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode) {
        this(errorCode, describe(errorCode));
    }

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
        mDescription = description;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mDescription;
    }

    /** The description, with the error code appended when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? mDescription + "(错误码:" + mErrorCode + ")" : mDescription;
    }

    private static String describe(int code) {
        switch (code) {
            case ErrorCode.ERROR_NO_NETWORK:
                return "无有效的网络连接";
            case ErrorCode.ERROR_COMPONENT_NOT_INSTALLED:
            case ErrorCode.ERROR_ENGINE_INIT_FAIL:
                return "语音合成引擎不可用";
            default:
                return "语音合成出错";
        }
    }
}
