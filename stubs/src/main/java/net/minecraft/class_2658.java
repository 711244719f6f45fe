// Stand-in for the game's CustomPayloadS2CPacket (class_2658): a channel and its payload buffer, handed out as a
// fresh copy on each call for the caller to release.
package net.minecraft;

public class class_2658 implements class_2596 {
    private final class_2960 channel;
    private final class_2540 data;

    public class_2658(class_2960 channel, class_2540 data) {
        this.channel = channel;
        this.data = data;
    }

    public class_2960 method_11456() {
        return this.channel;
    }

    public class_2540 method_11458() {
        return new class_2540(this.data.copy());
    }
}
