/*
 * Tracks player names from player-info packets on class_634. The constructor hook empties
 * ChatFilter when a new instance finishes construction. For add packets, each profile name is
 * added to ChatFilter; for removal packets, names are taken out of ClientState.INSTANCE.names. The
 * removal path reads field_3693, which is only valid because the hook runs before the original
 * handler.
 */
package app.mixin;

import cosmetics.ChatFilter;
import cosmetics.ClientState;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_2703;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class PlayerListMixin {
    @Shadow
    @Final
    private Map<UUID, class_640> field_3693;

    /**
     * At RETURN, ChatFilter is cleared once the constructor has completed, so names gathered
     * earlier do not carry into this instance.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/gui/screens/Screen;Lnet/minecraft/network/Connection;Lcom/mojang/authlib/GameProfile;)V", at = @At(value = "RETURN"))
    private void onConnectionInit(final class_310 client, final class_437 parent, final class_2535 connection, final GameProfile profile, final CallbackInfo info) {
        ChatFilter.clear();
    }

    /**
     * Runs at HEAD, before the original handler has applied the packet to field_3693.
     */
    @Inject(method = "handlePlayerInfo(Lnet/minecraft/network/protocol/game/ClientboundPlayerInfoPacket;)V", at = @At(value = "HEAD"))
    private void onPlayerInfoUpdate(final class_2703 packet, final CallbackInfo info) {
        // Only action field_12372 adds names; profiles with a null name are skipped.
        if (packet.method_11723() == class_2703.class_2704.field_12372) {
            for (final class_2703.class_2705 playerAddition : packet.method_11722()) {
                final String name = playerAddition.method_11726().getName();
                if (name != null) {
                    ChatFilter.add(name);
                }
            }
        }

        // For action field_12376, the name is removed from names. A profile without a name
        // falls back to the field_3693 entry for its UUID, which still exists because this runs at
        // HEAD, before the original handler.
        if (packet.method_11723() == class_2703.class_2704.field_12376) {
            // Each entry is handled on its own, so one entry without a name or a known UUID does
            // not stop the rest.
            for (final class_2703.class_2705 entry : packet.method_11722()) {
                final GameProfile profile = entry.method_11726();
                if (profile.getName() != null) {
                    ClientState.INSTANCE.names.remove(profile.getName());
                } else if (profile.getId() != null) {
                    // A null here means the UUID has no field_3693 entry, and nothing is removed.
                    final class_640 playerInfo = this.field_3693.get(profile.getId());
                    if (playerInfo != null) {
                        final var name = playerInfo.method_2966().getName();
                        if (name != null) {
                            ClientState.INSTANCE.names.remove(name);
                        }
                    }
                }
            }
        }
    }
}
