/*
 * Hosts a web view whose link clicks are sent to the dialer, to intents, to system viewers or to
 * new in-app pages. File inputs on the page are answered with a single picture or video picked
 * through PictureSelector. The fragment also builds a signed auto-login URL when asked.
 * onCreateView inflates the layout, registers for EventBus and creates the auto-login presenter,
 * so it must run before onLazyLoad and before any login event is handled. onLazyLoad then creates
 * or configures the web view and installs the clients, which report progress and page finish to
 * the subclass hooks. EventBus events for login, text size and user id push state into the page
 * through JavaScript or reloads, and onDestroy unregisters and tears the view down.
 */
package com.solmelio.gansu.core.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.ChangeTextSizeEvent;
import com.solmelio.gansu.dao.model.events.EntryUserIdEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RyLoginEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;
import com.solmelio.gansu.dao.presenter.user.AutoLoginUrlPresenter;
import com.solmelio.gansu.dao.utils.ParamSigner;
import com.solmelio.gansu.dao.wrapper.user.AutoLoginUrlWrapper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 支持拍照、相册选择文件的WebView
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    /**
     * Created in onLazyLoad unless already present, so every event handler null-checks it; events
     * can arrive before lazy loading has run.
     */
    protected X5WebView webView;
    /**
     * Built once and reused across lazy loads; its players are released in onPause and its context
     * in onDestroy.
     */
    protected WebJsBridge jsBridge;
    protected View rootView;
    /**
     * When true, handleUrlLoading returns false for http links, so they load in this view instead
     * of opening a new page.
     */
    protected boolean skipNavigation;
    /**
     * Set on a finger lift over the web view and never cleared here; until then http navigations
     * stay in this view as page-driven redirects.
     */
    protected boolean userTouched;
    /**
     * Gates AppJsInterface.resize: the web view is resized to the page height only while this is
     * true.
     */
    private boolean newPaperReset;
    /**
     * Taken from the "application" field of the ryLogin JSON; it decides between reloading the
     * current page and requesting an auto-login URL.
     */
    private String appCode;
    private AutoLoginUrlPresenter autoLoginPresenter;
    /**
     * ryLogin holds the raw JSON from RyLoginEvent, and a non-empty value makes onResume require a
     * user id; ryLogicUrl keeps the last auto-login URL built.
     */
    public String ryLogin, ryLogicUrl;
    /**
     * Read from the "ryredirect" field; it is added to the signed parameters and is the only value
     * URL-encoded by param.
     */
    private String ryRedirect;
    private static final int DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Returning 0 selects the default fragment_base_webview layout.
     */
    public abstract int getContentView();
    /**
     * Called with true for each intercepted http or https navigation, before it is routed.
     */
    protected void onNavigatingUrl(boolean userClicked) {

    }
    private Unbinder unbinder;
    private long loadStartTime = 0;
    /**
     * Makes the progress-driven onWebViewPageFinished fire once per load; it is set at progress 99
     * or more and cleared below 99 or when a navigation is intercepted.
     */
    private boolean pageFinishedSent = false;
    /**
     * Single-Uri chooser callback used by the openFileChooser overloads; it is nulled after one
     * value is delivered.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Uri-array chooser callback from onShowFileChooser; it takes priority over fileCallback and
     * is nulled after delivery.
     */
    private ValueCallback<Uri[]> fileCallbackArray;
    /**
     * Passed to PictureSelector as the preselection and replaced by each result; it is cleared
     * before each open so an earlier pick is not preselected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String defaultUrl;

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(getContentView() == 0 ? R.layout.fragment_base_webview : getContentView(), container, false);
        // The Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        // The guard avoids registering twice when the view is recreated while the fragment stays
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        loadStartTime = System.currentTimeMillis();

        // The presenter exists only after this runs, so performRyLogin depends on onCreateView
        // having been called.
        autoLoginPresenter = new AutoLoginUrlPresenter(getContext(), new AutoLoginUrlWrapper.View() {
            @Override
            public void handleError(boolean showPage, String call, int requestCode, String message) {

            }

            @Override
            public void setPresenter(AutoLoginUrlWrapper.Presenter presenter) {
                // Replaces the field with the presenter instance handed back to this view.
                autoLoginPresenter = (AutoLoginUrlPresenter) presenter;
            }

            @Override
            public void handleAutoLoginUrl(AutoLoginUrlResult result) {
                // Only a successful result with a non-empty body is used; anything else is dropped
                // silently, since handleError does nothing.
                if(result !=null){
                    if(result._success){
                        String response = result.getResponseStr();
                        if(!TextUtils.isEmpty(response)){
                            try {
                                JSONObject jsonObject =new JSONObject(response);
                                // The response carries "baseUrl" and a "data" object whose string
                                // fields become extra query parameters.
                                String baseUrl = jsonObject.optString("baseUrl");
                                JSONObject obj = jsonObject.optJSONObject("data");
                                // Starts from the common parameters that BaseParam supplies.
                                Map<String, String> param = new BaseParam().getMap();
                                Map<String, String> ryParams = new com.google.gson.Gson().fromJson(obj.toString(),
                                        new TypeToken<Map<String, String>>() {
                                        }.getType());
                                if(!TextUtils.isEmpty(ryRedirect)){
                                    param.put("ryredirect", ryRedirect);
                                }
                                // "1" marks night mode and "0" marks day mode.
                                param.put("setTheme", ThemeManager.getInstance().isNightMode() ? "1" : "0");
                                // Applied after the defaults, so a field in "data" overwrites a
                                // common parameter or setTheme that has the same key.
                                param.putAll(ryParams);
                                // The signer receives a copy of the map built so far, so "un"
                                // itself is not part of what it signs.
                                param.put("un", ParamSigner.sign(new HashMap<String, String>(param)));
                                // param drops empty values, adds "signature" and encodes only
                                // ryredirect.
                                String query = param(param);
                                // For example, a baseUrl "B" and the query "a=1&un=x" give
                                // "B?a=1&un=x".
                                ryLogicUrl = baseUrl + "?" + query;
                                // If lazy loading has not created the view yet, the URL is only
                                // kept in ryLogicUrl.
                                if (webView != null) {
                                    webView.loadUrl(ryLogicUrl);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    protected void onLazyLoad() {
        defaultUrl = ApiConstants.BASE_URL;
        // An existing view, for example one bound from the layout, is kept, but its settings are
        // applied again.
        if (webView == null) {
            webView = new X5WebView(getContext());
        } else {
            webView.initSettings(webView);
        }
        // Each finger lift marks the view as touched and hides the keyboard; returning false still
        // lets the web view handle the event for scrolling and clicks.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                userTouched = true;
                toggleSoftInput(false);
            }
            return false;
        });
        // Created once; later lazy loads reattach the same bridge.
        if (jsBridge == null) jsBridge = new WebJsBridge(this.getContext(), webView);
        webView.setJsObject(jsBridge);
        webView.addJavascriptInterface(jsBridge, "");
        // Exposed to the page as App; both onPageFinished and changeTextSize inject App.resize
        // calls that land here.
        webView.addJavascriptInterface(new AppJsInterface(), "App");
        // Runs before any page loads, so video playback picks up these parameters.
        configureVideoParams();

        this.webView.setWebViewClient(webViewClient);
        this.webView.setWebChromeClient(chromeClient);
        // Documents the page serves as downloads open in the document reader (cleared on destroy).
        this.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // A download that is not a reader document is ignored.
            if (isReaderDocument(url)) {
                ARouter.getInstance().build("/main/TbsReaderurl").withString("officeUrl", url).navigation();
            }
        });
    }

    /** pdf, Word, Excel, PowerPoint and text files, which TbsReaderView can show. */
    static boolean isReaderDocument(String url) {
        // Only URLs that FileUtils recognises as files can be documents.
        if (!FileUtils.isFileUrl(url)) {
            return false;
        }
        // The query and fragment are cut off before the extension is read; for example
        // "/f.pdf?t=1#p" splits to "/f.pdf".
        String ext = FileUtils.getExtension(url.split("[?#]", 2)[0]);
        // Every file extension except zip, rar and apk counts as a document.
        return !"zip".equals(ext) && !"rar".equals(ext) && !"apk".equals(ext);
    }


    @Override
    public void onDestroyView() {
        // No web view teardown happens here; that is done in onDestroy.
        super.onDestroyView();
    }





    /**
     * Passes video settings to the web view extension only when one exists; any failure is logged
     * so that loading still continues.
     */
    private void configureVideoParams() {
        try {
            if (webView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示开启的自定义视图
     */
    protected void showCustomView(View customView) {

    }

    /***
     * 隐藏开启的自定义视图
     */
    protected void removeCustomView(View customView) {

    }


    /**
     * 处理点击的跳转
     *
     * @param view
     * @param url  http, https, ftp, alipay, tel:...
     * @return 是否已处理该跳转
     */
    protected boolean handleUrlLoading(WebView view, String url) {

        // 处理: newtab:。。。假协议
        if (url.startsWith("newtab:")) url = url.substring("newtab:".length());

        // 处理              alipay:。。。，tel:联系电话， mailto:。。。包括其它的Intent跳转协议
        if (!url.startsWith("http")) {
            // Chosen by scheme, with a plain ACTION_VIEW of the raw URL as the fallback.
            Intent intent = null;
            if (url.startsWith("intent:")){
                try {
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector means the
                    // intent resolves only by action, data and category, never to a component
                    // named by the page.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                }catch (Exception e){
                    // do nothing!
                }
            }else if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Uri number = Uri.parse(url);
                intent = new Intent(Intent.ACTION_DIAL, number);
            }

            // Also reached when intent: parsing failed, so that URL is retried as a plain
            // ACTION_VIEW.
            if (intent == null) {
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached only if Uri parsing threw.
            if (intent == null) return false;

            try {
                // A missing handler is logged, but true is still returned so the web view does not
                // try to load the non-http scheme.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        // 资源文件交给系统打开
        if (FileUtils.isFileUrl(url)) {
            // File URLs are handed to the system viewer instead of being loaded in the page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        // 用户未触摸或禁止跳转时不打开新页面，注销页面在当前WebView中加载
        if (!userTouched || skipNavigation) {
            // Before any touch, or with skipNavigation set, the link stays in this view; the
            // account cancellation page is also loaded here explicitly.
            if (url.contains("/safeCenter/cancellationAccount.")){
                view.loadUrl(url);
            }
            return false;
        }
        else if (url.contains("https://m.portal.example/statics/annualReport/index.html#/?type=yearReport&siteId=")) {
            // Year-report links open a dedicated activity; the WebBean carries the constant prefix
            // rather than the clicked URL, and the HTML title is not read.
            ARouter.getInstance()
                    .build("/main/yearReportActivity")
                    .withParcelable("web_bean", new WebBean(4, "", "https://m.portal.example/statics/annualReport/index.html#/?type=yearReport&siteId="))
                    .withBoolean("getHtmlTitle",false)
                    .navigation();
        } else {
            // 其它链接在新页面中打开
            WebBean webBean = new WebBean();
            // Type 4 matches the year-report bean; the page opens through the "/main/url" route.
            webBean.setUrl(url);
            webBean.setType(4);
            Bundle bundle = new Bundle();
            bundle.putParcelable("web_bean", webBean);
            NavigationUtils.navigateWithBundle("/main/url", bundle);
        }
        // True tells the web view not to load the URL itself.
        return true;
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        // Holds at most one fullscreen custom view together with its callback, shared between the
        // show and hide handlers.
        private IX5WebChromeClient.CustomViewCallback customViewCallback;
        private View customView;

        // This overload, the two below it and onShowFileChooser cover the different chooser entry
        // points; each stores its callback and opens the same picker.
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String aCceptType, String capture) {
            fileCallback = valueCallback;
            openPictureSelector();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            fileCallback = valueCallback;
            openPictureSelector();
        }

        public void openFileChooserWithCallback(ValueCallback<Uri> filePathCallback) {
            fileCallback = filePathCallback;
            openPictureSelector();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Returning true promises that the callback will be answered, which onActivityResult
            // does.
            fileCallbackArray = filePathCallback;
            openPictureSelector();
            return true;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide request is ignored when nothing is being shown.
            if (customView == null) return;
            try {
                customView.setVisibility(View.GONE);
                // The web view is told the view is hidden before the subclass removes it.
                customViewCallback.onCustomViewHidden();
                removeCustomView(customView);
                customView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while one is showing is refused at once by reporting it hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customView.setVisibility(View.VISIBLE);
            customViewCallback = callback;
            showCustomView(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Skipped when the fragment is detached, because the subclass hooks may need the
            // activity.
            if (getActivity() == null) return;


            BaseWebViewFragment.this.onProgressChanged(newProgress);
            // For example, progress 100 fires the hook once, and later reports of 99 or more are
            // ignored until progress drops below 99 or a navigation is intercepted.
            if (newProgress >= 99) {
                if (!pageFinishedSent) {
                    pageFinishedSent = true;
                    // No URL is known here, so an empty one is passed; onPageFinished may still
                    // call the same hook with the real URL.
                    onWebViewPageFinished(view, "");
                }
            } else {
                pageFinishedSent = false;
            }
        }
    };

    public abstract void onProgressChanged(int newProgress);

    public abstract void onWebViewPageFinished(WebView webView, String url);


    /**
     * The result returns to onActivityResult under request code 188.
     */
    private void openPictureSelector() {
        selectedMedia.clear();
        // 单选一张图片或视频，结果在onActivityResult中回调
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(188);
    }

    /**
     * Only the picker's request code 188 is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // With no pending chooser callback the result is dropped.
                if (fileCallback == null && fileCallbackArray == null) {
                    return;
                }
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                // Only the first pick is used; an empty result gives null.
                Uri fileUri = selectedMedia.size() == 0 ? null : Uri.fromFile(new File(selectedMedia.get(0).getPath()));
                // The array form wins when both callbacks are set.
                if (fileCallbackArray != null) {
                    deliverFileChooserResult(requestCode, resultCode, selectedMedia);
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(fileUri);
                    // Cleared so the next chooser starts fresh, since each callback takes one
                    // value.
                    fileCallback = null;
                }
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void deliverFileChooserResult(int requestCode, int resultCode, List<LocalMedia> media) {
        if (fileCallbackArray == null) return;
        // Stays null when nothing was chosen, and that null is what the page receives.
        Uri[] uris = null;
        if (selectedMedia.size() > 0) {
            uris = new Uri[1];
            // Reads the selectedMedia field, which onActivityResult just filled with the same list
            // as media.
            uris[0] = (selectedMedia.size() == 0 ? null : Uri.fromFile(new File(selectedMedia.get(0).getPath())));
        }
        fileCallbackArray.onReceiveValue(uris);
        fileCallbackArray = null;
    }

    /**
     * default interface for javascript
     */
    public class AppJsInterface {
        /**
         * Called from page JavaScript off the main thread, so the layout change is posted to the
         * UI thread.
         */
        @JavascriptInterface
        public void resize(final float heightDp) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (newPaperReset) {
                        // For example, heightDp 500 at density 3 gives 1500 px, which is used; at
                        // density 0.75 it gives 375, which is below 500, so 500 is used.
                        float dpRatio = getResources().getDisplayMetrics().density;
                        // 缩放比例
                        final int webViewHeightScaled = (int) (heightDp * dpRatio);
                        ViewGroup.LayoutParams params = webView.getLayoutParams();
                        // The width is always set to the full screen width.
                        params.width = getResources().getDisplayMetrics().widthPixels;
                        params.height = (webViewHeightScaled > heightDp) ? webViewHeightScaled : (int) heightDp;
                        webView.setLayoutParams(params);
                    }

                }
            });
        }
    }



    /**
     * 处理Url请求
     */
    private WebViewClient webViewClient = new OfflineCacheWebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The null check is on the callback argument, while the resize script is injected into
            // the fragment's own web view.
            if (webView == null) return;
            // Injected before the subclass hook so App.resize can size the view from the rendered
            // body height.
            BaseWebViewFragment.this.webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            super.onPageFinished(webView, url);
            onWebViewPageFinished(BaseWebViewFragment.this.webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Reset so the progress-driven finish hook can fire again for the new page.
            pageFinishedSent = false;
            if (request == null) return false;
            Uri uri = request.getUrl();
            if (uri == null) return false;
            // Http and https navigations notify onNavigatingUrl before routing.
            if (uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().startsWith("http://")
                    || uri.toString().startsWith("https://")) {
                onNavigatingUrl(true);
            }
            // The final routing is shared with the string overload through handleUrlLoading.
            return handleUrlLoading(webView, uri.toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                onNavigatingUrl(true);
            }
            // The wap pay scheme goes straight to ACTION_VIEW, without the error handling used for
            // other intents.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
                return true;
            }
            // URLs that look like app launches are parsed as intent URIs with the same
            // browsable-only restriction; a failure is logged and still counts as handled.
            if (parseScheme(url)) {
                try {
                    Intent intent = null;
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL, including non-http schemes, is routed by handleUrlLoading.
            return handleUrlLoading(webView, url);
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load; nothing here proceeds past it.
            handler.cancel();
        }

    };


    @Override
    public boolean onBackPressed() {
        // Back steps through the page history first; false lets the host handle back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the view and its JavaScript timers; onResume resumes both.
            webView.onPause();
            webView.pauseTimers();
        }
        if (jsBridge != null){
            jsBridge.releasePlayers();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds first so no bound view is used during the teardown below.
        if (unbinder != null) {
            unbinder.unbind();
        }


        if (jsBridge != null) jsBridge.releaseContext();
        // Both EventBus handlers for LoginSuccessEvent stop receiving from here on.
        EventBus.getDefault().unregister(this);

        if (this.webView != null) {


            ViewParent parent = webView.getParent();
            // Clears all children of the parent, which detaches the web view before it is
            // destroyed.
            if (parent != null) ((ViewGroup) parent).removeAllViews();

            webView.clearWebCache();
            webView.stopLoading();

            // The clients are cleared after stopLoading, so no callback reaches this fragment
            // while the view is being destroyed.
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.setWebViewClient(null);

            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // The bridge is told only when the current page is the year report and the user has a
        // media id.
        if (webView != null && jsBridge != null
                && webView.getUrl() != null
                && webView.getUrl().contains("https://m.portal.example/statics/annualReport/index.html#/?type=yearReport&siteId=")
                && !TextUtils.isEmpty(UserManager.getInstance().getSnapMediaId())) {
            jsBridge.onLoginSuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        // A pending ryLogin means this page needs a user; if the user id is gone on return, the
        // host activity finishes.
        if (!TextUtils.isEmpty(ryLogin)) {
            // 检查userId是否存在
            if (!UserManager.getInstance().isUserIdPresent()) {
                getActivity().finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent event) {
        if (webView == null) return;
        // WORD_SIZE defaults to 2, and WIFI_SWITCH maps to 1 or 0; for example, size 3 with the
        // switch on gives "javascript:initJs(3,1)".
        int fontSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
        boolean isWifi = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
        int imgSet = isWifi ? 1 : 0;

        // Devices before API 18 inject the script through loadUrl; later ones use
        // evaluateJavascript.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String script = "javascript:initJs(" + fontSize + "," + imgSet + ")";
            webView.loadUrl(script);
        } else {
            String script = "javascript:initJs(" + fontSize + "," + imgSet + ")";
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtils.log("fontSize=" + webView.getContentHeight() + "js回调成功---" + s);
                    // Runs after initJs returns so the view is resized to the height at the new
                    // font size.
                    webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }
            });
        }

    }

    public void initFontSize() {
        // Applies the settings only once: the flag starts true and is cleared on the first call.
        // Unlike changeTextSize, no resize follows.
        if (!fontSizeApplied) {
            return;
        }
        fontSizeApplied = false;
        int fontSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
        boolean isWifi = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
        int imgSet = isWifi ? 1 : 0;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String script = "javascript:initJs(" + fontSize + "," + imgSet + ")";
            webView.loadUrl(script);
        } else {
            String script = "javascript:initJs(" + fontSize + "," + imgSet + ")";
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    private boolean fontSizeApplied = true;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLogin(RyLoginEvent event) {
        // The JSON is stored at once, but login runs only when a user id is present; otherwise it
        // waits for LoginSuccessEvent.
        if (event != null && !TextUtils.isEmpty(event.getRyLogin())) {
            ryLogin = event.getRyLogin();
            if (UserManager.getInstance().isUserIdPresent()) {
                performRyLogin();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLogin(LoginSuccessEvent event){
        // Runs alongside onLoginSuccessEvent for the same event; performRyLogin does nothing while
        // ryLogin is empty.
        performRyLogin();
    }



    /**
     * Parses ryLogin: the application "mall_jiyun" reloads the current URL, and any other
     * non-empty application asks the presenter for an auto-login URL, which arrives in
     * handleAutoLoginUrl.
     */
    private void performRyLogin() {
        if (!TextUtils.isEmpty(ryLogin)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(ryLogin);
                String key = jsonObject.optString("key");
                ryRedirect = jsonObject.optString("ryredirect");
                appCode = jsonObject.optString("application");
                if(!TextUtils.isEmpty(appCode)){
                    if(TextUtils.equals("mall_jiyun",appCode)){
                        if(webView!=null && !TextUtils.isEmpty(webView.getUrl())){
                            webView.loadUrl(webView.getUrl());
                        }
                    }else {
                        AutologinUrlParams autologinUrlParams = new AutologinUrlParams();
                        autologinUrlParams.setApplication(appCode);
                        autoLoginPresenter.requestAutoLoginUrl(autologinUrlParams);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the query string. Empty values are skipped, and an apiSign value is signed but left
     * out of the URL. All kept values are sorted and concatenated for SignUtils.sign, and a
     * non-empty result is added as "signature". For example, {a:"2", b:"1", c:""} signs "12" and
     * yields a, b and signature; their order follows HashMap iteration.
     */
    public String param(Map<String, String> params) {
        Map<String, String> paramsForUrl = new HashMap<>();

        List<String> paramsForSign = new ArrayList<>();
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                if (TextUtils.isEmpty(value)) continue;

                if (!key.equals("apiSign")) {
                    paramsForUrl.put(key, value);
                }

                paramsForSign.add(value);
            }
        }

        if (!paramsForSign.isEmpty()) {
            // Sorting the values makes the signature independent of map iteration order.
            Collections.sort(paramsForSign);
        }

        StringBuffer sb = new StringBuffer();
        for (String str : paramsForSign) {
            sb.append(str);
        }
        String signature = SignUtils.sign(sb.toString());

        if (!TextUtils.isEmpty(signature)) {
            paramsForUrl.put("signature", signature);
        }

        /********* 组装请求url ********/

        StringBuilder queryStringBuilder = new StringBuilder();
        // The counter only marks the first pair, so every later pair gets a leading "&".
        int iterIndex = 0;
        Set<Map.Entry<String, String>> entries = paramsForUrl.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Only ryredirect is URL-encoded; every other value is appended as it is.
            if (TextUtils.equals("ryredirect", key) && !TextUtils.isEmpty(value)) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (iterIndex == 0) {
                iterIndex++;
                queryStringBuilder.append(key).append("=").append(value);
            } else {
                queryStringBuilder.append("&").append(key).append("=").append(value);
            }
        }
        return queryStringBuilder.toString();
    }

    public boolean parseScheme(String url) {
        if(url.contains("platformapi/startapp")){
            return true;

        }else if(url.contains("platformapi/startApp")){
            return true;
        } else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (url.contains("platformapi") && url.contains("startapp"))){
            return true;
        } else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (url.contains("platformapi") && url.contains("startApp"))){
            return true;
        }
        return false;
    }

    /**
     * Calls the page's reloadData with the event parameter and the user id inside single quotes,
     * and ignores the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(EntryUserIdEvent event) {
        if (webView == null) return;
        String script = "javascript:reloadData('"+event.getParam()+"','"+event.getUserId()+"')";
        webView.evaluateJavascript(script, null);
    }

    public boolean isNewPaperReset() {
        return newPaperReset;
    }

    /**
     * This value is read by AppJsInterface.resize the next time the page reports its height.
     */
    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }
}
