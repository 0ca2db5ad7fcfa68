/*
 * Runs a bound service that receives request bundles over AIDL, builds by reflection the BaseLogic
 * subclass named in each bundle, and either starts it or cancels the one started earlier for the
 * same bundle. Clients register an OnReplayAidlInterface with a presenter string as cookie, and
 * the logics later broadcast replies over the shared callback list to the listener whose cookie
 * matches. onBind creates that list, so registerListener has no effect before a bind has happened.
 */
package com.solmelio.gansu.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.common.util.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ALogicService extends Service {
    /**
     * 全局变量，服务的类名
     */
    private final String className = ALogicService.class.getName();
    /**
     * Created anew in each onBind and handed to every logic built afterwards; killed in onDestroy.
     */
    private RemoteCallbackList<OnReplayAidlInterface> callbacks;
    /**
     * The logic started for each request bundle, so that a cancel sent with the same bundle reaches
     * it. Both are held weakly: an entry goes once the request is done and its presenter drops it.
     */
    private final Map<Bundle, WeakReference<BaseLogic>> runningLogics =
            Collections.synchronizedMap(new WeakHashMap<Bundle, WeakReference<BaseLogic>>());

    /**
     * 收到请求，开始处理
     */
    private void dispatchRequest(final Bundle parameterBundle) {
        try {
            // Lets the bundle unmarshal Parcelable values of this app's own classes, which the
            // logic later reads through getCommonParams.
            parameterBundle.setClassLoader(this.getClass().getClassLoader());
            // The class named under request_logic must extend BaseLogic and declare a (Context,
            // RemoteCallbackList, Bundle) constructor; otherwise an exception is thrown here and
            // only printed by the catch below, so the request gets no reply.
            Class<? extends BaseLogic> clazzLogic = Class.forName(parameterBundle.getString("request_logic"),
                    false, this.getClass().getClassLoader()).asSubclass(BaseLogic.class);
            Constructor<?> constructor = clazzLogic.getDeclaredConstructor(Context.class,
                    RemoteCallbackList.class, Bundle.class);
            // Allows the protected constructor of a BaseLogic subclass to be called from here.
            constructor.setAccessible(true);
            BaseLogic logic = (BaseLogic) constructor.newInstance(this, callbacks,
                    parameterBundle);

            if (logic != null) {
                // The cancel flag decides between cancelling the logic started for this request and
                // invokeLogic on the newly built instance.
                if (parameterBundle.getBoolean("is_cancel_request")) {
                    // Removing the entry means a second cancel for the same bundle finds nothing
                    // and does nothing.
                    WeakReference<BaseLogic> started = runningLogics.remove(parameterBundle);
                    BaseLogic running = started == null ? null : started.get();
                    if (running != null) {
                        running.cancelTask();
                    }
                } else {
                    runningLogics.put(parameterBundle, new WeakReference<>(logic));
                    logic.invokeLogic();
                }
            }
        } catch (Exception e) {
            // 重要：此处仅打印异常
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.log("ALogicService onBind");
        callbacks = new RemoteCallbackList<OnReplayAidlInterface>();
        return new LogicBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log("ALogicService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callbacks != null) {
            callbacks.kill();
        }
        LogUtils.log("ALogicService onDestroy");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        LogUtils.log("ALogicService onRebind");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.log("ALogicService onStartCommand");
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.log("ALogicService onUnbind");
        // Returning true makes the system call onRebind instead of onBind when clients bind again,
        // so callbacks is not recreated then.
        return true;
    }

    class LogicBinder extends SendRequestAidlInterface.Stub {

        @Override
        public void registerListener(OnReplayAidlInterface replayAidlInterface, String presenter) {
            if(callbacks != null){
                callbacks.register(replayAidlInterface, presenter);
            }
        }

        @Override
        public void sendRequest(Bundle request) {
            dispatchRequest(request);
        }

        @Override
        public void unRegisterListener(OnReplayAidlInterface replayAidlInterface) {
            if(callbacks != null){
                callbacks.unregister(replayAidlInterface);
            }
        }
    }
}
