/*
 * Base for every screen. onCreate runs in a fixed order: window style hook, eye-care helper,
 * Android 8.0 orientation workaround, super.onCreate, registration with the application's activity
 * list, status bar setup, content inflation, optional EventBus registration, ButterKnife binding,
 * reflective presenter creation, and finally initData. onDestroy undoes these steps. It also wraps
 * the runtime permission flow (checkPermission, then a request with code 1001, then onGranted or
 * onDenied), switches fragments while tracking currentFragment, and shows a floating window 100 ms
 * after each resume, hiding it again on pause.
 */
package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.media.permission.PermissionUtils;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.FragmentBackHelper;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.CreateEyeCareViewHelper;
import com.solmelio.gansu.core.widget.floatView.FloatWindowManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>功能描述：</b>项目基础类<br>
 * <b>使用场景：</b>项目中所有的Activity都继承此类，用于实现功能的封装及扩展<br>
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Both context and activity are set to this just after super.onCreate, so they are null before
     * that point.
     */
    protected Context context;

    protected Activity activity;
    /**
     * Wall-clock milliseconds taken at the start of onCreate.
     */
    public long enterTime;
    /**
     * The last fragment passed to replaceFragment or showFragment. showFragment hides it when the
     * next one is shown.
     */
    protected Fragment currentFragment;
    protected int pageIndex = 1;
    private Unbinder unbinder;
    protected T presenter;
    private FloatWindowManager floatWindowHelper;
    protected CreateEyeCareViewHelper eyeCareHelper;
    /**
     * Root view inflated from getLayoutId. It also carries the delayed float-window post, so it
     * can cancel that post later.
     */
    private View contentView;

    /** Items asked for per page by list screens. */
    protected int pageSize = 10;

    /**
     * 设置Activity的窗口样式，子类可以重写
     */
    public void setWindowStyle() {

    }

    /**
     * Reads the framework's Window styleable attributes by reflection and asks
     * ActivityInfo.isTranslucentOrFloating about them. Any reflection failure returns false, which
     * skips the orientation workaround.
     */
    private boolean isTranslucent() {
        boolean result = false;
        try {
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            // The field is static, so get(null) reads it.
            int[] array = (int[]) windowField.get(null);
            TypedArray typedArray = obtainStyledAttributes(array);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置小米手机状态栏文字及图标颜色
     *
     * @param window        需要设置的窗口
     * @param darkStatusBar 是否把状态栏文字及图标颜色设置为深色
     * @return 是否成功
     */
    private static boolean setMiuiStatusBarDark(Window window, boolean darkStatusBar) {
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field the argument to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkStatusBar) {
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets it;
                    // passing 0 with the flag as mask clears it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                return true;
            } catch (Exception e) {

            }
        }

        // Reached when the window is null or the MIUI class or method does not exist, since those
        // exceptions are swallowed.
        return false;
    }

    /**
     * 显示/隐藏软件盘
     *
     * @param isShow
     */
    protected void toggleKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (isShow) {
            // With no focused view, the keyboard is forced on. Otherwise it is shown for the
            // focused view. Hiding does nothing when no view has focus.
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 替换Framelayout的布局
     *
     * @param resId
     * @param fragment
     */
    protected void replaceFragment(int resId, Fragment fragment) {
        try {
            // A null fragment or a finishing activity makes this a no-op, and currentFragment is
            // left unchanged. Exceptions such as committing after the state has been saved are
            // only logged.
            if (fragment == null || isFinishing()) return;
            this.currentFragment = fragment;
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(resId, fragment);
            beginTransaction.commit();
        } catch (Exception e) {
            LogUtils.logError(e);
        }

    }

    protected void showFragment(int resId, Fragment fragment) {
        try {
            if (fragment == null || isFinishing()) return;
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

            // A fragment that is already added is only shown, so its state is kept. Otherwise it
            // is added to resId. The previous fragment is hidden, not removed, so it stays
            // attached.
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    beginTransaction.hide(currentFragment).show(fragment);

                } else {
                    beginTransaction.show(fragment);
                }
            } else {
                if (currentFragment != null) {
                    beginTransaction.hide(currentFragment).add(resId, fragment);
                } else {
                    beginTransaction.add(resId, fragment);
                }
            }
            this.currentFragment = fragment;
            beginTransaction.commit();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * 申请运行时权限
     *
     * @param permissions
     */
    public void checkPermission(String... permissions) {
        List<String> permissionList = new ArrayList<>();
        // Calling with no arguments yields an empty list, which returns early with no callback.
        for (String permission : permissions) {
            permissionList.add(permission);
        }
        checkPermission(permissionList);
    }

    public void checkPermission(List<String> permissions) {

        // A null or empty list returns without calling onGranted or onDenied.
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        // Below API 23, permissions are granted at install time, so success is reported at once.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            //SDK版本小于23时，直接回调授权成功
            onGranted();
            return;
        }

        List<String> pList = new ArrayList<>();
        for (String permission : permissions) {
            // Only denied permissions are collected. For example, if camera is granted and
            // microphone is denied, only microphone is requested, and onGranted then waits for the
            // result callback.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                //收集未授予的权限
                pList.add(permission);
            }

        }

        if (pList.size() > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Request code 1001 is not checked in onRequestPermissionsResult, so results of
                // every permission request reach onGranted or onDenied.
                requestPermissions(pList.toArray(new String[0]), 1001);
            }
        } else {
            //说明全部权限已经申请
            onGranted();
        }
    }

    /**
     * Uses the application context. Unlike checkPermission, a null or empty argument returns
     * false.
     */
    public boolean hasPermission(String... permissions) {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission)
                        == PackageManager.PERMISSION_DENIED) {
                    //有未授予的权限
                    return false;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * 保持screen不关闭处于亮屏状态
     */
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // Fragments handle back first. If FragmentBackHelper consumes the event, the activity does
        // nothing. Otherwise, a subclass returning false from isBackPressed blocks the default
        // back action.
        if (FragmentBackHelper.dispatchToActivity(this)) return;
        if (isBackPressed()) {
            super.onBackPressed();
        }
    }

    public boolean isBackPressed() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        enterTime = System.currentTimeMillis();
        // Runs before super.onCreate so that a subclass can change window features before any
        // content exists.
        setWindowStyle();
        eyeCareHelper = new CreateEyeCareViewHelper(this, getLifecycle());
        // Only on API 26, and only for translucent or floating activities, the orientation is
        // reset to unspecified before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        this.context = this;
        activity = this;
        // Added to the application's activity list here and removed in onDestroy.
        BaseApplication.instance().addActivity(this);

        if (isStatusBarFullScreen()) {
            if (Build.VERSION.SDK_INT >= 21) {
                // 设置状态栏透明
                View decorView = getWindow().getDecorView();
                // Lets content draw under the status bar, which is then made transparent.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                // 沉浸式状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            // Clears the translucent flag and asks the window to draw system bar backgrounds;
            // setStatusBarColor only takes effect with that flag set.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 非沉浸式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 21) {
                // A null or empty value from getStatusBarColorHex selects the default color
                // resource; any other value is parsed.
                if (TextUtils.isEmpty(getStatusBarColorHex())) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
                } else {
                    getWindow().setStatusBarColor(ColorUtils.parseColor(getStatusBarColorHex()));
                }
                // On a light status bar color, the icons are switched to dark. This call replaces
                // the decor's system UI flags with that single flag.
                if (ColorUtils.isLightColor(getWindow().getStatusBarColor())) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Kept in contentView so that the delayed float-window show and its cancellation can use
        // this view.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        floatWindowHelper = new FloatWindowManager();
        setContentView(contentView);

        // Registers only when the subclass opts in and is not already registered, matching the
        // check in onDestroy.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Bound after setContentView, so the annotated views exist.
        unbinder = ButterKnife.bind(this);

        // 初始化
        startPresenter();
        // Runs after startPresenter, so initData can use the presenter when reflection succeeded.
        initData();
    }

    protected boolean isStatusBarFullScreen() {
        return false;
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: EventBus, float window, view bindings, the activity list and
        // the presenter.
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissFloatWindow();
        unbinder.unbind();
        // Every destroyed activity clears the shared opened-topic id and resets ClickUtils,
        // whichever screen set them.
        AppConstants.openedTopicId = "";
        ClickUtils.reset();
        BaseApplication.instance().removeActivity(this);
        if (presenter != null) {
            presenter.stop();
        }

    }

    private void noOp() {
    }

    protected abstract void initData();


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    /**
     * 是否使用 eventbus
     */
    public boolean isEventBus() {
        return false;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }


    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Returning null keeps the default status bar color resource.
     */
    protected String getStatusBarColorHex() {
        return null;
    }

    /**
     * 反射创建Presenter
     */
    @Keep
    private void startPresenter(){
        try {
            // Takes a constructor from ReflectUtils for this class. When it returns null,
            // presenter stays null, so subclasses must handle a missing presenter.
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                LogUtils.log("BaseActivity reflect constructor error");
            } else {
                // The presenter is built with the context and this activity, then started. Any
                // exception is only printed.
                presenter = (T) constructor.newInstance(context, this);
                presenter.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将屏幕方向设置为未指定，用于 Android 8.0 的透明Activity
     *
     * @return true: 设置成功, 反之失败
     */
    private boolean unlockOrientation() {
        try {
            // Writes the private mActivityInfo field of Activity. Any failure returns false.
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ((ActivityInfo) activityInfoField.get(this)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which happens when the request is cancelled, triggers neither
        // onGranted nor onDenied. The permissions and grantResults arrays are matched by index.
        if (grantResults.length > 0) {
            List<String> denyPermissionList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    denyPermissionList.add(permission);
                }
            }
            if (denyPermissionList.isEmpty()) {
                //已经全部授权
                onGranted();
            } else {
                onDenied(denyPermissionList);
            }
        }
    }

    /**
     * 申请的权限全部允许
     */
    public void onGranted() {

    }

    /**
     * 权限拒绝
     */
    public void onDenied(List<String> permissionsList) {

    }

    protected void requestPerssion(PermissionDialog.OnPermissionClickListener listener, String... permission) {
        // If the library reports any permission missing, an explanation dialog is shown and the
        // listener is attached after show. If all are held, onOk is called directly.
        if (!PermissionUtils.hasPermission(permission)) {
            PermissionDialog nightDialog = new PermissionDialog(context, permission);
            nightDialog.show();
            nightDialog.setOnDeleteClickListener(listener);
        } else if (listener != null) {
            listener.onOk();
        }
    }

    /**
     * The same Runnable instance is used for posting and for removeCallbacks, so
     * dismissFloatWindow can cancel a pending show.
     */
    private final Runnable showFloatRunnable = this::showFloatWindow;

    protected boolean isFloatWindowEnabled() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Screens that disable the float window keep their keep-screen-on flag and window across
        // pauses.
        if (isFloatWindowEnabled()) {
            clearKeepScreenOn();
            dismissFloatWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showFloatWindowDelay applies the isFloatWindowEnabled check itself.
        showFloatWindowDelay();
    }


    /**
     * 延迟显示画中画
     */
    public void showFloatWindowDelay() {
        if (contentView != null && isFloatWindowEnabled()) {
            // The 100 ms delay runs on contentView. Before onCreate has inflated it, nothing is
            // posted.
            contentView.postDelayed(showFloatRunnable, 100);
        }

    }

    protected void showFloatWindow() {
        floatWindowHelper.show(this);
        applyFloatScreenOn();
    }

    private void applyFloatScreenOn() {
        final View floatView = floatWindowHelper.getFloatView();
        // The screen is kept on only when the helper actually has a float view after show.
        if (floatView == null) {
            return;
        }
        // 画中画播放器添加屏幕常亮
        keepScreenOn();
    }

    /**
     * 清除屏幕常亮flag
     */
    private void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void dismissFloatWindow() {
        if (contentView != null) {
            contentView.removeCallbacks(showFloatRunnable);
        }
        // Checked because dismissFloatWindow can run from onDestroy or onPause before onCreate has
        // created the helper.
        if (floatWindowHelper != null) {
            floatWindowHelper.dismiss();
        }
    }

    protected boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks at the top task's top activity and compares its class hash with this class. If
        // that class name cannot be loaded, it returns false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(1);
        String runningActivity = runningTaskInfoList.get(0).topActivity.getClassName();
        try {
            return Class.forName(runningActivity).hashCode() == getClass().hashCode();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
