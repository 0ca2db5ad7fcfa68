/*
 * Adapts a Netty channel future listener into two callbacks: onSuccess when the operation
 * succeeded, onFailure otherwise, including on cancellation.
 */
package com.solmelio.gansu.core.netty.connection;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

public abstract class ConnectResultListener implements ChannelFutureListener {

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        if (future.isSuccess()) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    public abstract void onSuccess();

    public abstract void onFailure();
}
