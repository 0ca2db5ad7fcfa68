/*
 * Shows full-screen intro pages in a ViewPager and records that the current app version has shown
 * them. initData looks up drawable images named guide1 to guide3 and hands their ids to
 * GuideAdapter. It then stores the per-version flag and starts the presenter if one is set.
 */
package com.solmelio.gansu.main.guide;

import android.os.Build;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.presenter.GuidePresenter;
import com.solmelio.gansu.dao.wrapper.main.GuideWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.GuideAdapter;

@SuppressWarnings("unchecked")
@Route(path = "/main/GuideActivity")
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideWrapper.View  {


    private int[] guideResIds;

    @BindView(R2.id.view_pager)
    ViewPager view_pager;

    GuideAdapter adapter;

    @Override
    protected boolean isFloatWindowEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        // The array size fixes the page count at three. The loop runs from 1 to 3 so the names
        // match guide1 to guide3 while it fills indexes 0 to 2.
        guideResIds = new int[3];
        //动态生成引导页面的资源ID
        for (int i = 1; i < guideResIds.length + 1; i++) {
            // getIdentifier returns 0 when no drawable has that name, so a missing image leaves a
            // 0 id in the array rather than failing here.
            int resId = getResources().getIdentifier("guide" + i, "drawable", getBaseContext().getPackageName());
            guideResIds[i - 1] = resId;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adapter = new GuideAdapter(GuideActivity.this, guideResIds);
        view_pager.setAdapter(adapter);

        // The key includes the app version, so each version uses its own key; here the flag for
        // the running version is set to true.
        SpUtils.putBoolean(context, "FIRST_INSTALL" + AppContext.getAppVersion(context), true);
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setPresenter(GuideWrapper.Presenter presenter) {
        this.presenter = (GuidePresenter) presenter;
    }

    @Override
    public void handleError(boolean success, String msg, int type, String responseStr) {

    }

    @Override
    protected String getStatusBarColorHex() {
        return AppThemeInstance.getInstance().getThemeColorHexValue();
    }


    /**
     * Returns true only when the reported device maker is Xiaomi, in any letter case.
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

}
