package com.solmelio.gansu.core.netty.connection;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

/**
 * Last inbound stage of the chat pipeline: hands each decoded line to the listener and tells the
 * client when the channel drops, so it can re-connect.
 */
public class NettyClientHandler extends SimpleChannelInboundHandler<String> {

    private static final InternalLogger logger = InternalLoggerFactory.getInstance(NettyClientHandler.class);

    private final ConnectionListener listener;

    public NettyClientHandler(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        listener.onMessage(msg);
        // Let the keep-alive handler after this one see the traffic too.
        ctx.fireChannelRead(msg);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        NettyClient.getInstance().onChannelInactive(ctx.channel());
        super.channelInactive(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        logger.warn("Chat channel error, closing connection", cause);
        ctx.close();
    }
}
