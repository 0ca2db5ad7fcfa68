/*
 * Hosts the fragment routed as "/mc/activity/AuthInfoFragment" under a fixed tag and forwards
 * activity results to it. The tag check stops a recreated activity from adding a second copy on
 * top of the one the fragment manager restored.
 */
package com.solmelio.certification.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.modle_media_certification.R;

/**
 * My certification applications and their audit results (AuthInfoFragment), reached from an
 * audit notice and after submitting an application.
 */
@Route(path = "/mc/activity/AuthInfoActivity")
public class AuthInfoActivity extends BaseActivity {
    private static final String FRAGMENT_TAG = "auth_info";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_info;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_auth_info);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // A null navigation result leaves the container empty.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mc/activity/AuthInfoFragment").navigation();
        if (fragment != null && getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the detail screen's read mark goes to the list
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // Only results that carry data are passed on. The detail screen sets data only after a
        // successful read mark, so closing it without one does not reach the list.
        if (fragment != null && data != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
