// Stand-in for the game's PlayerListS2CPacket (class_2703): an action and the profiles it applies to.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public class class_2703 implements class_2596 {
    private final class_2704 action;
    private final List<class_2705> entries = new ArrayList<>();

    public class_2703(class_2704 action, GameProfile... profiles) {
        this.action = action;
        for (GameProfile profile : profiles) {
            this.entries.add(new class_2705(profile));
        }
    }

    public class_2704 method_11723() {
        return this.action;
    }

    public List<class_2705> method_11722() {
        return this.entries;
    }

    public enum class_2704 {
        field_12372, field_12376
    }

    /**
     * Entries hold only a profile here; the game's entries also carry latency, game mode and
     * display name.
     */
    public static class class_2705 {
        private final GameProfile profile;

        public class_2705(GameProfile profile) {
            this.profile = profile;
        }

        public GameProfile method_11726() {
            return this.profile;
        }
    }
}
