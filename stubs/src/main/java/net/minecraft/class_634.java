// Stand-in for the game's ClientPlayNetworkHandler (class_634): keeps the player list and handles custom payload and player list packets.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    private final Map<UUID, class_640> field_3693 = new HashMap<>();
    private class_310 field_3690;

    public class_634(class_310 client, class_437 parent, class_2535 connection, GameProfile profile) {
        this.field_3690 = client;
    }

    // Handled on the client's thread; no channel of the game's is served here, and the payload is released once
    // handled, as the game does.
    public void handleCustomPayload(class_2658 packet) {
        class_2600.method_11074(packet, this, this.field_3690);
        packet.method_11458().release();
    }

    public void handlePlayerInfo(class_2703 packet) {
        for (class_2703.class_2705 entry : packet.method_11722()) {
            if (packet.method_11723() == class_2703.class_2704.field_12372) {
                this.field_3693.put(entry.method_11726().getId(), new class_640(entry.method_11726()));
            } else {
                this.field_3693.remove(entry.method_11726().getId());
            }
        }
    }
}
