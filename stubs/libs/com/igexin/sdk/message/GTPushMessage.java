// Stand-in for the Getui push SDK (com.getui:gtsdk). The real SDK is a push service talking to
// Getui's servers: not available here. It registers nothing, gets no client id and delivers no message.
package com.igexin.sdk.message;

import java.io.Serializable;

/** Common fields of push messages. */
public class GTPushMessage implements Serializable {
    private String appid;
    private String pkgName;
    private String clientId;

    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
}
