/*
 * Last handler in the channel pipeline. When the idle handler reports no writes for its set
 * period, it sends the text keepalive through NettyClient. It closes the context when the channel
 * goes inactive.
 */
package com.solmelio.gansu.core.netty.connection;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class KeepAliveHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            if (IdleState.WRITER_IDLE.equals(event.state())) {
                NettyClient.getInstance().sendMessage("keepalive", null);
            }
        }
    }

    /**
     * Reads that reach this point are not passed further.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {

    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        ctx.close();
    }
}
