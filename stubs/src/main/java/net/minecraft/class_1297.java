// Stand-in for the game's Entity (class_1297): its world, position and scoreboard name (its UUID, as the game's).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public class_1937 field_6002;
    public double x, y, z;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_6002 = world;
    }

    public String method_5820() {
        return this.uuid.toString();
    }
}
