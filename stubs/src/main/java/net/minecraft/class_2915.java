// Stand-in for the game's LoginHelloC2SPacket (class_2915): the profile that logs in.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_2915(GameProfile profile) implements class_2596 {
}
