/*
 * WebView subclass from the Tencent X5 SDK that applies a fixed set of web settings at
 * construction. Every loadUrl call goes through loadUrlWithTheme. That method rebuilds the user
 * agent with device, site and user fields plus a timestamp and a signature, then adds a setTheme
 * query parameter marking day (1) or night (0) mode. The view also holds a WebJsBridge reference
 * and gives a default JavaScript interface name. clearWebCache wipes the cache, form data and
 * cookies only when no user id is present.
 */
package com.solmelio.gansu.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SignUtil;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.WebJsBridge;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    /**
     * Only stored and returned through the accessors; this class does not register it as a
     * JavaScript interface.
     */
    private WebJsBridge jsObject;

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        // A null or empty name becomes "jsInterface".
        super.addJavascriptInterface(object, TextUtils.isEmpty(name) ? "jsInterface" : name);
    }

    public X5WebView(Context context) {
        super(context);
        // Only this constructor sets a background colour; the AttributeSet constructor below does
        // not.
        setBackgroundColor(85621);
        initSettings(this);
        getView().setClickable(true);
    }

    public WebJsBridge getJsObject() {
        return jsObject;
    }

    public void updateUserAgent() {
        // Each of the three values is an empty string when no user id is set; headImg and userName
        // are read from getUserInfo only when an id exists.
        String userId = TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? "" : UserManager.getInstance().getUserId();
        String headImg = TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? "" : UserManager.getInstance().getUserInfo().getHeadimg();
        String userName = TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? "" : UserManager.getInstance().getUserInfo().getUsername();

        WebSettings settings = getSettings();
        String userAgentString = settings.getUserAgentString();
        // Cuts off everything from the first " pdmiryun" onward, so repeated calls replace the
        // previously appended suffix instead of stacking a new one.
        int agentIndex = userAgentString.indexOf(" pdmiryun");
        if (agentIndex >= 0) {
            userAgentString = userAgentString.substring(0, agentIndex);
        }
        if (!userAgentString.contains("pdmiryun")) {
            LogUtils.log(settings.getUserAgentString());
            // The same timestamp is both appended and signed, so the timesTamp and sign fields in
            // the agent always belong together.
            final long timesTamp = System.currentTimeMillis();
            StringBuilder agentBuilder = new StringBuilder();
            agentBuilder.append(userAgentString)
                    .append(" pdmiryun")
                    .append(" appId/")
                    .append(DeviceIdUtils.getDeviceId())
                    .append(" userId/")
                    .append(userId)
                    .append(" currentSiteId/")
                    .append(AppThemeInstance.getInstance().getSiteId())
                    .append(" headImg/")
                    .append(headImg)
                    .append(" userName/")
                    .append(userName)
                    .append(" timesTamp/")
                    .append(timesTamp)
                    .append(" openId/")
                    .append(UserManager.getInstance().getOpenId())
                    .append(" sign/")
                    .append(SignUtil.sign(String.valueOf(timesTamp), UserManager.getInstance().getOpenId()));
            settings.setUserAgent(agentBuilder.toString());
        }
    }

    public void clearWebCache() {
        // Runs only when no user id is present; otherwise the call does nothing.
        if (!UserManager.getInstance().isUserIdPresent()) {
            clearCache(true);
            clearFormData();
            // The CookieSyncManager instance is created before the CookieManager is used to remove
            // session and stored cookies.
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        }
    }

    @Override
    public void loadUrl(String url) {
        // Every plain loadUrl call also rebuilds the user agent before loading.
        loadUrlWithTheme(url, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(this);
        getView().setClickable(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings(com.solmelio.gansu.core.widget.X5WebView webView) {
        WebSettings settings = webView.getSettings();
        // 让javaScript可用
        settings.setJavaScriptEnabled(true);

        /* 设置字符编码 */
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); // 允许访问文件

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true); // 支持缩放
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true); // 支持缩放
        settings.setUseWideViewPort(true); // 调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true); // app缓存
        settings.setDatabaseEnabled(true); // 开启数据库存储
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setAppCacheMaxSize(Long.MAX_VALUE); // 设置app缓存大小
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND); // 启用插件

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 加速HTML渲染
        // Pages are always fetched from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(false); // 多窗口

        setThirdPartyCookiesEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, secure pages may not load insecure sub-resources.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.setVerticalScrollBarEnabled(false); //取消滚动条
    }

    /**
     * 添加参数setTheme，告诉对方当前app主题模式(如果有就不添加)
     *
     * @param url          要加载的链接
     * @param needChangeUA 是否先更新UserAgent
     */
    public void loadUrlWithTheme(String url, boolean needChangeUA) {
        if (needChangeUA) {
            // The user agent is updated before the url is checked, so it changes even when the url
            // turns out to be empty.
            updateUserAgent();
        }
        // An empty or null url shows an error toast and loads nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("链接有误");
            return;
        }
        // In day mode "/list" becomes "/list?setTheme=1", while at night "/list?id=2" becomes
        // "/list?id=2&setTheme=0". A url with "?" that already contains "setTheme" anywhere is
        // left as it is.
        if (url.contains("?")) {
            if (!url.contains("setTheme")) {
                url += "&setTheme=" + (ThemeManager.getInstance().isDayMode() ? "1" : "0");
            }
        } else {
            url += "?setTheme=" + (ThemeManager.getInstance().isDayMode() ? "1" : "0");
        }
        super.loadUrl(url);
    }

    public void setJsObject(WebJsBridge jsObject) {
        this.jsObject = jsObject;
    }

    /**
     * 开启第三方Cookie (Android 5.0及以上版本)
     *
     * @param enable 是否接受第三方Cookie
     */

    @SuppressLint("NewApi")
    public void setThirdPartyCookiesEnabled(boolean enable) {
        // On versions below Lollipop the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, enable);
        }
    }
}
