// Stand-in for Getui one-key login (com.getui:gysdk, "GY"). The real SDK asks the mobile operator for
// the SIM's number through Getui's servers: not available here. Pre-login and login always fail with
// "not available", never a faked success.
package com.g.gysdk;

/** The outcome of a GY call: code, message (JSON on success), gyuid. */
public class GYResponse {
    /** code used when the service is not available */
    public static final int CODE_NOT_AVAILABLE = 30000;

    private final boolean success;
    private final int code;
    private final String msg;
    private final String gyuid;
    private final String operator;

    public GYResponse(boolean success, int code, String msg, String gyuid, String operator) {
        this.success = success;
        this.code = code;
        this.msg = msg;
        this.gyuid = gyuid;
        this.operator = operator;
    }

    static GYResponse notAvailable() {
        return new GYResponse(false, CODE_NOT_AVAILABLE,
                "{\"errorCode\":" + CODE_NOT_AVAILABLE + ",\"errorMsg\":\"one-key login not available\"}", null, null);
    }

    public boolean isSuccess() { return success; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getGyuid() { return gyuid; }
    public String getOperator() { return operator; }

    @Override
    public String toString() {
        return "GYResponse{success=" + success + ", code=" + code + ", msg='" + msg + "'}";
    }
}
