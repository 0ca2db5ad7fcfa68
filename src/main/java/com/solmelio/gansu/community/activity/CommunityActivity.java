/*
 * Hosts the community screen. On setup it looks up the community fragment through ARouter by path
 * and shows it in the frame layout. The back icon closes the activity, and the search view gets a
 * click handler that does nothing.
 */
package com.solmelio.gansu.community.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.core.base.BaseActivity;

@Route(path = "/community/activity/CommunityActivity")
public class CommunityActivity extends BaseActivity {

    @Override
    protected void initData() {
        // navigation() returns an Object, and the cast requires this path to resolve to a
        // Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").navigation();
        showFragment(R.id.frameLayout, fragment);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.community_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_community;
    }
}
