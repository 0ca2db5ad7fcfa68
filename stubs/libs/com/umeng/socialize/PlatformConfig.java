// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** The platforms' app keys, kept for the record; nothing is registered anywhere. */
public class PlatformConfig {

    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        CONFIGS.put("weixin", new String[]{id, secret});
    }

    public static void setQQZone(String id, String key) {
        CONFIGS.put("qq", new String[]{id, key});
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        CONFIGS.put("sina", new String[]{key, secret, redirectUrl});
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.fileprovider", new String[]{authority});
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.fileprovider", new String[]{authority});
    }

    public static void setSinaFileProvider(String authority) {
        CONFIGS.put("sina.fileprovider", new String[]{authority});
    }

    /** The values set for a platform ("weixin", "qq", "sina"), or null. */
    public static String[] getConfig(String platform) {
        return CONFIGS.get(platform);
    }
}
