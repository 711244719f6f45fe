// Stand-in for the game's AbstractClientPlayerEntity (class_742): the cape and elytra textures the player's list entry would give (null: none).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    public class_2960 capeTexture;
    public class_2960 elytraTexture;

    public class_742(class_1937 world, GameProfile profile) {
        super(world, profile);
    }

    public boolean method_3126() {
        return this.elytraTexture != null;
    }

    public class_2960 method_3122() {
        return this.elytraTexture;
    }

    public class_2960 method_3119() {
        return this.capeTexture;
    }
}
