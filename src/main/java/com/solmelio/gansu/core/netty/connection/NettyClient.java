package com.solmelio.gansu.core.netty.connection;

import android.util.Log;

import com.solmelio.gansu.common.config.json.JsonUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * The one socket connection of the live chat (host and port come from the IM-address response).
 * Messages go out as one line each: a String as it is, anything else as JSON. Lines that come in
 * go to the listener. A dropped or failed connection is tried again while reconnectCount lasts.
 */
public class NettyClient {

    private static final String TAG = "NettyClient";
    private static final long RECONNECT_DELAY_MS = 3000L;
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private static volatile NettyClient instance;

    private EventLoopGroup group;
    private Channel channel;
    private ConnectionListener listener;
    private String host;
    private int port;
    private String roomId;
    private volatile int reconnectCount;
    private volatile boolean connected;
    /**
     * Set by disconnect, so a channel closed on purpose is not re-connected.
     */
    private volatile boolean closedByUser;

    private NettyClient() {
    }

    public static NettyClient getInstance() {
        if (instance == null) {
            synchronized (NettyClient.class) {
                if (instance == null) {
                    instance = new NettyClient();
                }
            }
        }
        return instance;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setReconnectCount(int reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public boolean isConnected() {
        return connected && channel != null && channel.isActive();
    }

    /**
     * Connects and waits for the outcome; the listener hears STATE_CONNECTED or STATE_FAILED.
     */
    public synchronized void connect(String host, int port) {
        if (isConnected()) {
            return;
        }
        if (listener == null) {
            throw new IllegalStateException("listener == null");
        }
        this.host = host;
        this.port = port;
        closedByUser = false;
        if (group == null) {
            group = new NioEventLoopGroup(1);
        }
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MS)
                .handler(new NettyChannelInitializer(listener));
        try {
            ChannelFuture future = bootstrap.connect(host, port);
            future.addListener(new ConnectResultListener() {
                @Override
                public void onSuccess() {
                    connected = true;
                    listener.onConnectStatus(ConnectionListener.STATE_CONNECTED);
                }

                @Override
                public void onFailure() {
                    connected = false;
                    listener.onConnectStatus(ConnectionListener.STATE_FAILED);
                    reconnect();
                }
            });
            future.sync();
            channel = future.channel();
        } catch (Exception e) {
            Log.e(TAG, "connect failed: " + e.getMessage());
            connected = false;
        }
    }

    /**
     * Sends one line. Nothing is sent while not connected; the callback, if any, then hears
     * nothing either.
     */
    public boolean sendMessage(Object message, ChannelFutureListener callback) {
        if (!isConnected() || message == null) {
            return false;
        }
        String line = message instanceof String ? (String) message : JsonUtils.toJson(message);
        ChannelFuture future = channel.writeAndFlush(line + "\n");
        if (callback != null) {
            future.addListener(callback);
        }
        return true;
    }

    /**
     * Closes the channel on purpose (no re-connect) and frees the worker thread.
     */
    public synchronized void disconnect() {
        closedByUser = true;
        connected = false;
        if (channel != null) {
            channel.close();
            channel = null;
        }
        if (group != null) {
            group.shutdownGracefully();
            group = null;
        }
    }

    /**
     * Drops the current channel and connects again to the same address (the server asks for this
     * with message type 911).
     */
    public void reset() {
        final String h = host;
        final int p = port;
        disconnect();
        if (h != null && listener != null) {
            new Thread(() -> connect(h, p)).start();
        }
    }

    void onChannelInactive(Channel inactive) {
        if (inactive != channel) {
            return;
        }
        connected = false;
        if (listener != null) {
            listener.onConnectStatus(ConnectionListener.STATE_IDLE);
        }
        reconnect();
    }

    private void reconnect() {
        if (closedByUser || reconnectCount <= 0 || host == null) {
            return;
        }
        reconnectCount--;
        final String h = host;
        final int p = port;
        new Thread(() -> {
            try {
                Thread.sleep(RECONNECT_DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (!closedByUser) {
                connect(h, p);
            }
        }).start();
    }
}
