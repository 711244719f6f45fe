// Stand-in for the game's user session (class_320): the signed-in player's profile.
package net.minecraft;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class class_320 {
    private final GameProfile profile;

    public class_320(String name, UUID id) {
        this.profile = new GameProfile(id, name);
    }

    public GameProfile method_1677() {
        return profile;
    }
}
