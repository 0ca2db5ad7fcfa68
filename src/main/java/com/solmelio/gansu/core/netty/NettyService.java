/*
 * Background service that owns the socket connection for NettyActivity. It takes the host, port
 * and login details from the start intent and connects on a new thread when not already connected.
 * It tries again whenever the device reports an active Wi-Fi or mobile network. As the NettyClient
 * listener, it turns connection status and incoming text into Handler messages for the activity on
 * top of ActivityStack. Stopping the service unregisters the network receiver and disconnects the
 * client.
 */
package com.solmelio.gansu.core.netty;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.solmelio.gansu.core.netty.connection.ConnectionListener;
import com.solmelio.gansu.core.netty.connection.NettyClient;
import com.solmelio.gansu.dao.model.others.AutherBean;

public class NettyService extends Service implements ConnectionListener {

    public static final String TAG = NettyService.class.getName();

    private NetworkReceiver networkReceiver;
    private String socketHost;
    private int socketPort;
    private AutherBean authInfo;

    private void connectInBackground() {
        // The check lets repeated start commands and network broadcasts call this freely; the
        // connect call itself runs off the main thread.
        if (NettyClient.getInstance().isConnected() == false) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NettyClient.getInstance().connect(socketHost, socketPort);
                }
            }).start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        NettyClient.getInstance().setReconnectCount(0);
        NettyClient.getInstance().disconnect();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command replaces the stored target and login details, so the latest values
        // are used for the next connect.
        authInfo = intent.getParcelableExtra("AuthorInfo");
        socketHost = intent.getStringExtra("SOCKET_HOST");
        socketPort = intent.getIntExtra("SOCKET_PORT", 0);
        NettyClient.getInstance().setListener(this);
        connectInBackground();
        // A restart after the process is killed brings back this intent, so its extras are there.
        return START_REDELIVER_INTENT;
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Only Wi-Fi and mobile networks trigger a connect attempt; a null active network
            // means offline and is ignored.
            if (networkInfo != null
                    && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                connectInBackground();
                Log.e(TAG, "connecting ...");
            }
        }
    }


    /**
     * netty连接状态回调
     */
    @Override
    public void onConnectStatus(int statusCode) {
        // On success the reconnect count goes back to 5, the same value NettyActivity sets before
        // starting the service. The activity is told, so it can send its login details.
        if (statusCode == STATE_CONNECTED) {
            Log.e(TAG, "connect sucessful");
            NettyClient.getInstance().setReconnectCount(5);
            sendToActivity(NettyActivity.MSG_NET_SUCCESSFUL, "connect sucessful");
        } else {
            Log.e(TAG, "connect fail statusCode = " + statusCode);
            sendToActivity(NettyActivity.MSG_NET_WORK_ERROR, "服务器连接失败");
        }

    }

    @Override
    public void onMessage(String message) {

        sendToActivity(NettyActivity.MSG_FROM_SERVER, message);

    }

    private void sendToActivity(int type, String msg) {
        // Only the top activity gets the message; when no activity is registered it is dropped.
        NettyActivity activity = ActivityStack.getInstance().getTop();

        if (activity != null) {
            Message m = Message.obtain();
            m.what = type;
            m.obj = msg;
            activity.getHandler().sendMessage(m);
        }

    }

    private void sendAuth() {
        NettyClient.getInstance().sendMessage(authInfo, null);
    }

}
