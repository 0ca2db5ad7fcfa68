/*
 * Hosts a UrlFragment in R.id.contentFrame and decides which WebBean it shows. initData first
 * injects the Intent extras. An "action" of "integralshop" builds a shop URL directly from the
 * user and site ids, any other action asks the presenter for an auto-login URL, and no action
 * reuses or creates the fragment for the passed bean. The presenter answers in handleAutoLoginUrl,
 * which merges the response data into a signed parameter map, turns it into a query string through
 * param and swaps in a new fragment. EventBus login events feed loadAutoLogin, which can change
 * application and ryRedirect before it requests again.
 */
package com.solmelio.gansu.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RyLoginEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;
import com.solmelio.gansu.dao.presenter.user.AutoLoginUrlPresenter;
import com.solmelio.gansu.dao.utils.ParamSigner;
import com.solmelio.gansu.dao.wrapper.user.AutoLoginUrlWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.fragment.UrlFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/url")
public class UrlActivity extends BaseActivity<AutoLoginUrlPresenter> implements
        AutoLoginUrlWrapper.View {
    /**
     * The fragment currently shown in contentFrame. Each path that shows a new page drops the old
     * reference before creating another, while onNewIntent refreshes this one in place.
     */
    private UrlFragment fragment;

    @Autowired
    WebBean webBean;

    @Autowired(name = "web_url")
    String webUrl;

    @Autowired
    String title;

    @Autowired
    boolean htmlTitle;

    @Autowired(name = "page_info")
    PageInfoBean pageInfo;

    /**
     * Set from the "ryredirect" member of the login event JSON. optString makes it "" when that
     * member is missing, and handleAutoLoginUrl adds it as a parameter only when it is non-empty.
     */
    private String ryRedirect;
    /**
     * Raw JSON from the last RyLoginEvent that carried non-empty data. It is kept so that
     * loadAutoLogin can still run later, when a LoginSuccessEvent arrives.
     */
    private String ryLoginData;
    /**
     * Starts as the "action" extra and may be overwritten by loadAutoLogin. handleAutoLoginUrl
     * reads it to choose page type 6 for "integralshop" and 9 for anything else.
     */
    private String application;

    /**
     * Puts the bean under "web_bean", not the key the injector reads, so it reaches the activity
     * through the fallback in initData.
     */
    public static void startAction(Activity activity, WebBean webBean) {
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", webBean).navigation();
    }

    @Override
    public void setPresenter(AutoLoginUrlWrapper.Presenter presenter) {
        // Any presenter passed here must be an AutoLoginUrlPresenter, or the cast throws
        // ClassCastException.
        this.presenter = (AutoLoginUrlPresenter) presenter;
    }

    @Override
    protected void initData() {
        // Must run first, because every branch below relies on webBean and htmlTitle already
        // holding the extras.
        ARouter.getInstance().inject(this);

        if (webBean == null) {
            webBean = getIntent().getParcelableExtra("web_bean");
        }
        application = getIntent().getStringExtra("action");
        if (!TextUtils.isEmpty(application)) {

            // Example: user id 5, phone 123 and site id 7 give a page URL ending in
            // getAutoLoginUrl?userId=5&phone=123&siteId=7. The values are appended without URL
            // encoding.
            if (application.equals("integralshop")) {
                String url = ApiConstants.API_BASE_URL + "shopapi/api/ryPlatform/getAutoLoginUrl";
                // getUserInfo() is dereferenced directly, so this branch needs a user object to be
                // present.
                String userId = "userId=" + UserManager.getInstance().getUserInfo().getId();
                String phone = "phone=" + UserManager.getInstance().getUserInfo().getPhone();
                String siteId = "siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
                webBean = new WebBean(6, "", url + "?" + userId + "&" + phone + "&" + siteId);
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment);
                    fragment = null;
                }
                fragment = UrlFragment.newInstance(webBean, htmlTitle);
                if (!fragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment).commit();
                }
            } else {

                // The URL arrives later through handleAutoLoginUrl, and this branch adds no
                // fragment until then.
                AutologinUrlParams params = new AutologinUrlParams();
                params.setApplication(application);
                presenter.requestAutoLoginUrl(params);
            }
        } else {

            // After recreation the system restores the fragment into contentFrame, so it is looked
            // up first rather than adding a duplicate.
            fragment = (UrlFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (fragment == null) {
                fragment = UrlFragment.newInstance(webBean, htmlTitle);
            }
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment).commit();
            }
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a type-2 page returns to the main route instead of just closing. CLEAR_TOP with
        // SINGLE_TOP reuses a main activity already in the task and clears the activities above
        // it. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webBean != null && webBean.getType() == 2) {
                ARouter.getInstance().build("/main/main")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. Only the fragment is
        // refreshed; the webBean field used by onKeyDown and finish keeps its old value.
        setIntent(intent);
        WebBean bean = intent.getParcelableExtra("web_bean");
        if (bean != null && fragment != null) {
            fragment.onRefresh(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page report is sent only when a "page_info" extra was supplied; enterTime comes from
        // the base class.
        if (pageInfo != null) {
            StatisticsUtils.reportPage(pageInfo, 1.0, enterTime);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish. A page whose URL equals the safe-center
        // URL keeps the default transition, any other non-null bean closes with activity_close and
        // no enter animation, and a null webBean keeps the default.
        if (webBean != null
                && TextUtils.equals(AppThemeInstance.getInstance().getSafeCenterUrl(), webBean.getUrl())) {
        } else if (webBean != null) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }


    @Override
    public void handleError(boolean isShowDialog, String msg, int code, String url) {

    }

    @Override
    public void handleAutoLoginUrl(AutoLoginUrlResult result) {
        // A null, failed or empty response changes nothing, and a JSONException is only printed,
        // so the current page stays as it is.
        if (result != null && result._success) {
            String jsonString = result.getResponseStr();
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject object = new JSONObject(jsonString);
                    String baseUrl = object.optString("baseUrl");
                    JSONObject dataObject = object.optJSONObject("data");
                    // The order of the puts sets precedence: base parameters first, then
                    // ryredirect and setTheme, then the server's data entries, which overwrite any
                    // equal keys.
                    Map<String, String> tempParams = new BaseParam().getMap();
                    Gson gson = new Gson();

                    // A null "data" object becomes an empty map, so only the base, ryredirect and
                    // setTheme entries are signed.
                    Map<String, String> dataMap = gson.fromJson(dataObject == null ? "{}" : dataObject.toString(), new com.google.gson.reflect.TypeToken<Map<String, String>>() {
                    }.getType());
                    if (!TextUtils.isEmpty(ryRedirect)) {
                        tempParams.put("ryredirect", ryRedirect);
                    }
                    tempParams.put("setTheme", ThemeManager.getInstance().isThemeEnabled() ? "1" : "0");
                    tempParams.putAll(dataMap);
                    // "un" is computed over a copy of every entry so far. param then signs the
                    // "un" value again, together with the other values, into "signature".
                    tempParams.put("un", ParamSigner.sign(new HashMap<>(tempParams)));

                    String param = param(tempParams);
                    int type = 9;
                    if (TextUtils.equals(application, "integralshop")) {
                        type = 6;
                    }
                    // The page URL is baseUrl followed by the query string that param produced.
                    webBean = new WebBean(type, "", baseUrl + "?" + param);

                    if (fragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(fragment);
                        fragment = null;
                    }
                    // Passes true here instead of the htmlTitle extra that initData uses.
                    fragment = UrlFragment.newInstance(webBean, true);
                    if (!fragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment).commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }
    }

    // Builds the query string: non-empty values are sorted and signed, "apiSign" is left out
    public String param(Map<String, String> tempParams) {


        // Only non-empty values reach params and values, so a key with an empty or null value
        // disappears from the query string entirely.
        Map<String, String> params = new HashMap<>();
        List<String> values = new ArrayList<>();
        if (tempParams != null && !tempParams.isEmpty()) {
            for (Map.Entry<String, String> entry : tempParams.entrySet()) {
                String temp = entry.getKey();
                String tempValue = entry.getValue();
                if (!TextUtils.isEmpty(tempValue)) {
                    // An "apiSign" entry is still added to values, so its value counts toward the
                    // signature even though the key is not sent.
                    if (!temp.equals("apiSign")) {
                        params.put(temp, tempValue);
                    }
                    values.add(tempValue);
                }
            }
        }
        if (!values.isEmpty()) {
            // Values are sorted by value, not by key, and joined with no separator. Example:
            // {b="2", a="1", c=""} gives values ["1","2"], which is signed as "12", and params
            // {a=1, b=2, signature=...}.
            Collections.sort(values);
        }
        StringBuffer sb = new StringBuffer();
        for (String value : values) {
            sb.append(value);
        }
        String sign = SignUtils.sign(sb.toString());
        // If SignUtils yields an empty result, the query is built without a signature.
        if (!TextUtils.isEmpty(sign)) {
            params.put("signature", sign);
        }
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        // Pairs come out in HashMap iteration order, not sorted, and keys are appended without
        // encoding.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Every value is URL-encoded, and that happens after signing, so the signature
            // covers the raw value.
            if (!TextUtils.isEmpty(value)) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the raw value is used.
                    e.printStackTrace();
                }
            }
            // The "&" goes only between pairs, so there is no leading separator, for example
            // a=1&b=2.
            if (isFirst) {
                isFirst = false;
                builder.append(key).append("=").append(value);
            } else {
                builder.append("&").append(key).append("=").append(value);
            }
        }
        return builder.toString();
    }


    /**
     * Delivered on the main thread, so the handler can change fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLogin(RyLoginEvent ryLogin) {
        if (ryLogin != null && !TextUtils.isEmpty(ryLogin.getRyLogin())) {
            ryLoginData = ryLogin.getRyLogin();
            // Without a user id the data is only stored; loadAutoLogin then runs when a
            // LoginSuccessEvent arrives.
            if (UserManager.getInstance().isUserIdPresent()) {
                loadAutoLogin();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLoginSuccess(LoginSuccessEvent loginResult) {
        // Does nothing unless a RyLoginEvent stored data earlier, because loadAutoLogin checks
        // ryLoginData first.
        loadAutoLogin();
    }

    private void loadAutoLogin() {
        if (!TextUtils.isEmpty(ryLoginData)) {
            try {
                JSONObject object = new JSONObject(ryLoginData);
                object.optString("key");
                // Missing members read as "", so JSON without an "application" member loads
                // nothing.
                ryRedirect = object.optString("ryredirect");
                application = object.optString("application");
                if (!TextUtils.isEmpty(application)) {
                    // "mall_jiyun" reloads the current webBean without a request. Any other
                    // application asks the presenter, and handleAutoLoginUrl then uses the
                    // ryRedirect and application set here.
                    if (TextUtils.equals(application, "mall_jiyun")) {
                        if (fragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(fragment);
                            fragment = null;
                        }
                        fragment = UrlFragment.newInstance(webBean, true);
                        if (!fragment.isAdded()) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment).commit();
                        }
                    } else {
                        AutologinUrlParams params = new AutologinUrlParams();
                        params.setApplication(application);
                        presenter.requestAutoLoginUrl(params);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }
}
