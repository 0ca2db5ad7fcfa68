/*
 * Hosts a web page described by a WebBean inside a WebView and keeps it in step with the user's
 * login state. onLazyLoad runs from onViewCreated until initialized is set, and again after
 * onDestroyView resets it; it reads the bean, prepares the user agent and retry view, and calls
 * loadWebUrl. EventBus handlers react to login, phone login, account cancellation and URL
 * requests. A requested URL is stored in loadedUrl and opened in onResume once the user is logged
 * in, and the pause and resume hooks stop and restart the WebView with the fragment.
 */
package com.solmelio.gansu.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.NetworkUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.CancellationEvent;
import com.solmelio.gansu.dao.model.events.LoadUrlEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;
import com.tencent.smtt.sdk.WebView;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/yearReportFragment")
public class YearReportFragment extends BaseWebViewFragment {

    private boolean titleFlag;
    private EmptyLayout emptyLayout;

    /**
     * Both factories put the bean under "web_bean", the key onLazyLoad reads; the second one also
     * stores a getHtmlTitle flag.
     */
    public static YearReportFragment newInstance(WebBean bean) {
        return (YearReportFragment) ARouter.getInstance().build("/main/yearReportFragment")
                .withParcelable("web_bean", bean)
                .navigation();
    }

    public static YearReportFragment newInstance(WebBean bean, boolean getHtmlTitle) {
        return (YearReportFragment) ARouter.getInstance().build("/main/yearReportFragment")
                .withParcelable("web_bean", bean)
                .withBoolean("getHtmlTitle", getHtmlTitle)
                .navigation();
    }

    private Unbinder unbinder;

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            webBean = getArguments().getParcelable("web_bean");
        }
        skipNavigation = true;
        webView = rootView.findViewById(R.id.webView);
        // For URLs accepted by isGansuJslUrl and only while logged in, the username, the encrypted
        // phone labelled token and the phone are appended to the existing user agent string.
        if (!TextUtils.isEmpty(webBean.getUrl()) &&
                NavigationUtils.isGansuJslUrl(webBean.getUrl()) &&
                UserManager.getInstance().isLoggedIn()) {
            // 请求H5网页时添加用户信息
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()
                    + " username/" + UserManager.getInstance().getUserInfo().getUsername() +
                    " token/" + UserManager.getInstance().getEncryptedPhone() +
                    " phone/" + UserManager.getInstance().getUserInfo().getPhone());
        }

        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.empty_view);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView != null && !TextUtils.isEmpty(webBean.getUrl())) {
                    loadWebUrl();
                }
            }
        });
        // The base setup runs before the first load, and initialized is set last so onViewCreated
        // skips this method until onDestroyView clears the flag.
        super.onLazyLoad();
        loadWebUrl();
        initialized = true;
    }

    private void loadWebUrl() {
        // An empty URL shows a toast and finishes the activity; without any network the WebView is
        // hidden behind the network-error state; otherwise the page is loaded with the theme flag.
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils.showShortRes(R.string.url_empty);
            getActivity().finish();
        } else {
            if (NetworkUtils2.getNetworkType(activity) == NetworkUtils2.NetworkType.NONE) {
                webView.setVisibility(View.GONE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                webView.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                webView.loadUrlWithTheme(webBean.getUrl(), true);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_year_report;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void ryLogin(LoginSuccessEvent response) {
        // The stored token is JSON whose ryredirect and application fields are URL-encoded into
        // the auto-login URL, together with the user id, site id and API sign; a parse error is
        // only printed and nothing is loaded.
        if (jsBridge != null && !TextUtils.isEmpty(jsBridge.getRyToken())) {
            try {
                JSONObject argsObj = new JSONObject(jsBridge.getRyToken());
                String key = argsObj.optString("key");
                String reUri = argsObj.optString("ryredirect");
                String appId = argsObj.optString("application");
                String loginURl = ApiConstants.AUTO_LOGIN_FULL_URL + "?" +
                        "ryredirect=" + Uri.encode(reUri) + "&" +
                        "userId=" + UserManager.getInstance().getUserId() + "&" +
                        "siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId() + "&" +
                        "sign=" + AppThemeInstance.getInstance().getAppTheme().getApiSign() + "&" +
                        "application=" + Uri.encode(appId);
                webView.loadUrl(loginURl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 手机注册或者验证码登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogin(LoginSuccessWithPhoneEvent response) {
        if (response != null) {
            // The page is told about the login when the event reports a phone or the user is
            // already logged in.
            if (response.isHasPhone() || UserManager.getInstance().isLoggedIn()) {
                onRefreshLogin();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent response) {
        // User info is cleared at once; a second later a LoginSuccessEvent(3) is posted and the
        // main screen is opened with the cancellation flag, finishing this activity on arrival.
        if (response != null) {
            //账号注销成功后，退出登录事件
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

    // 注册登录之后调用H5刷新方法
    public void onRefreshLogin() {
        // In MessageFormat a doubled quote prints one literal quote, so each argument ends up in
        // single quotes; user id 42 and username a'b give loginSuccess('42','a\'b','Android',...),
        // with the username passed through escapeJs.
        webView.evaluateJavascript(MessageFormat.format("javascript:loginSuccess(''{0}'',''{1}'',''Android'',''{2}'','''',''{3}'')", UserManager.getInstance().getUserId(), escapeJs(UserManager.getInstance().getUserInfo().getUsername()), UserManager.getInstance().getUserInfo().getPhone(), UserManager.getInstance().getEncryptedPhone()), value -> {
            Log.e(TAG, "onRefreshLogin: ------>" + value);
        });
    }

    /**
     * Backslashes are doubled first, so the backslashes added for quotes and line breaks are not
     * doubled again; null passes through as null.
     */
    private static String escapeJs(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A URL stored by loadNewUrl is opened on resume. If the user id is missing or the user is
        // not logged in, one-key login starts and loadedUrl is kept for the next resume; after
        // loading, it is cleared so it opens only once.
        if (!TextUtils.isEmpty(loadedUrl) && webView != null) {
            if (!UserManager.getInstance().isUserIdPresent()) {
                NavigationUtils.startOneKeyLogin();
                return;
            }
            if (!UserManager.getInstance().isLoggedIn()) {
                NavigationUtils.startOneKeyLogin();
                return;
            }
            webView.loadUrl(loadedUrl);
            loadedUrl = null;
        }
    }

    private WebBean webBean;
    private boolean initialized;
    private String loadedUrl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent response) {
        if (response != null) {
            //加载网址前，即遇到未登录或用户id为空，跳转登录页，完成后调用
            loadedUrl = response.getUrl();
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // The empty layout is hidden once a page finishes while a network is available.
        if (NetworkUtils2.getNetworkType(activity) != NetworkUtils2.NetworkType.NONE) {
            emptyLayout.setVisibility(View.GONE);

        }
        // For type 6 pages with back history, the finished URL is written back into the bean, so a
        // retry or onRefresh reloads the page last shown rather than the starting one.
        if (webBean.getType() == 6 && webView.canGoBack()) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            webBean.setUrl(url);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (NetworkUtils2.getNetworkType(activity) == NetworkUtils2.NetworkType.NONE) {
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the flag lets onViewCreated run onLazyLoad again when the view is recreated.
        initialized = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            onLazyLoad();
        }
    }

    /**
     * 刷新h5
     */
    public void onRefresh(WebBean response) {
        // A null argument keeps the current bean; an empty URL shows a toast and finishes the
        // activity, as loadWebUrl does, but no network check is made here.
        if (response != null) webBean = response;
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils.showShortRes(R.string.url_empty);
            getActivity().finish();
            return;
        }
        webView.loadUrlWithTheme(webBean.getUrl(), true);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // The WebView is paused, its timers are stopped and it is told it is invisible, and the
        // bridge releases its players; onFragmentResume reverses the first three steps.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
        if (null != jsBridge) {
            jsBridge.releasePlayers();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }
}
