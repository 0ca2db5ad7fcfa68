/*
 * Fills a static about page and opens the two legal texts in the app's web page. initData sets the
 * title, app name and version, then hooks both links to openWeb. openWeb routes to "/main/url"
 * with a WebBean and the getHtmlTitle flag.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.me.R;

/**
 * 关于我们: the app's name and version, and the user terms and privacy statement of the site.
 */
@Route(path = "/me/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("关于我们");
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(getString(R.string.app_name));
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version name gets a "V" prefix, so "1.2.0" shows as "V1.2.0".
        tvVersion.setText("V" + AppContext.getVersionName(this));
        TextView tvTerms = findViewById(R.id.tv_user_terms);
        tvTerms.setText("用户协议");
        // Both URLs are read from AppThemeInstance when the link is tapped, not at setup, so a
        // value loaded after the page opened is still used.
        tvTerms.setOnClickListener(v -> openWeb(AppThemeInstance.getInstance().getAgreementUrl()));
        TextView tvPrivacy = findViewById(R.id.tv_privacy_agreement);
        tvPrivacy.setText("隐私政策");
        tvPrivacy.setOnClickListener(v -> openWeb(AppThemeInstance.getInstance().getPrivacyStatementUrl()));
    }

    private void openWeb(String url) {
        // The URL goes in as the WebBean's third argument, and getHtmlTitle true travels with it
        // to the web page.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", url))
                .withBoolean("getHtmlTitle", true)
                .navigation(this);
    }
}
