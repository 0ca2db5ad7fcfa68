/*
 * Shows a YearReportFragment in R.id.contentFrame for a WebBean taken from the launching Intent.
 * initData injects the extras first. An "action" of "integralshop" replaces the bean with a shop
 * URL built from the user and site ids, and no action reuses a restored fragment or creates one
 * for the passed bean. Any other non-empty action attaches no fragment. Back navigation, new
 * intents, the closing animation and the page report work as in UrlActivity, but there is no
 * presenter or login event handling.
 */
package com.solmelio.gansu.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.fragment.YearReportFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

@Route(path = "/main/yearReportActivity")
public class YearReportActivity extends BaseActivity {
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
    
    @Autowired
    String action;
    /**
     * The fragment in contentFrame; onNewIntent refreshes this one instead of replacing it.
     */
    private YearReportFragment reportFragment;

    public static void startAction(Activity activity, WebBean webBean) {
        // Stores the bean under "web_bean", which initData reads when injection left webBean null.
        ARouter.getInstance().build("/main/yearReportActivity").withParcelable("web_bean", webBean).navigation();
    }

    @Override
    protected void initData() {
        // Must come first, so that action, webBean and htmlTitle hold the extras before they are
        // checked.
        ARouter.getInstance().inject(this);

        if (webBean == null) {
            webBean = getIntent().getParcelableExtra("web_bean");
        }
        if (!TextUtils.isEmpty(action)) {
            // Example: user id 5, phone 123 and site id 7 give a page URL ending in
            // getAutoLoginUrl?userId=5&phone=123&siteId=7, with page type 6. getUserInfo() is
            // dereferenced directly, so a user object must be present.
            if (action.equals("integralshop")) {
                String url = ApiConstants.API_BASE_URL + "shopapi/api/ryPlatform/getAutoLoginUrl";
                String userId = "userId=" + UserManager.getInstance().getUserInfo().getId();
                String phone = "phone=" + UserManager.getInstance().getUserInfo().getPhone();
                String siteId = "siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
                webBean = new WebBean(6, "", url + "?" + userId + "&" + phone + "&" + siteId);
                if (reportFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(reportFragment);
                    reportFragment = null;
                }
                reportFragment = YearReportFragment.newInstance(webBean, htmlTitle);
                if (!reportFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, reportFragment).commit();
                }
            }
        } else {

            // A fragment restored after recreation is reused rather than stacked under a new one.
            reportFragment = (YearReportFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (reportFragment == null) {
                reportFragment = YearReportFragment.newInstance(webBean, htmlTitle);
            }
            if (!reportFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, reportFragment).commit();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base class setup in super.onCreate; devices below API 21 get no status
        // bar change here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.applyStatusBar(this);

        }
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
    protected void onDestroy() {
        // Reported before super.onDestroy, unlike UrlActivity, and only when a "page_info" extra
        // was given.
        if (pageInfo != null) {
            StatisticsUtils.reportPage(pageInfo, 1.0, enterTime);
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on a type-2 page returns to the main route with CLEAR_TOP and SINGLE_TOP and
            // consumes the key; all other cases use the default handling.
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
        // Later getIntent calls see the new extras, but the webBean field used by onKeyDown and
        // finish is not updated.
        setIntent(intent);
        WebBean bean = intent.getParcelableExtra("web_bean");
        if (bean != null && reportFragment != null) {
            reportFragment.onRefresh(bean);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The safe-center page keeps the default exit transition; any other non-null bean closes
        // with activity_close and no enter animation.
        if (webBean != null
                && TextUtils.equals(AppThemeInstance.getInstance().getSafeCenterUrl(), webBean.getUrl())) {
        } else if (webBean != null) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }
}
