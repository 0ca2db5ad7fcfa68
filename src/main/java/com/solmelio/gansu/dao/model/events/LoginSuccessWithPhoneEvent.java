/*
 * Holds the phone number from a login, together with the hash code of the WebView that receives
 * the result.
 */
package com.solmelio.gansu.dao.model.events;

import android.text.TextUtils;

/**
 * 通过手机号码登录成功
 */
public class LoginSuccessWithPhoneEvent {
    private String phone;

    /**
     * 接收登录结果的webView的hashcode
     */
    private long webViewHashCode;

    public String getPhone() {
        return phone;
    }

    public long getWebViewHashCode() {
        return webViewHashCode;
    }

    /**
     * Returns false for both a null phone and an empty phone, because TextUtils.isEmpty treats the
     * two alike.
     */
    public boolean isHasPhone() {
        return !TextUtils.isEmpty(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWebViewHashCode(long webViewHashCode) {
        this.webViewHashCode = webViewHashCode;
    }

    public LoginSuccessWithPhoneEvent(String phone) {
        this.phone = phone;
    }

    /**
     * Leaves phone null and webViewHashCode 0.
     */
    public LoginSuccessWithPhoneEvent() {
    }
}
