/*
 * Asks the server for an auto-login address for the application named by the "action" extra, then
 * builds a signed query string and opens it in a UrlFragment. initData sends the request through
 * the presenter, and the presenter hands the result to handleAutoLoginUrl. That method merges the
 * shared request parameters, the optional redirect and the server's "data" fields, then passes
 * them to param for signing and URL encoding.
 */
package com.solmelio.gansu.main.guide;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;
import com.solmelio.gansu.dao.presenter.user.AutoLoginUrlPresenter;
import com.solmelio.gansu.dao.wrapper.user.AutoLoginUrlWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.fragment.UrlFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class AutoLoginUrlActivity extends BaseActivity<AutoLoginUrlPresenter>
        implements AutoLoginUrlWrapper.View {

    private String action;
    private String ryRedirect;
    private UrlFragment urlFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    protected void initData() {
        action = getIntent().getStringExtra("action");
        ryRedirect = getIntent().getStringExtra("ryredirect");
        AutologinUrlParams autologinUrlParams = new AutologinUrlParams();
        autologinUrlParams.setApplication(action);
        presenter.requestAutoLoginUrl(autologinUrlParams);
    }

    @Override
    public void handleAutoLoginUrl(AutoLoginUrlResult result) {
        // A null or unsuccessful result ends here, and nothing is shown to the user.
        if (result == null || !result._success) return;
        String responseText = result.getResponseStr();
        if (!TextUtils.isEmpty(responseText)) {
            try {
                JSONObject object = new JSONObject(responseText);
                String baseUrl = object.optString("baseUrl");
                JSONObject data = object.optJSONObject("data");
                Map<String, String> publicParam = new BaseParam().getMap();
                // A missing "data" object is parsed as "{}", which gives an empty map, so the
                // putAll below adds nothing.
                Map<String, String> extraParam = new Gson().fromJson(data == null ? "{}" : data.toString(), new TypeToken<Map<String, String>>() {
                }.getType());
                // The redirect value is sent under the "ryredirect" key.
                if (!TextUtils.isEmpty(ryRedirect)) {
                    publicParam.put("ryredirect", ryRedirect);
                }
                // Server fields are merged last, so a "data" key that matches a shared parameter
                // or "ryredirect" replaces that value.
                publicParam.putAll(extraParam);
                String paramText = param(publicParam);
                String currentUrl = baseUrl + "?" + paramText;
                WebBean webBean = new WebBean(6, "", currentUrl);
                // A fragment already in the container is reused as it is. It is only committed
                // when not yet added, so a repeated result does not stack a second page.
                urlFragment = (UrlFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                if (urlFragment == null) {
                    urlFragment = UrlFragment.newInstance(webBean,true);
                }
                if (!urlFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.contentFrame, urlFragment)
                            .commit();
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and no page is opened.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleError(boolean error, String msg, int type, String responseStr) {

    }

    @Override
    public void setPresenter(AutoLoginUrlWrapper.Presenter presenter) {
        this.presenter = (AutoLoginUrlPresenter) presenter;
    }

    /**
     * Builds the query string. Each non-empty value is collected, the values are sorted and joined
     * with no separator, and that string is signed. The signature is added as "signature", and
     * every kept pair is URL-encoded. For example, values "b" and "a" give the signed text "ab".
     */
    public String param(Map<String, String> paramsMap) {
        Map<String, String> destPostBody = new HashMap<>();
        List<String> paramList = new ArrayList<>();

        if (paramsMap != null && !paramsMap.isEmpty()) {
            String paramKey;
            String value;
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                paramKey = entry.getKey();
                value = entry.getValue();

                // Empty or null values are left out of both the signature and the query.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // An "apiSign" value still counts toward the signature but is left out of the
                // query itself.
                if (!paramKey.equals("apiSign")) {
                    destPostBody.put(paramKey, value);
                }
                paramList.add(value);
            }
        }

        if (!paramList.isEmpty()) {
            Collections.sort(paramList);
        }
        StringBuffer buff = new StringBuffer();

        for (String v : paramList) {
            buff.append(v);
        }
        String sign = SignUtils.sign(buff.toString());
        if (!TextUtils.isEmpty(sign)) {
            destPostBody.put("signature", sign);
        }

        StringBuilder sbParam = new StringBuilder();
        int i = 0;
        // destPostBody is a HashMap, so the order of pairs in the query is not fixed; only the
        // signature input is sorted.
        for (Map.Entry<String, String> entry : destPostBody.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // The counter only marks the first pair, so "&" goes between pairs and not before the
            // first one.
            if (i == 0) {
                i++;
                sbParam.append(encode(key)).append("=").append(encode(value));
            } else {
                sbParam.append("&").append(encode(key)).append("=").append(encode(value));
            }
        }


        return sbParam.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 were unsupported, the text would go out unencoded.
            return s;
        }
    }
}
