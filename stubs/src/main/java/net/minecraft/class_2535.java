// Stand-in for the game's Connection (class_2535): no socket; it keeps its listener, the packets sent and the disconnect reason for tests to read.
package net.minecraft;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_2535 {
    public final List<class_2596> sent = new CopyOnWriteArrayList<>();
    public volatile Object listener;
    public volatile class_2561 disconnectReason;

    public static class_2535 method_10753(InetAddress address, int port, boolean useEpoll) {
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
