/*
 * Builds the pipeline of each new client socket channel. Inbound bytes are split into lines,
 * decoded to strings and handed to NettyClientHandler with the given listener, while writer
 * idleness triggers keepalive messages.
 */
package com.solmelio.gansu.core.netty.connection;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.handler.codec.LineBasedFrameDecoder;

public class NettyChannelInitializer extends ChannelInitializer<SocketChannel> {

    private ConnectionListener listener;

    /**
     * A null listener is rejected at construction, so every channel gets a callback target.
     */
    public NettyChannelInitializer(ConnectionListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener == null ");
        }
        this.listener = listener;
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast(new LoggingHandler(LogLevel.INFO));
        // Lines longer than 327670 bytes fail decoding. The line decoder must come before the
        // string decoder so that each string is one whole message.
        pipeline.addLast(new LineBasedFrameDecoder(327670));
        // Fires a writer-idle event after 60 seconds without writes; the reader-idle and all-idle
        // checks are turned off.
        pipeline.addLast("IdleStateHandler", new IdleStateHandler(0, 60, 0));
        pipeline.addLast("StringDecoder", new StringDecoder());
        pipeline.addLast("StringEncoder", new StringEncoder());
        pipeline.addLast(new NettyClientHandler(listener));
        pipeline.addLast(new KeepAliveHandler());
    }
}
