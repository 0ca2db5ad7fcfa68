/*
 * Hosts the fragment behind the route "/news/NonPublicFragment", passing it the intent's
 * "otherSite" string and type 1. Before that it makes the status bar transparent with the content
 * laid out behind it.
 */
package com.solmelio.gansu.news.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.news.R;

@Route(path = "/news/OherSitePayActivity")
public class OtherSitePayActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_oher_site_pay;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content extend under the status bar,
            // which shows through once the transparent color is set; the utility then adjusts for
            // that full-screen layout.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtils.adjustStatusBarForFullscreen(activity);
        }
        // otherSite is null when the intent lacks the extra and is forwarded as is; the navigation
        // result is cast to Fragment, so the route must resolve to one.
        String otherSite = getIntent().getStringExtra("otherSite");
        Fragment fragment = (Fragment)ARouter.getInstance().build("/news/NonPublicFragment").withString("otherSite", otherSite).withInt("type",1).navigation();
        showFragment(R.id.pay_frame_layout, fragment);
    }
}
