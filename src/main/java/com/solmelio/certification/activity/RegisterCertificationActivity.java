package com.solmelio.certification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.modle_media_certification.R;

/**
 * Start of a media-account certification (my page's "register" entry): choose company, personal
 * or government ("authenticate_type" 1, 2 or 3). A personal account goes straight to its form in
 * MCertificationActivity; a company or government one first uploads its letter of introduction
 * (LetterOfResidenceActivity), which then forwards the same extras and the "missive_id".
 */
@Route(path = "/mc/activity/RegisterCertificationActivity")
public class RegisterCertificationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_certification;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText("媒体号认证");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_company).setOnClickListener(v -> openForm(1, v));
        findViewById(R.id.tv_personal).setOnClickListener(v -> openForm(2, v));
        findViewById(R.id.tv_government).setOnClickListener(v -> openForm(3, v));
    }

    private void openForm(int type, View label) {
        Bundle extras = new Bundle();
        extras.putInt("authenticate_type", type);
        extras.putString("title", ((TextView) label).getText().toString());
        String next = type == 2 ? "/mc/activity/MCertificationActivity" : "/mc/activity/LetterOfResidenceActivity";
        ARouter.getInstance().build(next).with(extras).navigation(this);
    }
}
