// Stand-in for the game's Connection (class_2535): connects to the server through Netty as the game does, so a refused
// connection throws; it sends nothing but keeps its listener, the packets sent and the disconnect reason for tests to read.
package net.minecraft;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_2535 {
    private static final NioEventLoopGroup field_11650 = new NioEventLoopGroup(0, new DefaultThreadFactory("Netty Client IO", true));
    public final List<class_2596> sent = new CopyOnWriteArrayList<>();
    public volatile Object listener;
    public volatile class_2561 disconnectReason;

    public static class_2535 method_10753(InetAddress address, int port, boolean useEpoll) {
        new Bootstrap().group(field_11650).channel(NioSocketChannel.class).handler(new ChannelInboundHandlerAdapter())
                .connect(address, port).syncUninterruptibly();
        return new class_2535();
    }

    public void method_10763(Object listener) {
        this.listener = listener;
    }

    public void method_10743(class_2596 packet) {
        this.sent.add(packet);
    }

    public void method_10747(class_2561 reason) {
        this.disconnectReason = reason;
    }
}
