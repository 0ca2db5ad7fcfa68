// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize.media;

/** A web page to share: url, title, description, thumbnail. */
public class UMWeb extends BaseMediaObject {
    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }
}
