/*
 * Hosts a web page inside a fragment, configuring the top bar per page type and bridging login,
 * share and navigation between native code and the page. onLazyLoad reads the "web_bean" and
 * "getHtmlTitle" arguments that newInstance puts in, sets up the WebView, then calls initToolbar,
 * loadContent and initSharePopup in that order. The numeric type in webBean drives nearly every
 * branch: which buttons show, what back and close do, and whether share asks the page for its
 * parameters or opens the local popup. EventBus handlers feed in account cancellation, login
 * results and URLs to load later. The pause and resume hooks pause and resume the WebView.
 */
package com.solmelio.gansu.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.NetworkUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.ShopActionPopup;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.CancellationEvent;
import com.solmelio.gansu.dao.model.events.LoadUrlEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.ll_top_title)
    LinearLayout appBarLayout;
    @BindView(R2.id.share_btn)
    ImageButton share_btn;
    @BindView(R2.id.right_layout)
    LinearLayout right_layout;
    private Unbinder unbinder;
    private WebBean webBean;
    private String pendingUrl;
    private boolean viewInitialized;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private EmptyLayout emptyLayout;
    /**
     * Built in initSharePopup at the end of onLazyLoad; click only shows it for page types other
     * than 6 and 8.
     */
    ShopActionPopup sharePopup;
    /**
     * Set from the "getHtmlTitle" argument; when true, loadContent installs a chrome client that
     * copies the page title into the top bar.
     */
    private boolean fetchHtmlTitle;


    private void initSharePopup() {
        // The popup works with webBean's current URL at click time, so for type 6 it follows the
        // address recorded in onWebViewPageFinished.
        sharePopup = new ShopActionPopup(getActivity(), new ShopActionPopup.PopupActionListener() {
            @Override  //用浏览器打开
            public void onOpen() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                PackageManager packageManager = activity.getPackageManager();
                Uri data = Uri.parse(webBean.getUrl());
                intent.setDataAndType(data, "text/html");
                // Looks for an installed activity whose class name contains "BrowserActivity" and
                // targets it directly. If several match, the last one in the list wins. If none
                // match, the plain ACTION_VIEW intent is sent and the system picks a handler.
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                for (ResolveInfo info : list) {
                    if (info.activityInfo.name.contains("BrowserActivity")) {
                        intent = packageManager.getLaunchIntentForPackage(info.activityInfo.packageName);
                        ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(component);
                        intent.setData(data);
                    }
                }
                startActivity(intent);
                sharePopup.dismiss();
            }

            @Override  //复制
            public void onCopy() {
                clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", webBean.getUrl());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制链接成功");
                sharePopup.dismiss();
            }

        });
    }

    @Override
    protected void onNavigatingUrl(boolean loading) {
        // For types 4, 5 and 9 the back button appears only while the flag is true and is hidden
        // otherwise, so back is offered only during in-page navigation.
        if (webBean.getType() == 4
                || webBean.getType() == 5
                || webBean.getType() == 9) {
            leftBtn.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void initToolbar() {
        // Default state before the switch: back hidden. Types 7 and any unlisted value keep this
        // default and add nothing.
        leftBtn.setVisibility(View.INVISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        switch (webBean.getType()) {
            case 1:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                break;
            case 2:
                leftBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Type 3 hides the whole top bar, so none of the buttons set below are visible.
                appBarLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
            case 10:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 6:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 8:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.ic_left_back_black);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                rightBtn.setVisibility(View.VISIBLE);
                break;
            case 9:
                leftBtn.setVisibility(View.INVISIBLE);
                leftBtn.setImageResource(R.drawable.ic_left_back_black);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 11:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs after the switch so that a preset title can still hide share_btn for any type.
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            titleTv.setText(webBean.getTitle());
            titleTv.setVisibility(View.VISIBLE);
            // 安全中心页面不用分享
            if (TextUtils.equals(webBean.getTitle(), "安全中心")) {
                share_btn.setVisibility(View.GONE);
            }
        }
    }

    private void loadContent() {
        // The chrome client is installed only when the argument asked for it. Type 9 pages keep
        // their preset title even then, and empty page titles are ignored.
        if (fetchHtmlTitle)
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    if (getActivity() != null) {
                        if (webBean.getType() != 9 && !TextUtils.isEmpty(s)) {
                            titleTv.setText(s);
                        }
                    }
                }
            });
        // An empty URL closes the hosting activity straight away instead of loading a blank page.
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils.showShortRes(R.string.url_empty);
            getActivity().finish();
        } else {
            // When offline, the WebView is hidden and the empty layout shows its network error.
            // Tapping it calls loadContent again, because of the listener set in onLazyLoad.
            if (NetworkUtils2.getNetworkType(activity) == NetworkUtils2.NetworkType.NONE) {
                webView.setVisibility(View.GONE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                progressBar.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                webView.loadUrlWithTheme(webBean.getUrl(), true);
            }
        }
    }

    /**
     * ARouter resolves the fragment route and returns a new instance with the bean stored under
     * "web_bean", the key onLazyLoad reads back. This overload leaves "getHtmlTitle" unset, so
     * title fetching is off.
     */
    public static UrlFragment newInstance(WebBean webBean_var) {
        return (UrlFragment) ARouter.getInstance()
                .build("/main/UrlFragment")
                .withParcelable("web_bean", webBean_var)
                .navigation();
    }

    public static UrlFragment newInstance(WebBean webBean_var, boolean getHtmlTitle) {
        return (UrlFragment) ARouter.getInstance()
                .build("/main/UrlFragment")
                .withParcelable("web_bean", webBean_var)
                .withBoolean("getHtmlTitle", getHtmlTitle)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent event) {
        // Clears the stored user, then waits 1000 ms before broadcasting the login event and
        // moving to the main screen with the "cancellation" flag. FinishOnArrivalCallback closes
        // this activity once the main screen is reached.
        if (event != null) {
            UserManager.getInstance().saveUserInfo(null);
            webView.postDelayed(() -> {
                EventBus.getDefault().post(new LoginSuccessEvent(3));
                ARouter.getInstance().build("/main/main")
                        .withBoolean("cancellation", true)
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(activity, new FinishOnArrivalCallback(activity));
            }, 1000);
        }
    }

    @OnClick({R2.id.right_btn, R2.id.left_btn, R2.id.share_btn})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            // Only type 1 uses the right button for sharing, with the page title as both title and
            // summary. Every other type treats it as close.
            if (webBean.getType() == 1) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(webBean.getUrl());
                shareInfo.setShareTitle(webBean.getTitle());
                shareInfo.setShareSummary(webBean.getTitle());
                ShareDialogHelper.getInstance().showDefaultShare(activity, shareInfo);
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.left_btn) {
            if (webBean.getType() == 2) {   //处理点击返回先进入首页
                // Type 2 goes to the main screen instead of simply finishing; the arrival callback
                // then closes this activity.
                ARouter.getInstance()
                        .build("/main/main").withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(getContext(), new FinishOnArrivalCallback(getContext()));
            } else if (
                    webBean.getType() == 9
                            || (webBean.getType() == 8)
                            || (webBean.getType() == 4)) {    //点击返回，优先返回上一页面
                // Goes back in the WebView history first and only closes the activity when there
                // is no history left. After going back, type 8 always keeps the back button
                // visible, while types 9 and 4 hide it once the history is used up.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    leftBtn.setVisibility(webView.canGoBack() || (webBean.getType() == 8) ? View.VISIBLE : View.INVISIBLE);
                } else getActivity().finish();
            } else if (webBean.getType() == 6) {
                getActivity().finish();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.share_btn) {
            // Types 6 and 8 ask the page for its share data through its getShareParams() function.
            // Other types show the local popup with open-in-browser and copy actions.
            if (webBean.getType() == 6 || webBean.getType() == 8) {
                if (this.getActivity() == null) {
                    return;
                }
                webView.evaluateJavascript("javascript:getShareParams()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(final String value) {
                        // The callback result is handled on the UI thread before the dialog is
                        // shown. An empty result shows nothing, and invalid JSON is logged and
                        // ignored.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (!TextUtils.isEmpty(value)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(value);
                                        String shareUrl = jsonObject.optString("shareLink");
                                        String shareTitle = jsonObject.optString("shareTitle");
                                        String shareSummary = jsonObject.optString("description");
                                        String shareImageUrl = jsonObject.optString("shareImage");
                                        ShareInfo shareInfo = new ShareInfo();
                                        shareInfo.setShareUrl(shareUrl);
                                        shareInfo.setShareTitle(shareTitle);
                                        shareInfo.setShareSummary(shareSummary);
                                        ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    }
                });
            } else {
                if (!sharePopup.isShowing()) {
                    sharePopup.showPopupWindow();
                }
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogin(LoginSuccessWithPhoneEvent event) {
        // Reacts only when the event targets this WebView's hashCode, or when the code is 0, which
        // matches every instance. The page is told the user is a guest when the event has no phone
        // and nobody is logged in.
        if (event != null
                && (event.getWebViewHashCode() == webView.hashCode() || event.getWebViewHashCode() == 0L)) {
            onRefreshLogin(!event.isHasPhone() && !UserManager.getInstance().isLoggedIn());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent event) {
        // The URL is only stored here; onResume loads it the next time the fragment resumes.
        if (event != null) pendingUrl = event.getUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // Reset so that a recreated view runs onLazyLoad again in onViewCreated.
        viewInitialized = false;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (webView != null) {
            // 暂停WebView
            webView.onPause();
            // 停止所有定时器
            webView.pauseTimers();
            // 通知WebView窗口已不可见
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
        if (jsBridge != null) {
            jsBridge.releasePlayers();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (webView != null) {
            // 恢复WebView
            webView.onResume();
            webView.resumeTimers();
            // WebView恢复后处于Visible
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // While offline the bar is left as loadContent set it. Online, for example, 40 shows the
        // bar at 40, and 100 or more hides it.
        if (NetworkUtils2.getNetworkType(activity) != NetworkUtils2.NetworkType.NONE) {
            progressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onRefresh(WebBean webBean2) {
        // A null argument reloads the current bean, whose URL may have been updated by
        // onWebViewPageFinished.
        if (webBean2 != null) webBean = webBean2;
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils.showShortRes(R.string.url_empty);
            getActivity().finish();
            return;
        }
        initToolbar();
        webView.loadUrlWithTheme(webBean.getUrl(), true);
    }

    public void onRefreshLogin(boolean isGuest) {
        // In MessageFormat, '' produces one literal quote, so the script becomes
        // loginSuccess(id,name,'Android',phone,'',encryptedPhone). Each value is JSON-quoted by
        // jsString; a guest sends "0" as the id.
        webView.evaluateJavascript(
                MessageFormat.format("javascript:loginSuccess({0},{1},''Android'',{2},'''',{3})",
                        jsString(isGuest ? "0" : UserManager.getInstance().getUserId()), jsString(UserManager.getInstance().getUserInfo().getUsername()), jsString(UserManager.getInstance().getUserInfo().getPhone()), jsString(UserManager.getInstance().getEncryptedPhone())),
                result -> Log.e(TAG, "onRefreshLogin: ------>" + result));
    }

    private static String jsString(Object value) {
        // String.valueOf turns a null into the text "null", and quote escapes it as a JavaScript
        // string literal, e.g. "null".
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both login checks have to pass before the stored URL loads. If either fails, the one-key
        // login starts and pendingUrl is kept, so the next resume tries again.
        if (!TextUtils.isEmpty(pendingUrl) && webView != null) {
            if (!UserManager.getInstance().isUserIdPresent()) {
                NavigationUtils.startOneKeyLogin();
                return;
            }
            if (!UserManager.getInstance().isLoggedIn()) {
                NavigationUtils.startOneKeyLogin();
                return;
            }
            webView.loadUrl(pendingUrl);
            pendingUrl = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only the first time per view, or again after onDestroyView has cleared the flag.
        if (!viewInitialized) onLazyLoad();
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
        if (NetworkUtils2.getNetworkType(activity) != NetworkUtils2.NetworkType.NONE) {
            emptyLayout.setVisibility(View.GONE);
        }
        // For type 6, once in-page navigation has history, the bean's URL follows the current
        // page, so reload, copy and open-in-browser use it.
        if (webBean.getType() == 6) {
            // 记录当前页面地址
            if (webView.canGoBack() && !TextUtils.isEmpty(url)) webBean.setUrl(url);
        }
    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            // Must run first, because every later step reads webBean and fetchHtmlTitle.
            webBean = getArguments().getParcelable("web_bean");
            fetchHtmlTitle = getArguments().getBoolean("getHtmlTitle");
        }
        skipNavigation = true;
        webView = rootView.findViewById(R.id.webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (!TextUtils.isEmpty(webBean.getUrl())) {
            // For URLs that NavigationUtils.isGansuJslUrl accepts, and only while logged in, the
            // username, encrypted phone and phone are appended to the user agent. This happens
            // before any URL is loaded.
            if (NavigationUtils.isGansuJslUrl(webBean.getUrl()) && UserManager.getInstance().isLoggedIn()) {
                webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()
                        + " username/" + UserManager.getInstance().getUserInfo().getUsername()
                        + " token/" + UserManager.getInstance().getEncryptedPhone()
                        + " phone/" + UserManager.getInstance().getUserInfo().getPhone());
            }
        }
        // Found before loadContent, which writes to it.
        emptyLayout = rootView.findViewById(R.id.empty_view);
        emptyLayout.setOnLayoutClickListener((view -> {
            if (webView != null && !TextUtils.isEmpty(webBean.getUrl())) {
                loadContent();
            }
        }));
        // The toolbar and content steps run after the base setup, and the share popup comes last;
        // click relies on it for types other than 6 and 8.
        super.onLazyLoad();
        initToolbar();
        loadContent();
        viewInitialized = true;
        initSharePopup();
    }
}
