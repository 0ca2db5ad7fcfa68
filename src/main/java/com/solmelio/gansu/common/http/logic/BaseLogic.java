/*
 * Base class for request logics run by ALogicService or LogicService: a subclass implements
 * invokeLogic, feeds work to its concurrent or ordered queue, and sends results back with
 * replyRequest. The constructor used decides the reply path. The RemoteCallbackList one broadcasts
 * to the listener whose presenter cookie matches the bundle, the Messenger one sends a Message,
 * and the DefaultCallback one has neither and only logs. Results, errors and progress are all
 * written into the request bundle param itself, so each reply carries the original request keys
 * along with the new ones.
 */
package com.solmelio.gansu.common.http.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.task.ResultCallback;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentQueue;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.config.task.order.OrderQueue;
import com.solmelio.gansu.common.util.LogUtils;

public abstract class BaseLogic {

    protected Context context;
    protected DefaultCallback defaultCallBack;
    protected ConcurrentQueue mConcurrenceQueue = new ConcurrentQueue();
    protected OrderQueue mOrderQueue = new OrderQueue();
    protected Bundle param;
    protected Messenger replyTo;
    /**
     * Holds the service's list of OnReplayAidlInterface listeners, registered with presenter
     * strings as cookies; stays null for the other two constructors.
     */
    protected RemoteCallbackList remoteCallbackList;

    protected BaseLogic(Context context, Messenger replyTo, Bundle param) {
        this.context = context;
        this.param = param;
        this.replyTo = replyTo;
        this.defaultCallBack = new DefaultCallback();
    }

    protected BaseLogic(Context context, DefaultCallback defaultCallBack, Bundle param) {
        this.context = context;
        this.param = param;
        this.defaultCallBack = defaultCallBack;
    }

    protected BaseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        this.context = context;
        this.param = param;
        this.remoteCallbackList = remoteCallbackList;
        this.defaultCallBack = new DefaultCallback();
    }

    /**
     * Only the concurrent queue is cancelled; mOrderQueue is not touched.
     */
    public void cancelTask() {
        if (mConcurrenceQueue != null) {
            mConcurrenceQueue.cancel();
        }
    }

    protected void fireConcurrenceTask(final ConcurrentTask task) {
        if (mConcurrenceQueue != null) {
            ConcurrentQueue.QueuedTask data = new ConcurrentQueue.QueuedTask();
            data.setTask(task);
            mConcurrenceQueue.add(data);
        }
    }

    protected void fireOrderActionQueue(final OrderQueue.OrderAction action, Object tag, ResultCallback callback) {
        if (mOrderQueue != null) {
            mOrderQueue.add(action, tag, callback);
        }
    }

    /**
     * 获取请求的公共参数
     */
    protected <T> T getCommonParams() {
        // The value is cast unchecked to whatever type the caller expects, so a mismatch shows up
        // as a ClassCastException at the call site; it is null if the key is absent.
        return param.getParcelable("logic_param_key");
    }

    /**
     * 获取下载进度的回调
     */
    public HttpClient.DownloadProgressListener downloadProcessCallback = new HttpClient.DownloadProgressListener() {
        @Override
        public void onDownloadProgress(long currentSize, long totalSize, boolean done) {
            // Progress is written into the shared request bundle and sent with handle id 134; the
            // three keys are overwritten on each call, so the receiver sees only the latest
            // values.
            param.putLong("download_currentSize", currentSize);
            param.putLong("download_totalSize", totalSize);
            param.putBoolean("download_result", done);
            replyDownloadProcess(replyTo, param);
        }
    };

    /**
     * 获取上传进度的回调
     */
    public HttpClient.UploadProgressListener uploadProcessCallback = new HttpClient.UploadProgressListener() {
        @Override
        public void onUploadProgress(long currentSize, long totalSize, boolean done) {
            // Same pattern as download progress, but under upload keys and handle id 135.
            param.putLong("upload_currentSize", currentSize);
            param.putLong("upload_totalSize", totalSize);
            param.putBoolean("upload_result", done);
            replyUploadProcess(replyTo, param);
        }
    };

    public abstract void invokeLogic();

    /**
     * AIDL进程通信方式
     */
    protected void replyRequest(final int handleId, final Bundle param) {
        // The logics reply from their own threads over the service's one callback list, which
        // takes one broadcast at a time.
        synchronized (BaseLogic.class) {
            broadcastReply(handleId, param);
        }
    }

    private void broadcastReply(final int handleId, final Bundle param) {

        try {
            // Logic built with the Messenger constructor has no list; it replies to the client's
            // messenger, with the handleId as the message's what.
            if (remoteCallbackList == null){
                // The DefaultCallback constructor leaves both fields null, so replies from such a
                // logic end here with only a log line.
                if (replyTo != null) {
                    Message reply = Message.obtain(null, handleId);
                    reply.setData(param);
                    replyTo.send(reply);
                } else {
                    LogUtils.log("remoteCallbackList is null");
                }
                return;
            }

            int count;//注册的回调数量
            try {
                // beginBroadcast must be matched by finishBroadcast; if it throws, the broadcast
                // is finished at once and the count is treated as zero.
                count = remoteCallbackList.beginBroadcast();
            } catch (Exception e) {
                remoteCallbackList.finishBroadcast();
                count = 0;
            }

            // With no listener left, the reply is dropped and the AIDL service is asked to stop.
            if (count == 0) {
                //表明没有注册回调，则终止ALogicService
                context.stopService(new Intent(context, ALogicService.class));
            } else {
                //遍历回调进行回调
                for (int i = 0; i < count; i++) {
                    // Only the first listener whose cookie equals the bundle's presenter string
                    // and is not null gets the reply; listeners registered by other presenters are
                    // skipped.
                    if (((String)remoteCallbackList.getBroadcastCookie(i)).equals(param.getString("presenter"))) {
                        OnReplayAidlInterface listener = (OnReplayAidlInterface) remoteCallbackList.getBroadcastItem(i);
                        if (listener != null) {
                            listener.handleReplay(handleId, param);
                            break;
                        }
                    }
                }

            }
            remoteCallbackList.finishBroadcast();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送下载进度的回调
     */
    protected void replyDownloadProcess(final Messenger replyTo, final Bundle data) {
        // The reply goes through replyRequest, so its path is chosen by this logic's own fields
        // rather than by the messenger argument.
        this.replyRequest(134, data);
    }

    /**
     * 发送上传进度的回调
     */
    protected void replyUploadProcess(final Messenger replyTo, final Bundle data) {
        this.replyRequest(135, data);
    }

    protected boolean reply() {
        return true;
    }

    /**
     * 默认回调函数
     */
    public class DefaultCallback<T> implements ResultCallback<T>{
        @Override
        public void onSuccess(T result) {
            // Success and error both reply with handle id 130, and the client tells them apart by
            // the ret or error key; the result must be Parcelable, or this cast throws
            // ClassCastException.
            param.putParcelable("ret", (Parcelable) result);
            replyRequest(130, param);
        }

        @Override
        public void onError(Throwable error) {
            // getMessage can be null for exceptions built without a message, in which case the
            // error key holds null.
            param.putString("error", error.getMessage());
            replyRequest(130, param);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }
    };

    public void setDownloadProcessCallback(HttpClient.DownloadProgressListener downloadProcessCallback) {
        this.downloadProcessCallback = downloadProcessCallback;
    }

    public void setUploadProcessCallback(HttpClient.UploadProgressListener uploadProcessCallback) {
        this.uploadProcessCallback = uploadProcessCallback;
    }

}
