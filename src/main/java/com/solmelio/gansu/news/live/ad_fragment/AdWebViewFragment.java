/*
 * Shows an advertisement inside a WebView. onLazyLoad reads the ADDetailResponse that getInstance
 * stored in the arguments, sets up the WebView, and then does one of two things: for ad type 2 it
 * renders the ad's imgText as a styled HTML page, and otherwise it loads linkUrl. The
 * WebViewClient and WebChromeClient clear the EmptyLayout loading state once a page finishes or
 * progress passes 95. For link ads, a share popup can open the link in an external browser or copy
 * it; both actions read adDetail, which onLazyLoad sets. Back presses walk the WebView history
 * first, and when none is left the WebView is torn down.
 */
package com.solmelio.gansu.news.live.ad_fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.base.WebJsBridge;
import com.solmelio.gansu.core.widget.ShopActionPopup;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.news.R;

import java.util.List;

public class AdWebViewFragment extends BasePresenterFragment {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.share_btn)
    ImageButton shareBtn;
    /**
     * Clipboard service and the clip built in onCopy; both are set only when the user copies the
     * link.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Ad data read from the arguments in onLazyLoad; the page-finished callback and both popup
     * actions read it, so they rely on onLazyLoad having run first.
     */
    private ADDetailResponse adDetail;
    /**
     * Created only in the link branch of onLazyLoad, the same branch that sets share_btn
     * visibility; click shows it when share_btn is pressed.
     */
    private ShopActionPopup shareDialog;

    //初始化分享窗口
    private void initShareDialog() {
        shareDialog = new ShopActionPopup(getActivity(), new ShopActionPopup.PopupActionListener() {

            /**
             *在浏览器中打开
             */
            @Override
            public void onOpen() {
                // Starts as a generic VIEW intent with an HTML type so that queryIntentActivities
                // lists the activities able to show the link.
                Intent intent = new Intent("android.intent.action.VIEW");

                PackageManager packageManager = activity.getPackageManager();
                Uri uri = Uri.parse(adDetail.getLinkUrl());

                intent.setDataAndType(uri, "text/html");
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                // Each resolved activity whose class name contains BrowserActivity replaces the
                // intent with an explicit one aimed at that component, so with several matches the
                // last one wins; with none, the generic intent is started as it is.
                for (ResolveInfo info : list) {
                    if (info.activityInfo.name.contains("BrowserActivity")) {
                        intent = packageManager.getLaunchIntentForPackage(info.activityInfo.packageName);
                        ComponentName c = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(c);
                        intent.setData(uri);
                    }

                }
                startActivity(intent);
                shareDialog.dismiss();
            }

            /**
             *复制链接
             */
            @Override
            public void onCopy() {
                //使用剪切板保存复制的链接
                clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the ad's link URL as plain text.
                clipData = ClipData.newPlainText("text", adDetail.getLinkUrl());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制链接成功");
                shareDialog.dismiss();
            }

        });
    }

    /**
     * Stores the ad under the class name of ADDetailResponse as the argument key; onLazyLoad reads
     * it back with that same key.
     */
    public static AdWebViewFragment getInstance(ADDetailResponse adDetailResponse) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDetailResponse.class.getName(), adDetailResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_web;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.share_btn})
    public void click(View view) {
        // The left and right buttons both close the hosting activity; the share button opens the
        // popup only if it is not already showing.
        if (R.id.left_btn == view.getId() || R.id.right_btn == view.getId()) {
            getActivity().finish();
        } else if (R.id.share_btn == view.getId()) {
            if (!shareDialog.isShowing()) {
                shareDialog.showPopupWindow();
            }
        }
    }

    /**
     * Returns true when the back press was used to step back in the WebView history. Otherwise the
     * WebView is detached from its parent, cleared, blanked, stripped of its clients and
     * destroyed, and the method returns false so the host handles the back press itself.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            if (mWebView != null) {
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                mWebView.clearFormData();
                mWebView.clearCache(true);
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.stopLoading();
                mWebView.clearHistory();
                mWebView.setWebChromeClient(null);
                mWebView.setDownloadListener(null);
                mWebView.setWebViewClient(null);
                mWebView.removeAllViews();
                mWebView.destroy();

                // Dropping the reference lets the destroyed WebView be collected.
                mWebView = null;
            }
            return false;
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // With no ad argument, the error state is shown and nothing is loaded.
        if (getArguments() == null || getArguments().getParcelable(ADDetailResponse.class.getName()) == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        adDetail = getArguments().getParcelable(ADDetailResponse.class.getName());

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes a WebJsBridge to page scripts under the name App; scripts can only reach it
        // because JavaScript is enabled on the line above.
        mWebView.addJavascriptInterface(new WebJsBridge(activity, null), "App");
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 不显示webView滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Page callbacks can arrive after the fragment has left its activity, so they stop
                // early in that case.
                if (getActivity() == null) {
                    return;
                }
                // For ad type 2, the injected script caps every img at the page width and keeps
                // its aspect ratio; both branches then hide the loading layout.
                if (adDetail.getAdType() == 2) {
                    String js = "javascript:" +
                            "(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++) " +
                            " {" +
                            "var img = objs[i]; " +
                            "      img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                            " }" +
                            "})()";

                    mWebView.loadUrl(js);
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                super.onPageFinished(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null) {
                    return;
                }
                // Progress up to 95 shows and updates the bar. Anything above it, for example 96,
                // hides both the bar and the loading layout without waiting for onPageFinished.
                if (newProgress <= 95) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    if (emptyLayout != null) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }

                }
            }
        });

        if (adDetail.getAdType() == 2) {
            rightBtn.setVisibility(View.VISIBLE);
            // An empty imgText leaves the error state showing and loads nothing.
            if (TextUtils.isEmpty(adDetail.getImgText())) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                return;
            }
            String userid = UserManager.getInstance().getUserId();
            // 设置webView的ua标识
            WebSettings settings = mWebView.getSettings();
            String ua = settings.getUserAgentString();
            // The marker check stops the device, user and site suffix from being appended again
            // when the user agent already carries it.
            if (!ua.contains("pdmiryun")) {
                LogUtils.log(ua);
                settings.setUserAgentString(ua + " pdmiryun " + "appId/" + DeviceIdUtils.getDeviceId() + " " + "userId/" + userid
                        + " " + "currentSiteId/" + AppThemeInstance.getInstance().getSiteId());

            }

            // Inline CSS stretches images to full width, adds body margins and sets a font size in
            // pixels converted from 12 by DensityUtils.toPx.
            String hei = "<style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {margin-top:15px;margin-left:25px;margin-right:25px;font-size:"
                    + DensityUtils.toPx(12.0F) + "px;word-wrap:break-word;}" +
                    "</style>";
            StringBuffer sb = new StringBuffer();
            sb.append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>");
            sb.append("<meta charset='utf-8' content='1'>" + hei + "</head><body style='color: black'><p></p>");
            sb.append(adDetail.getImgText());
            sb.append("</body></html>");
            mWebView.getSettings().setSupportZoom(false);// 关闭webview中缩放
            // Loads the wrapped imgText as an HTML page with a null base URL.
            mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
        } else {
            // The share button appears only when the link passes StringUtils2.isUrl, but the popup
            // is built either way, so click in this branch always finds it created.
            shareBtn.setVisibility(StringUtils2.isUrl(adDetail.getLinkUrl()) ? View.VISIBLE : View.GONE);
            rightBtn.setVisibility(View.VISIBLE);
            //初始化分享窗口
            initShareDialog();
            if (TextUtils.isEmpty(adDetail.getLinkUrl())) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                return;
            }
            mWebView.loadUrl(adDetail.getLinkUrl());
        }
    }

}
