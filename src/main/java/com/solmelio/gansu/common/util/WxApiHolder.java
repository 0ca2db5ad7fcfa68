/*
 * One shared holder for the WeChat API object. Whatever setApi stores is returned by both getters,
 * and both return null until it is set.
 */
package com.solmelio.gansu.common.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the WeChat API object created at start-up.
 */
public class WxApiHolder {

    private static final WxApiHolder INSTANCE = new WxApiHolder();
    private IWXAPI api;

    public static WxApiHolder getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public IWXAPI getWxApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}
