/*
 * Hosts a single fragment, fetched from the router by path and shown in the view_content
 * container.
 */
package com.solmelio.gansu.community.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.core.base.BaseActivity;

@Route(path = "/community/activity/StreetSelectionActivity")
public class StreetSelectionActivity extends BaseActivity {


    @Override
    protected void initData() {
        // The cast assumes the route resolves to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/StreetSelectionFragment").navigation();
        showFragment(R.id.view_content, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_street_selection;
    }
}
