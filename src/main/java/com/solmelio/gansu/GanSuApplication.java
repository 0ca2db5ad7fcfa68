/*
 * Application entry point. It runs the shared initializer, configures and starts the statistics
 * SDK, and attaches the user id. Only in the process accepted by isCurrentProcess does it then set
 * up routing, the day/night mode and grayscale.
 */
package com.solmelio.gansu;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.grayscale.GrayscaleHelper;
import com.solmelio.module_uar.statistic.StatisticConfig;
import com.solmelio.module_uar.statistic.StatisticFacade;

import com.solmelio.gansu.main.launch.AppInitializer;

public class GanSuApplication extends CoreApplication {
    /**
     * ARouter's log and debug switches must be set before init to take effect, which is why they
     * come first.
     */
    private void initRouter() {
        if (AppContext.isDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the statistics setup, so that setup can rely on whatever AppInitializer
        // prepares.
        AppInitializer.init(this);
        //配置监测SDK
        StatisticConfig.setDebug(false);
        StatisticConfig.appKey = ApiConstants.BIG_DATA_API_URL;
        StatisticConfig.behaviorHost = ApiConstants.RECOMMEND_BASE_PATH;
        StatisticConfig.sdkVersion = ApiConstants.RECOMMEND_BASE_PATH;
        // Active is tied to a non-empty secret only for the duration of StatisticFacade.init, then
        // set to false right after.
        StatisticConfig.setActive(!TextUtils.isEmpty(ApiConstants.BIG_DATA_SECRET));
        StatisticFacade.init(this, ApiConstants.BIG_DATA_SECRET, ApiConstants.BIG_DATA_API_URL);
        StatisticConfig.setActive(false);
        // The user id is read at startup; a later login is not reflected here.
        StatisticConfig.setUserId(UserManager.getInstance().getUserId());
        // Routing, theme and grayscale setup are skipped in any other process of the app.
        if (isCurrentProcess(ScreenUtils2.getProcessName(getApplicationContext()))) {
            initRouter();
            // Forced day mode overrides the stored preference and also writes night mode back to
            // false, so ThemeManager agrees with the applied mode.
            if (AppThemeInstance.getInstance().isForceDayMode()){
                ThemeManager.getInstance().setNightMode(false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }else {
                AppCompatDelegate.setDefaultNightMode(ThemeManager.getInstance().isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
            GrayscaleHelper.init();
        }
    }
}
