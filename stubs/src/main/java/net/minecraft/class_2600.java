// Stand-in for the game's PacketUtils (class_2600): a packet that reaches its handler off the client's thread is
// queued on the client and its handling on the current thread stops.
package net.minecraft;

public class class_2600 {
    public static void method_11074(class_2658 packet, class_634 listener, class_310 client) {
        if (!client.method_18854()) {
            client.execute(() -> listener.handleCustomPayload(packet));
            throw class_2987.field_13400;
        }
    }
}
