package com.solmelio.gansu.harness;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.GanSuApplication;
import com.solmelio.gansu.common.http.logic.ALogicService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * Robolectric's application (robolectric.properties). It does the host's part and no more; the
 * app's own GanSuApplication runs as written:
 * - starts the stand-in server and sets api.base.url before any app code reads it;
 * - registers ARouter's generated route classes before GanSuApplication runs ARouter.init()
 *   (the APK's dex scan finds nothing here), after dropping the last test's ARouter;
 * - makes bindService reach ALogicService: Robolectric creates no bound services, so a real
 *   ALogicService is set up and the binder from its own onBind is handed to every bindService
 *   for it, and the activity manager lists it as running (presenters check that);
 * - has the activity manager list the app's task, with the screen created or resumed last on top
 *   (a device always lists the app's own; BaseActivity.isTopActivity asks for it).
 */
public class TestApp extends GanSuApplication {
    private static final int CREATED = 1, STARTED = 2, RESUMED = 3;
    private static ALogicService logicService;
    /** This test's activities not destroyed yet, with their state. */
    private final java.util.Map<Activity, Integer> alive = new java.util.LinkedHashMap<>();
    private static IBinder logicBinder;

    @Override
    protected void attachBaseContext(Context base) {
        StandInServer.ensureStarted();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // each test begins with the server's seed data, as each begins with a new process
        StandInServer.restart();
        // Robolectric keeps static state from one test to the next: drop the last test's ARouter
        // (destroy() works in debug mode only)
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
            // nothing to drop
        }
        try {
            ArouterRoutes.registerAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A new process starts with the app's per-process statics cleared; Robolectric's JVM keeps
        // them: clear the start-up exit check's last request (ClickUtils2.shouldExit, which
        // BaseApplication.onCreate asks), or a second start within two seconds ends the JVM.
        // The double-tap guards' last taps likewise: long ago, as on a device whose clock has run
        // (Robolectric's starts again near 0 for each test).
        forget(com.solmelio.gansu.common.util.ClickUtils2.class, "lastExitRequest");
        forget(com.solmelio.gansu.common.util.ClickUtils2.class, "lastClickTime");
        forget(com.solmelio.gansu.common.util.ClickUtils.class, "lastClickTime");
        forget(com.solmelio.gansu.common.util.ClickUtils.class, "lastTapTime");
        // the players of the last test (their notification's receiver belongs to its application)
        com.solmelio.gansu.core.widget.media.PdmiVideoManager.setInstance(null);
        com.solmelio.gansu.core.widget.media.PdmiVideoManager.getPlayers().clear();
        // ButterKnife's click guard waits for a message on the last test's main looper, which is
        // gone: open it again, as a new process would have it.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        logicService = null;
        logicBinder = null;
        // The service is set up once the application exists (Robolectric's service controller
        // attaches it to the application, which is still being created here): before the first
        // activity is created, or earlier through bindLogicService().
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                bindLogicService();
                onTopOfTask(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                alive.put(activity, CREATED);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                alive.put(activity, STARTED);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                alive.put(activity, RESUMED);
                onTopOfTask(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                alive.put(activity, STARTED);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                alive.put(activity, CREATED);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                alive.remove(activity);
            }
        });
        // DataRepository.instance keeps the Context of the test that first asked for it, and its
        // LocalCacheRepository that Context's stored preferences: later tests' writes (e.g. my page's
        // menu, MainRepository.getMeItems) went to a dead application. A new process starts without it.
        try {
            java.lang.reflect.Field repository = com.solmelio.gansu.dao.repository.DataRepository.class.getDeclaredField("instance");
            repository.setAccessible(true);
            repository.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // EventBus.getDefault() (EventBus.defaultInstance) keeps the screens of earlier tests
        // subscribed: their handlers ran on this test's events (an episode chosen on one radio/TV
        // page counted its play once per earlier page; a sign-in restarted their chat). A new
        // process starts with a new bus.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Likewise the signed-in user: a new process reads it from storage (empty for a new test),
        // not from the last test's UserManager singleton.
        try {
            java.lang.reflect.Field loaded = com.solmelio.gansu.dao.repository.LocalCacheRepository.class.getDeclaredField("userInfoLoaded");
            loaded.setAccessible(true);
            loaded.setBoolean(null, false);
            java.lang.reflect.Method load = com.solmelio.gansu.dao.appConifg.UserManager.class.getDeclaredMethod("loadUserInfo");
            load.setAccessible(true);
            load.invoke(com.solmelio.gansu.dao.appConifg.UserManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Likewise the follows, likes and collects kept on the device (SubscriptionCache): a new
        // process reads them from its storage, not from the last test's singleton (an account
        // followed there showed as followed, and its follow button unfollowed).
        try {
            java.lang.reflect.Constructor<com.solmelio.gansu.dao.repository.SubscriptionCache> fresh =
                    com.solmelio.gansu.dao.repository.SubscriptionCache.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            com.solmelio.gansu.dao.repository.SubscriptionCache read = fresh.newInstance();
            for (String name : new String[]{"cache", "store"}) {
                java.lang.reflect.Field f = com.solmelio.gansu.dao.repository.SubscriptionCache.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(com.solmelio.gansu.dao.repository.SubscriptionCache.getInstance(), f.get(read));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The display pattern (my page's switch): PatternConfig.useSmallText starts true and its
        // prefs unread in a new process; Robolectric kept the last test's (the prefs of a dead
        // application). After super.onCreate: PatternConfig's class set-up needs AppContext.
        com.solmelio.gansu.common.util.pattern.PatternConfig.useSmallText = true;
        try {
            java.lang.reflect.Field prefs = com.solmelio.gansu.common.util.pattern.PatternConfig.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric ends each test here. The test's screens and windows close with it, as its process
     * would end: its screens' timers stop (onDestroy) and a reply that comes late (a background
     * thread posting to the shared main looper) lays out no view of the ended test. Else they ran
     * while Robolectric set up the next test without an application (a live page's heart timer,
     * a popup's keyboard watcher).
     */
    @Override
    public void onTerminate() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        java.util.List<Activity> screens = new java.util.ArrayList<>(alive.keySet());
        Collections.reverse(screens);
        for (Activity screen : screens) {
            try {
                int state = alive.getOrDefault(screen, 0);
                if (state == RESUMED) {
                    instrumentation.callActivityOnPause(screen);
                }
                if (state >= STARTED) {
                    instrumentation.callActivityOnStop(screen);
                }
                instrumentation.callActivityOnDestroy(screen);
            } catch (RuntimeException ended) {
                // the test is over; a screen that can't close cleanly stops here
            }
        }
        try {
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            Object windows = type.getMethod("getInstance").invoke(null);
            @SuppressWarnings("unchecked")
            java.util.List<android.view.View> views = new java.util.ArrayList<>(
                    (java.util.List<android.view.View>) type.getMethod("getWindowViews").invoke(windows));
            java.lang.reflect.Method remove = type.getMethod("removeView", android.view.View.class, boolean.class);
            for (android.view.View view : views) {
                remove.invoke(windows, view, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onTerminate();
    }

    /**
     * Sets up ALogicService (once per test) and makes bindService for it connect to the binder
     * its onBind returns. Tests that use a presenter without an activity call this first.
     */
    public void bindLogicService() {
        if (logicBinder != null) {
            return;
        }
        logicService = Robolectric.setupService(ALogicService.class);
        Intent intent = new Intent(this, ALogicService.class);
        intent.addCategory(String.valueOf(Process.myPid()));
        logicBinder = logicService.onBind(intent);
        ComponentName name = new ComponentName(this, ALogicService.class);
        Shadows.shadowOf((Application) this).setComponentNameAndServiceForBindService(name, logicBinder);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        running.started = true;
        running.pid = Process.myPid();
        running.process = getPackageName();
        running.clientPackage = getPackageName();
        Shadows.shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
    }

    /** The app's task as the activity manager lists it: activity on top of this test's screens. */
    private void onTopOfTask(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        task.baseActivity = alive.isEmpty() ? task.topActivity : alive.keySet().iterator().next().getComponentName();
        task.numActivities = Math.max(1, alive.size());
        Shadows.shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The ALogicService of this test (null before the first activity or bindLogicService()). */
    public static ALogicService logicService() {
        return logicService;
    }

    private static void forget(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field last = owner.getDeclaredField(field);
            last.setAccessible(true);
            last.setLong(null, -100_000L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
