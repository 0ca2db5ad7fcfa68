// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Third-party sign-in / user-info outcome. */
public interface UMAuthListener {
    int ACTION_AUTHORIZE = 0;
    int ACTION_DELETE = 1;
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
