/*
 * Host screen that picks its title, search type and content fragment from the "dateType" intent
 * extra. initData finds the toolbar views by hand. For "lighthouse", "community" or "pai" it
 * builds the matching fragment through ARouter and shows it in light_house_content. A
 * "service_name" extra then overrides whichever title was set. The right button opens the search
 * route carrying toolType, which only the lighthouse and community branches set.
 */
package com.solmelio.gansu.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.me.R;

@Route(path = "/me/activity/LightHouseActivity")
public class LightHouseActivity extends BaseActivity {

    Toolbar toolbar;
    ImageButton leftBtn;
    TextView titleTv;
    /**
     * These views are looked up with findViewById in initData rather than bound by annotation.
     */
    ImageButton rightBtn;

    /**
     * 页面的跳转类型
     */
    private String dateType;
    private String serviceName;
    /**
     * Holds an AppTheme.ToolType name in the lighthouse and community branches. It stays null for
     * "pai", which also leaves the right button's visibility untouched.
     */
    private String toolType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_house;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            dateType = getIntent().getStringExtra("dateType");
            serviceName = getIntent().getStringExtra("service_name");
        }
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        leftBtn = (ImageButton) this.findViewById(R.id.left_btn);
        titleTv = (TextView) this.findViewById(R.id.title_tv);
        rightBtn = (ImageButton) this.findViewById(R.id.right_btn);

        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);

        //设置标题和跳转对应的fragment页面
        if (!TextUtils.isEmpty(dateType)) {
            Fragment fragment = null;
            if (TextUtils.equals(dateType, "lighthouse")) {
                titleTv.setText(getResources().getString(R.string.light_house));
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.lighthouse.name();
                fragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();

            } else if (TextUtils.equals(dateType, "community")) {
                titleTv.setText(getResources().getString(R.string.community));
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.community.name();
                // community_type is passed as true so the community fragment is opened from this
                // host.
                fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community")
                        .withBoolean("community_type", true)
                        .navigation();
            } else if (TextUtils.equals(dateType, "pai")) {
                titleTv.setText(getResources().getString(R.string.pai));
                Bundle bundle = new Bundle();
                // "pai" passes its type as an int inside a nested bundle under the key "bundle".
                bundle.putInt("type", 210);
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                        .withBundle("bundle", bundle)
                        .navigation();
            }
            // Applied after the branches, so a non-empty service_name replaces the title those
            // branches set.
            if (!TextUtils.isEmpty(serviceName)) {
                titleTv.setText(serviceName);
            }
            showFragment(R.id.light_house_content, fragment);
        }

        leftBtn.setOnClickListener(view -> finish());

        // The listener is attached whatever the branch, and it reads toolType at click time.
        rightBtn.setOnClickListener(view ->   ARouter.getInstance().build("/main/searchActivity")
                        .withString("toolType", toolType)
                        .navigation());
    }

    @Override
    protected String getStatusBarColorHex() {
        return super.getStatusBarColorHex();
    }
}
