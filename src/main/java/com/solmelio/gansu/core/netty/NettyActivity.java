/*
 * Base activity that starts NettyService once a subclass sets useNetty, roomId, token and the
 * socket host and port, passing those values and the login details. Each instance registers itself
 * in ActivityStack on creation, so the service posts connection events to the newest activity's
 * MessageHandler. That handler sends the login details after a successful connect. It passes
 * server text to dispatchMessages, which splits it into JSON objects and posts each parsed
 * PdmiMsgBean on EventBus. With connectOnResume the service runs only between onResume and
 * onPause; otherwise a subclass has to call startNetty itself.
 */
package com.solmelio.gansu.core.netty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.netty.connection.NettyClient;
import com.solmelio.gansu.dao.model.events.PdmiMsgEvent;
import com.solmelio.gansu.dao.model.others.AutherBean;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public abstract class NettyActivity<T extends BasePresenter> extends BaseActivity<T> {
    public final static int MSG_FROM_SERVER = 1;
    public final static int MSG_NET_WORK_ERROR = 2;
    public final static int MSG_NET_SUCCESSFUL = 3;

    protected MessageHandler messageHandler;

    protected boolean useNetty = false;
    protected AutherBean authInfo;
    protected String userId = null;
    protected String appId = null;
    protected String roomId;
    protected String token;
    protected String socketHost;
    protected boolean connectOnResume;//在onResume连接，在onPause断开连接
    protected String className;
    protected int socketPort;
    protected int retryCount, maxRetries;

    /**
     * Parses one JSON object. A null result is skipped and any parse exception is only logged, so
     * a bad message never reaches subscribers or escapes into the handler.
     */
    protected void dispatchMessage(String msg) {
        try {
            PdmiMsgBean bean = JsonUtils.fromJson(msg, PdmiMsgBean.class);
            if (bean != null)
                EventBus.getDefault().post(new PdmiMsgEvent(bean));
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }

    }

    /**
     * 处理netty返回的消息
     *
     * @param msg
     */
    protected void dispatchMessages(String msg) {
        //这里我处理的只是把上下两条json隔开的情况。
        String[] jsons = msg.split("\\}/n\\{");
        // Splitting removes the braces on both sides of each separator, so they are added back.
        // For example "{a}/n{b}/n{c}" splits into "{a", "b", "c}" and is sent as "{a}", "{b}",
        // "{c}". Text without the separator goes through unchanged.
        if (jsons.length > 1) {
            for (int i = 0; i < jsons.length; i++) {
                if (i == 0) {
                    dispatchMessage(jsons[i] + "}");
                } else if (i == jsons.length - 1) {
                    dispatchMessage("{" + jsons[i]);
                } else {
                    dispatchMessage("{" + jsons[i] + "}");
                }
            }
        } else
            dispatchMessage(msg);
    }

    protected void startNetty() {
        // Does nothing unless the connection is enabled and both roomId and token are non-empty.
        if (useNetty && !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(token)) {
            NettyClient.getInstance().setRoomId(roomId);
            NettyClient.getInstance().setReconnectCount(5);
            authInfo = new AutherBean();
            // Without a userId the login uses appId; with one, the device id takes the appId slot
            // and the userId is added.
            if (TextUtils.isEmpty(userId)) {
                authInfo.setAppId(appId);
            } else {
                authInfo.setAppId(DeviceIdUtils.getDeviceId());
                authInfo.setUserId(userId);
            }
            authInfo.setRoomId(roomId);
            authInfo.setToken(token);
            // These extra keys must match the ones read in NettyService.onStartCommand.
            Intent nettyServiceIntent = new Intent(this, NettyService.class);
            nettyServiceIntent.putExtra("AuthorInfo", authInfo);
            nettyServiceIntent.putExtra("SOCKET_HOST", socketHost);
            nettyServiceIntent.putExtra("SOCKET_PORT", socketPort);
            startService(nettyServiceIntent);
        }
    }

    protected void stopNetty() {
        Intent nettyServiceIntent = new Intent(this, NettyService.class);
        stopService(nettyServiceIntent);
    }

    public MessageHandler getHandler() {
        return this.messageHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes this activity the target of service callbacks until a newer one
        // is created or this one is destroyed.
        ActivityStack.getInstance().push(this);
        messageHandler = new MessageHandler(this);
        className = this.getClass().getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useNetty) {
            stopNetty();
            NettyClient.getInstance().disconnect();
        }
        // Removing it lets later service messages go to the activity beneath it in the stack.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connectOnResume && useNetty) {
            stopNetty();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectOnResume && useNetty) {
            startNetty();
        }
    }

    public class MessageHandler extends Handler {
        private WeakReference<NettyActivity> activityRef;

        public MessageHandler(NettyActivity activity) {
            activityRef = new WeakReference<NettyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are handled only while the weakly held activity is still reachable; other
            // what codes fall through with no action.
            if (activityRef != null && activityRef.get() != null) {
                NettyActivity activity = activityRef.get();
                switch (msg.what) {
                    case MSG_NET_SUCCESSFUL:
                        // Sends the login details once the socket is up.
                        NettyClient.getInstance().sendMessage(authInfo, null);
                        break;
                    case MSG_FROM_SERVER:
                        activity.dispatchMessages((String) msg.obj);
                        break;
                }
            }
        }
    }
}
