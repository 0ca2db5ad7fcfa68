/*
 * Base presenter that sends each logic request as a Bundle to a bound ALogicService over AIDL, or
 * runs it in this process, and passes the replies to hooks that subclasses override. Every request
 * carries its logic's class name under "request_logic". requestData records the request in
 * requestingList, then either sends it at once or caches it in requestCache and binds the service;
 * onServiceConnected registers the reply listener and sends the cached requests. Replies arrive in
 * handleReply(int, Bundle), which dispatches them by response type. Finished requests go on to
 * handleReply(Bundle), which drops them from requestingList, posts follow and user events, and
 * ends in handleError or handleSuccessReply.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.callback.ResultCallback;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ServiceUtils;
import com.solmelio.gansu.common.http.logic.ALogicService;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类
 */
public abstract class BasePresenter implements IBasePresenter {
    /**
     * Simple name of the runtime subclass, so log lines name the concrete presenter.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Identity hash of this instance. It is the key given to registerListener and is stamped under
     * "presenter" on every outgoing request.
     */
    private final String className = String.valueOf(System.identityHashCode(this));

    /**
     * Remote interface obtained in onServiceConnected; it is null until the first connection.
     */
    private SendRequestAidlInterface sendRequestAidl;
    /**
     * Bundle from the last requestWithoutIPC call. The progress listeners and ResponseCallback
     * write into it, so they depend on that call having run first.
     */
    private Bundle bundle;
    protected Context context;
    /**
     * Requests that are sent or queued and not yet answered. It is created lazily in requestData,
     * pruned by logic name when a reply arrives, and used by onStop to cancel whatever is still
     * pending.
     */
    protected List<Bundle> requestingList;
    /**
     * Sent in onServiceConnected and pruned when a finished reply with the same logic name
     * arrives; onStop clears it.
     */
    private List<Bundle> requestCache;  // service bound later, cache first

    // remote process reports status via this
    private OnReplayAidlInterface onReplayAidlInterface = new OnReplayAidlInterface.Stub() {
        // Called on a binder thread. The bundle is re-emitted through a one-item Observable
        // observed on the Android main thread, so handleReply and the subclass hooks run on the UI
        // thread. A null bundle is dropped before any of this.
        @Override
        public void handleReplay(final int responseType, final Bundle bundle) {
            if (null == bundle) {
                return;
            }

            Observable.create(new ObservableOnSubscribe<Bundle>() {
                @Override
                public void subscribe(ObservableEmitter<Bundle> e) {
                    e.onNext(bundle);
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bundle>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bundle bundle) {
                            handleReply(responseType, bundle);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };
    /**
     * True once the remote interface is obtained and the listener registered. It is reset on
     * disconnect, in onStop, and whenever requestData finds the service not running, and the reset
     * lets onStart bind again.
     */
    private boolean serviceBinded = false;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // A repeated connection callback after registration returns early, so the listener
                // is not registered twice and the cache is not resent.
                if (serviceBinded) {
                    return;
                }

                LogUtils.d("onServiceConnected");

                sendRequestAidl = SendRequestAidlInterface.Stub.asInterface(iBinder);
                sendRequestAidl.registerListener(onReplayAidlInterface, className);

                serviceBinded = true;


                // Cached requests go out in the order they were queued. The cache is not cleared
                // here; each entry is removed only when its finished reply arrives.
                for (Bundle bundle : requestCache) {
                    sendRequest(bundle, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            try {
                LogUtils.d("onServiceDisconnected");
                // Marking the service unbound makes the next requestData cache its request and
                // rebind.
                serviceBinded = false;
                sendRequestAidl.unRegisterListener(onReplayAidlInterface);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 下载文件进度回调
     */
    public HttpClient.DownloadProgressListener downloadProcessCallback = new HttpClient.DownloadProgressListener() {
        // Writes the sizes into the shared bundle and feeds it straight into handleReply with the
        // download-progress type, on whatever thread reports progress.
        @Override
        public void onDownloadProgress(long currentSize, long totalSize, boolean done) {
            bundle.putLong("download_currentSize", currentSize);
            bundle.putLong("download_totalSize", totalSize);
            bundle.putBoolean("download_result", done);
            handleReply(134, bundle);
        }
    };
    /**
     * 上传文件进度回调
     */
    public HttpClient.UploadProgressListener uploadProcessCallback = new HttpClient.UploadProgressListener() {
        // Same as the download listener but with the upload keys and the upload-progress type.
        @Override
        public void onUploadProgress(long currentSize, long totalSize, boolean done) {
            bundle.putLong("upload_currentSize", currentSize);
            bundle.putLong("upload_totalSize", totalSize);
            bundle.putBoolean("upload_result", done);
            handleReply(135, bundle);
        }
    };
    //分页相关变量
    public int pageNum = 1;
    /**
     * Paging state for subclasses; pageNum starts at 1, and total and isDown have their own
     * getters and setters.
     */
    public int pageSize = 10;
    public int total = 0;
    public boolean isDown;

    /**
     * Binds the service at once through onStart. requestCache is created before that because the
     * connection callback iterates it, and requests made before the connection arrives wait in the
     * cache.
     */
    public BasePresenter(Context context) {
        this.context = context;
        this.requestCache = new ArrayList<>();
        onStart(context);
    }


    /**
     * Chooses the handling by response type, reading the logic name from the reply first. A
     * finished reply goes to handleReply(Bundle) and then removes every cached bundle with that
     * logic name: two queued requests of the same logic are both dropped by one reply. Progress
     * types unpack their sizes and call the matching hook, and unknown types are only logged.
     */
    private void handleReply(final int responseType, final Bundle bundle) {
        // The class loader is set so that Parcelables of this app's classes can be read from a
        // bundle that came from another process.
        bundle.setClassLoader(context.getClassLoader());

        String logic = bundle.getString("request_logic");
        switch (responseType) {
            // request finished
            case 130:
                handleReply(bundle);
                for (Iterator<Bundle> it = requestCache.iterator(); it.hasNext(); ) {
                    if (TextUtils.equals(it.next().getString("request_logic"), logic)) {
                        it.remove();
                    }
                }
                break;
            // download progress
            case 134:
                long currentSize = bundle.getLong("download_currentSize");
                long totalSize = bundle.getLong("download_totalSize");
                boolean result = bundle.getBoolean("download_result");
                handleDownloadProcess(logic, currentSize, totalSize, result);
                break;
            // upload progress
            case 135:
                long upCurrentSize = bundle.getLong("upload_currentSize");
                long upTotalSize = bundle.getLong("upload_totalSize");
                boolean upResult = bundle.getBoolean("upload_result");
                handleUploadProcess(logic, upCurrentSize, upTotalSize, upResult);
                break;

            // OSS progress, failure and success
            case 131:
                // OSS progress uses plain "currentSize"/"totalSize" keys, not the download or
                // upload keys.
                handleOssProcess(logic, bundle.getLong("currentSize"), bundle.getLong("totalSize"));
                break;
            case 132:
                handleOssFailed(logic);
                break;
            case 133:
                handleOssSuccess(logic);
                break;

            default:
                LogUtils.w(TAG + " handleMessage type default, nothing to do.");
                break;
        }

    }

    /**
     * Stamps the presenter key and the cancel flag onto the bundle itself, so a resent bundle
     * carries the latest flag. Callers reach this only after sendRequestAidl has been assigned. A
     * RemoteException is only logged and the bundle stays in requestingList.
     */
    private void sendRequest(Bundle bundle, boolean toCancelRequest) {
        try {
            bundle.putString("presenter", className);
            bundle.putBoolean("is_cancel_request", toCancelRequest);

            sendRequestAidl.sendRequest(bundle);
        } catch (RemoteException e) {
            LogUtils.d(TAG + " send msg to remote process exception");
        }
    }

    /**
     * Compares with the fully qualified class name, the same form that request() stores under
     * "request_logic".
     */
    protected boolean equalClass(String logic, Class logicClass) {
        return TextUtils.equals(logic, logicClass.getName());
    }

    public int getTotal() {
        return total;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * Binds only when not already bound and given a context. The intent targets ALogicService and
     * carries this process id as a category, and BIND_AUTO_CREATE starts the service if it is not
     * running.
     */
    protected void onStart(Context context) {
        if (!serviceBinded && context != null) {
            Intent intent = new Intent();
            intent.setClass(context, ALogicService.class);

            LogUtils.d("process id " + Process.myPid());

            intent.addCategory(String.valueOf(Process.myPid()));

            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unregisters the listener first, so no replies are handled while the pending requests are
     * resent as cancellations. The connection is then unbound and the bound flag and cache are
     * reset. Any exception, including one from unbindService, is printed and skips the remaining
     * resets.
     */
    protected void onStop(Context context) {

        try {
            if (null != sendRequestAidl) {
                sendRequestAidl.unRegisterListener(onReplayAidlInterface);
            }

            // Cancellations reuse the original request bundles with is_cancel_request set to true.
            if (null != sendRequestAidl && null != requestingList && !requestingList.isEmpty()) {
                for (Bundle bundle : requestingList) {
                    sendRequest(bundle, true);
                }

                requestingList.clear();
            }
            context.unbindService(connection);

            serviceBinded = false;
            requestCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request without a parameter: the bundle holds only the logic name.
     */
    protected void request(Class logic) {
        this.request(null, null, logic);
    }

    /**
     * The parameter goes under "logic_param_key", the key handleReply(Bundle) reads it back from.
     */
    protected <P extends Parcelable> void request(P param, Class logic) {
        this.request(param, "logic_param_key", logic);
    }

    /**
     * A null param or an empty key leaves the parameter out; the logic class name is always
     * stored.
     */
    private <P extends Parcelable> void request(P param, String key, Class logic) {
        Bundle bundle = new Bundle();
        // if the param is not null, keep it into bundle
        if (null != param && !TextUtils.isEmpty(key)) {
            bundle.putParcelable(key, param);
        }

        bundle.putString("request_logic", logic.getName());

        requestData(bundle);
    }


    /**
     * The bundle is added to requestingList before it is sent or cached, so onStop can cancel it
     * in either state. If the service is bound and running it is sent now. Otherwise it is cached,
     * the flag is cleared and onStart binds again, and the cached bundle goes out from
     * onServiceConnected.
     */
    protected void requestData(Bundle bundle) {
        if (null == requestingList) {
            requestingList = new ArrayList<>();
        }

        requestingList.add(bundle);

        // The running check catches a service that stopped while the flag still says bound.
        if (serviceBinded && ServiceUtils.isServiceRunning(context, ALogicService.class.getName())) {
            sendRequest(bundle, false);
        } else {
            requestCache.add(bundle);
            serviceBinded = false;
            onStart(context);
        }
    }

    /**
     * Runs a logic in this process without IPC. It loads the class named under "request_logic",
     * looks up its (Context, RemoteCallbackList, Bundle) constructor and invokes it reflectively
     * with this presenter, a new ResponseCallback and the bundle, then attaches both progress
     * listeners. The cancel flag decides between cancelTask and invokeLogic. Any failure, such as
     * a missing class or constructor, is only logged.
     */
    protected void requestWithoutIPC(Bundle bundle) {
        try {
            // Saved so the progress listeners and ResponseCallback.onResult write into this same
            // request bundle.
            this.bundle = bundle;
            bundle.setClassLoader(getClass().getClassLoader());
            Class clazz = Class.forName(bundle.getString("request_logic"));

            Constructor constructor = clazz.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
            constructor.setAccessible(true);

            BaseLogic logic = (BaseLogic) constructor.newInstance(this, new ResponseCallback(), bundle);

            logic.setDownloadProcessCallback(downloadProcessCallback);
            logic.setUploadProcessCallback(uploadProcessCallback);
            if (null != logic) {
                if (bundle.getBoolean("is_cancel_request")) {
                    logic.cancelTask();
                } else {
                    logic.invokeLogic();
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG + " send msg to remote process exception");
        }
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Removes every pending request whose logic name matches the reply's, ignoring case; with two
     * pending requests of the same logic, one reply removes both. If requestingList is empty or
     * was never created, the reply is dropped and no hook runs. Event posting comes next, then the
     * reply is dispatched to the error or success path.
     */
    private void handleReply(final Bundle bundle) {
        bundle.setClassLoader(context.getClassLoader());

        if (null == requestingList || requestingList.isEmpty()) {
            return;
        }


        String logic = bundle.getString("request_logic");
        String errMsg = bundle.getString("error");
        Parcelable param = bundle.getParcelable("logic_param_key");
        // A missing "ret" marks a failed request, which is reported below as error 500 with the
        // reply's error text or a default message.
        BaseResponse ret = bundle.getParcelable("ret");

        Iterator<Bundle> iterator = requestingList.iterator();
        Bundle requestedBundle = null;
        while (iterator.hasNext()) {
            requestedBundle = iterator.next();
            String bundleLogicName = requestedBundle.getString("request_logic");
            if (null != bundleLogicName) {
                if (bundleLogicName.equalsIgnoreCase(logic)) {
                    iterator.remove();
                }
            }
        }

        // Any exception from event posting or from the hooks below is reported as error 500 under
        // this presenter's class name instead of the logic name.
        try {
            // Follow and unfollow events are posted only for a successful ret.
            // The param must be a FollowMediaParams.
            if (equalClass(logic, FollowMediaLogic.class) && null != ret && ret._success
                    && (ret.status == 200 || ret.status == 10404)) {
                FollowMediaParams followMediaParams = (FollowMediaParams) param;
                // A successful follow posts an integral event and a MediaFollowEvent with state 1;
                // an unfollow posts state 0.
                EventBus.getDefault().post(AddIntegralEvent.addFollowEvent(followMediaParams.getMediaId()));
                EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 1));
            } else if (equalClass(logic, DelFollowMediaLogic.class) && null != ret && ret._success
                    && (ret.status == 200 || ret.status == 10404)) {
                FollowMediaParams followMediaParams = (FollowMediaParams) param;
                EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 0));
            } else if (equalClass(logic, UserInfoLogic.class)) {
                // Status 3001 from UserInfoLogic clears the saved user info and posts
                // LoginSuccessEvent with null. The reply still reaches handleReply below, where
                // 3001 is not a success status and so becomes handleError(true, logic, 3001, msg).
                if (ret != null && ret.status == 3001) {
                    UserManager.getInstance().saveUserInfo(null);
                    EventBus.getDefault().post(new LoginSuccessEvent(null));
                }
            }
            // The events above never stop this final dispatch.
            if (null == ret) {
                handleError(false, logic, 500, TextUtils.isEmpty(errMsg) ? "网络请求异常" : errMsg);
            } else {
                handleReply(logic, ret, param);
            }
        } catch (Exception e) {

            handleError(false, getClass().getName(), 500, e.getMessage());
        }
    }

    /**
     * There are three outcomes. A transport failure (_success false) reports _responseCode and
     * _response with the flag false. A status other than 200 or 10404 reports status and msg with
     * the flag true. Anything else goes to handleSuccessReply; for example, status 404 with
     * _success true becomes handleError(true, logic, 404, msg).
     */
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logic,
                                                                              T response, P param) {
        if (!response._success) {

            handleError(false, logic, response._responseCode, response._response);
        } else {

            if (response.status != 200 && response.status != 10404) {
                handleError(true, logic, response.status, response.msg);
            } else {
                handleSuccessReply(logic, response, param);
            }
        }
    }

    /**
     * Progress and OSS hooks do nothing by default; subclasses override the ones they need. For
     * replies from the service they run on the main thread.
     */
    protected void handleDownloadProcess(String logic, long currentSize, long totalSize, boolean done) {
    }

    protected void handleUploadProcess(String logic, long currentSize, long totalSize, boolean done) {
    }

    protected void handleOssProcess(String logic, long currentSize, long totalSize) {
    }

    protected void handleOssFailed(String logic) {
    }

    protected void handleOssSuccess(String logic) {
    }

    /**
     * 请求成功之后的业务处理
     */
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
    }

    /**
     * Result path for requestWithoutIPC. onResult stores the data under "ret" in the shared
     * request bundle and dispatches it as a finished request, the same way as a service reply but
     * on the callback's thread. The other callbacks ignore their events.
     */
    public class ResponseCallback<T> implements ResultCallback<T> {

        @Override
        public void onError(Throwable mThrowable) {

        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResult(T data) {
            // The data must implement Parcelable for this cast, and handleReply(Bundle) later
            // reads it back as a BaseResponse.
            bundle.putParcelable("ret", (Parcelable) data);
            handleReply(130, bundle);
        }

        @Override
        public void onComplete() {
        }
    }
}
