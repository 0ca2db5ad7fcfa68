// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize.bean;

/** The share/sign-in platforms (the order is the SDK's; callers store ordinals). */
public enum SHARE_MEDIA {
    GOOGLEPLUS, GENERIC, SMS, EMAIL, SINA, QZONE, QQ, RENREN, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE,
    TENCENT, DOUBAN, FACEBOOK, FACEBOOK_MESSAGER, TWITTER, LAIWANG, LAIWANG_DYNAMIC, YIXIN, YIXIN_CIRCLE,
    INSTAGRAM, PINTEREST, EVERNOTE, POCKET, LINKEDIN, FOURSQUARE, YNOTE, WHATSAPP, LINE, FLICKR, TUMBLR,
    ALIPAY, KAKAO, DROPBOX, VKONTAKTE, DINGTALK, MORE, BYTEDANCE, BYTEDANCE_PUBLISH, BYTEDANCE_FRIENDS,
    WXWORK, HONOR;

    public String getName() {
        return name().toLowerCase();
    }
}
