// Stand-in for Getui one-key login (com.getui:gysdk, "GY"). The real SDK asks the mobile operator for
// the SIM's number through Getui's servers: not available here. Pre-login and login always fail with
// "not available", never a faked success.
package com.g.gysdk;

/** The pre-login state: masked number, operator and its privacy terms. Here never valid. */
public class GyPreloginResult {
    private final boolean valid;
    private final String number;
    private final String operator;
    private final String privacyName;
    private final String privacyUrl;

    public GyPreloginResult(boolean valid, String number, String operator, String privacyName, String privacyUrl) {
        this.valid = valid;
        this.number = number;
        this.operator = operator;
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
    }

    public boolean isValid() { return valid; }
    public String getNumber() { return number; }
    public String getOperator() { return operator; }
    public String getPrivacyName() { return privacyName; }
    public String getPrivacyUrl() { return privacyUrl; }
}
