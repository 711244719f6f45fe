// Stand-in for the game's PlayerEntity (class_1657): its profile, the world's scoreboard and the model parts it shows (all, until a test removes some).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.EnumSet;
import java.util.Set;

public class class_1657 extends class_1309 {
    public final Set<class_1664> shownParts = EnumSet.allOf(class_1664.class);
    private final GameProfile profile;

    public class_1657(class_1937 world, GameProfile profile) {
        super(null, world);
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return this.profile;
    }

    @Override
    public String method_5820() {
        return this.profile.getName();
    }

    public class_269 method_7327() {
        return this.field_6002.getScoreboard();
    }

    public boolean method_7348(class_1664 part) {
        return this.shownParts.contains(part);
    }
}
