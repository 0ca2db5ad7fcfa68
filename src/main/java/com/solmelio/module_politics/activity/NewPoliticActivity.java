/*
 * Hosts the politics home fragment under a title bar. The fragment is looked up by its ARouter
 * route and put into the container.
 */
package com.solmelio.module_politics.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.module_politics.R;

/** The politics home (NewPoliticFragment) as a screen of its own, titled by extra "service_name". */
@Route(path = "/politics/NewPoliticActivity")
public class NewPoliticActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_politic;
    }

    @Override
    protected void initData() {
        // A missing or empty extra falls back to the politic_home string.
        String title = getIntent().getStringExtra("service_name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.politic_home) : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // When the route yields no fragment, the container stays empty and the title bar alone
        // shows.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation(this);
        if (fragment != null) {
            // The state-loss-allowing commit keeps the replace from throwing if the state was
            // already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
        }
    }
}
