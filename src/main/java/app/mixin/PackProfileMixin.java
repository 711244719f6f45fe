/*
 * Rewrites a pack profile right after its nine-argument constructor returns, and singles out one
 * pack by name. When the name matches targetPackName, the profile gets a literal display name from
 * packDisplayName, both flags forced true and priority field_14280. Any other pack gets the
 * constructor's own arguments written back into the same four fields. Both names are rebuilt from
 * masked longs by decode on every call, with nothing cached.
 */
package app.mixin;

import java.util.Arrays;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_3262;
import net.minecraft.class_3281;
import net.minecraft.class_3288;
import net.minecraft.class_5352;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3288.class)
public abstract class PackProfileMixin {
    @Mutable
    @Shadow
    @Final
    private class_2561 field_14274;
    @Mutable
    @Shadow
    @Final
    private class_3288.class_3289 field_14277;
    @Mutable
    @Shadow
    @Final
    private boolean field_14271;
    @Mutable
    @Shadow
    @Final
    private boolean field_14270;

    // yikes, 9 parameters
    @Inject(method = "<init>(Ljava/lang/String;ZLjava/util/function/Supplier;Lnet/minecraft/network/chat/Component;Lnet/minecraft/network/chat/Component;Lnet/minecraft/server/packs/repository/PackCompatibility;Lnet/minecraft/server/packs/repository/Pack$Position;ZLnet/minecraft/server/packs/repository/PackSource;)V", at = @At("RETURN"))
    private void overrideFromConstructor(String name, boolean alwaysEnabled, Supplier<class_3262> packFactory, class_2561 displayName, class_2561 description, class_3281 compatibility, class_3288.class_3289 priority, boolean invertPosition, class_5352 source, CallbackInfo ci) {
        // name must be non-null or equals throws NullPointerException; the match is exact and
        // case-sensitive.
        boolean isTargetPack = name.equals(targetPackName());
        // Only the matched pack loses the displayName argument; every other pack keeps exactly the
        // component it was built with.
        this.field_14274 = isTargetPack ? new class_2585(packDisplayName()) : displayName;
        // For the matched pack these flags become true whatever was passed; otherwise they take
        // alwaysEnabled and invertPosition as given, so a false argument stays false.
        this.field_14271 = isTargetPack || alwaysEnabled;
        this.field_14277 = isTargetPack ? class_3288.class_3289.field_14280 : priority;
        this.field_14270 = isTargetPack || invertPosition;
    }

    // Unpacks XOR-masked longs into their little-endian bytes.
    @Unique
    private static byte[] decode(long[] words, long mask) {
        // Eight bytes per word, low byte first; the outer index picks the word and the inner shift
        // walks through its bytes.
        byte[] bytes = new byte[words.length * 8];
        for (int i = 0; i < words.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) ((words[i] ^ mask) >> j * 8 & 0xffL);
            }
        }
        return bytes;
    }

    @Unique
    private static String targetPackName() {
        // Two words give 16 bytes, trimmed to 15; packDisplayName below trims its 16 bytes to 14
        // in the same way.
        byte[] bytes = Arrays.copyOf(decode(new long[]{-7284055146918766241L, -724862791553514422L}, -748822115479621575L),
                15);
        return new String(bytes, 0, 15);
    }

    @Unique
    private static String packDisplayName() {
        byte[] bytes = Arrays.copyOf(decode(new long[]{-7772444568169010065L, -761486803255218102L}, -761436351753068993L),
                14);
        return new String(bytes, 0, 14);
    }
}
