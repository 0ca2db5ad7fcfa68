/*
 * Application subclass that holds a process-wide singleton, tracks open activities and passes
 * lifecycle events on to pluggable delegates. onCreate publishes the instance, sets up shared
 * helpers, then picks a delegate package from the name of the running process: the main process,
 * its ':filedownloader' process or its ':core' process. Delegates loaded there are initialized at
 * once and later receive onLowMemory, onTerminate and onTrimMemory. addActivity and removeActivity
 * keep the activity list and a parallel list of simple class names in step, and lookups, finishing
 * and exit all walk the activity list.
 */
package com.solmelio.gansu.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils2;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * 通过委托加载的包名
     */
    public final static String DELEGATE_PACKAGE = "delegate";
    /**
     * Delegate package loaded only in the ':filedownloader' process.
     */
    public final static String PRO_DELEGATE_PACKAGE = "com.hbrb.aliyunsvideolibrary.delegate";
    /**
     * Delegate package loaded only in the ':core' process.
     */
    public final static String IM_DELEGATE_PACKAGE = "com.solmelio.al.live.delegate";
    /**
     * Null until onCreate loads it, and stays null in any process other than the three matched
     * there, so every lifecycle forward checks for null first.
     */
    private List<AppLifecycleDelegate> delegates;
    /**
     * Assigned in onCreate, so instance() returns null before then.
     */
    private static BaseApplication appInstance;//获取实例
    private String iconName;

    private boolean roundImg = false;
    public static BaseApplication instance() {
        return appInstance;
    }
    // 记录所有的Activity,便于退出程序时关闭所有Activity
    private List<Activity> activities = new LinkedList<>();
    /**
     * Simple class names appended in the same order as activities, with duplicates kept when
     * several instances of one class are open.
     */
    private List<String> activityNames = new ArrayList<>();
    private boolean policy = false;

    /**
     * True when processName equals the running process's name; TextUtils.equals also treats two
     * nulls as equal.
     */
    protected boolean isCurrentProcess(String processName) {
        return TextUtils.equals(processName, ScreenUtils2.getCurrentProcessName());
    }

    /**
     * 添加Activity 到容器中
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
        activityNames.add(activity.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context base) {
        LogUtils.log("BaseApplication attachBaseContext");
        super.attachBaseContext(base);
        // Installed right after super.attachBaseContext so classes from secondary dex files can
        // load before onCreate runs.
        androidx.multidex.MultiDex.install(base);
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exitAllActivity() {
        // Finishes every tracked activity, then ends the process, so the activity list itself is
        // never cleared.
        for (Activity activity : activities) {
            activity.finish();
        }
        activityNames.clear();
        System.exit(0);
    }

    public Activity getActivityLast() {
        // Returns the most recently added activity and throws IndexOutOfBoundsException when none
        // is tracked.
        return activities.get(activities.size() - 1);
    }

    public List<Activity> getActivityList() {
        // Returns the live list, so any change a caller makes alters the tracked set.
        return activities;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isContains(Class cls) {
        try {
            for (Activity act : activities) {
                // Compares fully qualified names, ignoring case.
                if (act.getClass().getName().equalsIgnoreCase(cls.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isContains(String cls) {
        try {
            for (Activity act : activities) {
                // Suffix match on the fully qualified name: 'MainActivity' matches
                // 'com.a.MainActivity' and also 'com.a.HomeMainActivity'.
                if (act.getClass().getName().endsWith(cls)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isPolicy() {
        return policy;
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log("BaseApplication onCreate");
        // Set before any helper is initialized, so instance() is already non-null while they run.
        appInstance = this;
        AppContext.init(this);

        ToastUtils.init(this);

        //不获取设备标识
        QbSdk.canGetAndroidId(false);
        QbSdk.canGetDeviceId(false);
        QbSdk.canGetSubscriberId(false);
        // The QbSdk switches above run in every process; for a main process named 'com.x', only
        // 'com.x', 'com.x:filedownloader' and 'com.x:core' load delegates, each from its own
        // package, and any other process loads none.
        if (isCurrentProcess(ScreenUtils2.getMainProcessName(getApplicationContext()))) {
            // Pre-initializes UMConfigure only in the main process, using the app key that
            // ConfigUtils returns for 'UMENG_APPKEY'.
            UMConfigure.preInit(AppContext.getContext(), ConfigUtils.getValue("UMENG_APPKEY"), "umeng");
            LogUtils.log("BaseApplication onCreate isCurrentProcess");
            // When ClickUtils2.shouldExit() is true the process ends here, before any delegate is
            // loaded.
            if (ClickUtils2.shouldExit()) {
                System.exit(0);
            }
            // Each loaded delegate is initialized immediately, in list order, and a null result
            // leaves delegates null.
            delegates = DelegateLoader.loadDelegates(this, AppLifecycleDelegate.class, DELEGATE_PACKAGE);
            if (delegates != null) {
                for (AppLifecycleDelegate delegate : delegates) {
                    delegate.init();
                }
            }
        } else { // 非默认进程
            if (isCurrentProcess(ScreenUtils2.getMainProcessName(getApplicationContext()) + ":filedownloader")) {
                delegates = DelegateLoader.loadDelegates(this, AppLifecycleDelegate.class, PRO_DELEGATE_PACKAGE);
                if (delegates != null) {
                    for (AppLifecycleDelegate delegate : delegates) {
                        delegate.init();
                    }
                }
            } else if (isCurrentProcess(ScreenUtils2.getMainProcessName(getApplicationContext()) + ":core")) {
                delegates = DelegateLoader.loadDelegates(this, AppLifecycleDelegate.class, IM_DELEGATE_PACKAGE);
                if (delegates != null) {
                    for (AppLifecycleDelegate delegate : delegates) {
                        delegate.init();
                    }
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (delegates != null) {
            for (AppLifecycleDelegate delegate : delegates) {
                delegate.onLowMemory();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegates != null) {
            for (AppLifecycleDelegate delegate : delegates) {
                delegate.terminate();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Passes the same level to every delegate after the framework handler has run.
        super.onTrimMemory(level);
        if (delegates != null) {
            for (AppLifecycleDelegate delegate : delegates) {
                delegate.onTrimMemory(level);
            }
        }
    }

    /**
     * 从容器中移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removes the first occurrence of this instance and one entry of its simple name, which
        // may be the name entry of another open instance of the same class.
        activities.remove(activity);
        if (activityNames.contains(activity.getClass().getSimpleName())) {
            activityNames.remove(activity.getClass().getSimpleName());
        }
    }

    public void removeActivityByName(Class className) {
        // Finishes and drops every activity whose simple name matches; i-- keeps the index on the
        // element that shifted into the removed slot.
        for (int i = 0; i < activities.size(); i++) {
            if (TextUtils.equals(activities.get(i).getClass().getSimpleName(), className.getSimpleName())) {
                activities.get(i).finish();
                activities.remove(i);
                i--;
            }
        }
        // Only one matching name leaves activityNames, even when several activities were removed
        // above.
        if (activityNames.contains(className.getSimpleName())) {
            activityNames.remove(className.getSimpleName());
        }
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setPolicy(boolean b) {
        policy = b;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }
}
