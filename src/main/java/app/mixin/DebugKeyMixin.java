/*
 * Throttles the debug key handler of class_309, letting key codes 65 and 70 through at most once
 * per cooldown window. A blocked press shows a chat message with the seconds left and reports the
 * key as handled, so the original handler never runs for it. The message's label key, number
 * format and message key are stored as XOR-encoded long arrays and rebuilt by the decode helpers
 * through longsToBytes each time a press is blocked.
 */
package app.mixin;

import java.util.Arrays;

import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_2588;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds a cooldown on debug key input.
 */
@Mixin(class_309.class)
public abstract class DebugKeyMixin {
    /**
     * Window length in milliseconds, measured from the last press that was let through.
     */
    @Unique
    private static final long debugCooldownMs = 5000L;

    @Shadow
    @Final
    private class_310 field_1678;

    /**
     * Starts at 0, so the first press always passes because the elapsed time is the whole epoch
     * time.
     */
    @Unique
    private long lastDebugKeyTime;

    /**
     * Runs at HEAD so that a blocked press can replace the whole original method with a return
     * value.
     */
    @Inject(method = "handleDebugKeys(I)Z", at = @At(value = "HEAD"), cancellable = true)
    private void onDebugKey(final int key, final CallbackInfoReturnable<Boolean> callback) {
        // Other key codes skip the cooldown entirely and never touch the timestamp.
        if (key != 65 && key != 70) {
            return;
        }
        final var millisSinceLastDebugKeyUsage = System.currentTimeMillis() - lastDebugKeyTime;
        // A blocked press does not update lastDebugKeyTime, so repeated presses during the
        // cooldown do not extend it.
        if (millisSinceLastDebugKeyUsage < debugCooldownMs) {
            final var f3 = class_1074.method_4662(decodeLabelKey());
            // Remaining seconds as a double, for example a press 1200 ms after the last accepted
            // one gives (5000 - 1200) / 1000 = 3.8.
            final var timeRemaining = String.format(decodeSecondsFormat(), ((double) debugCooldownMs - millisSinceLastDebugKeyUsage) / 1000.0D);
            this.field_1678.field_1705.method_1743().method_1812(new class_2588(decodeMessageKey(), f3, timeRemaining).method_27692(class_124.field_1061));
            // Returning true and cancelling makes callers treat the key as consumed while skipping
            // the original body.
            callback.setReturnValue(true);
            callback.cancel();
            return;
        }
        // Only a press that passes the cooldown restarts the window.
        lastDebugKeyTime = System.currentTimeMillis();
    }

    @Unique
    private static byte[] longsToBytes(final long[] longs, final long key) {
        final var bytes = new byte[longs.length * 8];
        for (int i = 0; i < longs.length; i++) {
            for (int j = 0; j < 8; j++) {
                // Each long is XORed with the key and split little-endian, so byte j holds bits
                // j*8 to j*8+7, and 0x0102 becomes 02, 01, then zeros.
                bytes[i * 8 + j] = (byte) (((longs[i] ^ key) >> (j * 8)) & 0xFFL);
            }
        }

        return bytes;
    }

    @Unique
    private static String decodeLabelKey() {
        final var longs = new long[] { 5423880396687366877L, 4759850853282699999L, 4757066110925949378L, 6558210971693303753L, 3344785907325420483L };
        var bytes = longsToBytes(longs, 3344785907322333357L);
        // Keeps only the first 35 of the 40 decoded bytes, dropping the padding of the last long;
        // the String uses the platform default charset.
        bytes = Arrays.copyOf(bytes, 35);
        return new String(bytes, 0, 35);
    }

    @Unique
    private static String decodeSecondsFormat() {
        final var longs = new long[] { -3360296123929303517L };
        var bytes = longsToBytes(longs, -3360296122216921082L);
        // One long yields 8 bytes, of which the first 4 form the format string.
        bytes = Arrays.copyOf(bytes, 4);
        return new String(bytes, 0, 4);
    }

    @Unique
    private static String decodeMessageKey() {
        final var longs = new long[] { -7225968901531506404L, -7857885472680187618L, -7856191420120761853L, -101791799744793592L };
        var bytes = longsToBytes(longs, -101791799439352980L);
        // Four longs yield 32 bytes, cut to 28.
        bytes = Arrays.copyOf(bytes, 28);
        return new String(bytes, 0, 28);
    }
}
