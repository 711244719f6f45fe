/*
 * Before the atlas gathers its basic sprite infos, this mixin widens the incoming set of sprite
 * locations. For each location it builds a sibling location by appending the string from
 * variantSuffix() to the path. It adds that sibling only when the resource manager reports a
 * resource at the sibling path wrapped by pathPrefix() and pathSuffix(). All of these strings, and
 * the log message, are rebuilt on each call from masked long constants by the shared
 * xorLongsToBytes helper.
 */
package app.mixin;

import cosmetics.ClientState;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.class_1059;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1059.class)
public abstract class AtlasSpriteVariants {
    @ModifyVariable(
            method = "getBasicSpriteInfos(Lnet/minecraft/server/packs/resources/ResourceManager;Ljava/util/Set;)Ljava/util/Collection;",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private Set<class_2960> addSpriteVariants(final Set<class_2960> set) {
        // Fetched once per call instead of once per location.
        final class_3300 resourceManager = class_310.method_1551().method_1478();
        // Iterates over an array snapshot, because adding to the set while walking it directly
        // would break the iteration; as a result, newly added variants are never checked for
        // variants of their own.
        for (final class_2960 location : set.toArray(new class_2960[0])) {
            final class_2960 variantLocation = new class_2960(location.method_12836(), location.method_12832() + variantSuffix());
            // The existence check uses the wrapped path, while the set receives the unwrapped
            // variantLocation, matching the form of the locations already in the set.
            if (resourceManager.method_18234(new class_2960(variantLocation.method_12836(), pathPrefix() + variantLocation.method_12832() + pathSuffix()))) {
                ClientState.LOGGER.info(logMessage(), variantLocation, location);
                // A variant already present in the set is left as is, since Set.add ignores
                // duplicates.
                set.add(variantLocation);
            }
        }
        return set;
    }

    /**
     * Each long is XORed with the key and split into eight bytes, lowest byte first; for example,
     * two longs yield 16 bytes, of which the caller keeps a prefix.
     */
    private static @Unique byte[] xorLongsToBytes(final long[] values, final long key) {
        final byte[] bs = new byte[values.length * Long.BYTES];
        for (int i = 0; i < values.length; i++) {
            for (int b = 0; b < Long.BYTES; b++) {
                bs[i * Long.BYTES + b] = (byte) ((values[i] ^ key) >> (b * Byte.SIZE) & 0xFF);
            }
        }
        return bs;
    }

    private static @Unique String variantSuffix() {
        // The two-byte prefix is turned into text with the platform default charset, and the same
        // holds for the other string builders below.
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{3560587210759657083L}, 3560587210759648036L), 2));
    }

    private static @Unique String pathPrefix() {
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{-4028984321576075L, -8316778668293843410L}, -8316778668293843455L), 9));
    }

    private static @Unique String pathSuffix() {
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{8331173443214016430L}, 8331173443728707456L), 4));
    }

    private static @Unique String logMessage() {
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{-3349458385315348625L, -4422724640219386287L, -4285084548668184761L, -3133296642223366336L, -3054191465257757881L, -4481825654868079011L, -6346374147691640741L}, -6346374333094528460L), 53));
    }
}
