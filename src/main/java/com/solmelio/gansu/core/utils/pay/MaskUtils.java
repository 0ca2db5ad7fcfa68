package com.solmelio.gansu.core.utils.pay;

import android.text.TextUtils;

/**
 * <p>描述：掩码工具类</p>
 */
public class MaskUtils {
    /**
     * 用户名*号掩码
     *
     * @param value 明文
     * @return
     */
    public static String maskString(String value) {
        String regx;
        // Null or empty input returns "" rather than null.
        if (TextUtils.isEmpty(value)) {
            return "";//返回空值，间避免报错
        } else {
            // For an email, up to the first 3 characters before '@' + "****" + the part from '@' are kept. For
            // other values, the first 3 and last 3 characters are kept: "abcdefgh" becomes
            // "abc****fgh". Values of 3 or fewer characters come back unchanged.
            if (value.contains("@")) {
                if (value.length() > 3) {
                    regx = value.substring(0, Math.min(3, value.indexOf("@")));
                    return regx + "****" + value.substring(value.indexOf("@"));
                }
            } else {
                if (value.length() > 3) {
                    regx = value.substring(0, 3);
                    return regx + "****" + value.substring(value.length() - 3);
                }
            }
        }
        return value;
    }
}
