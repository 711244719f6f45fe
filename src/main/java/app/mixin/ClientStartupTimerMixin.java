/*
 * Measures how long the client takes from construction to the end of method_29338, and logs the
 * result. recordStartTime stores System.nanoTime in the per-instance startNanos as soon as the
 * constructor has assigned the static instance field. logElapsedTime subtracts that stamp at the
 * tail of method_29338, so the start injection must already have run on the same object.
 */
package app.mixin;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_310;
import net.minecraft.class_542;

import org.apache.logging.log4j.Logger;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class ClientStartupTimerMixin {
    @Shadow
    @Final
    private static Logger field_1762;

    /**
     * Per-instance start stamp that stays zero until recordStartTime runs; nanoTime values mean
     * something only as differences, so it is never logged itself.
     */
    @Unique
    private long startNanos;

    @Inject(method = "<init>(Lnet/minecraft/client/main/GameConfig;)V", // GameConfig constructor
            at = @At(value = "FIELD",
                    target = "Lnet/minecraft/client/Minecraft;instance:Lnet/minecraft/client/Minecraft;",
                    opcode = Opcodes.PUTSTATIC,
                    shift = At.Shift.AFTER)) // Directly after Minecraft.instance has been set
    private void recordStartTime(class_542 gameConfig, CallbackInfo ci) {
        this.startNanos = System.nanoTime();
    }

    @Inject(method = "method_29338()V",
            at = @At("TAIL"))
    private void logElapsedTime(CallbackInfo ci) {
        // Example: 4321000000 ns becomes 4321 ms and is logged as 4.321 seconds; toMillis
        // truncates, so any sub-millisecond remainder is dropped before the division by 1000.0.
        final long elapsedNanos = System.nanoTime() - this.startNanos;
        final long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        // Locale.ROOT keeps the decimal separator the same whatever the user's locale; the seconds
        // value is the only argument given to the format string that elapsedTimeFormat rebuilds.
        field_1762.info(String.format(Locale.ROOT, elapsedTimeFormat(), (elapsedMillis / 1000.0)));
    }

    // Unpacks XOR-masked longs into their little-endian bytes.
    @Unique
    private static byte[] decode(long[] words, long mask) {
        // Each long yields eight bytes, lowest first: word i fills bytes i*8 to i*8+7, and the
        // shift by j*8 brings byte j down before the 0xff mask keeps it.
        byte[] bytes = new byte[words.length * 8];
        for (int i = 0; i < words.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) ((words[i] ^ mask) >> j * 8 & 0xffL);
            }
        }
        return bytes;
    }

    @Unique
    private static String elapsedTimeFormat() {
        // Nine words decode to 72 bytes and copyOf keeps the first 67; new String decodes them
        // with the platform default charset.
        byte[] bytes = Arrays.copyOf(decode(new long[]{2306053991852745155L, 7282229334274419448L, 8217303414674629290L,
                2308305799854505386L, 7284778994816590057L, 2308919049356600302L, 2314774222482385657L,
                8367686935904659193L, 30643983069494763L}, 30643983066091402L), 67);
        return new String(bytes, 0, 67);
    }
}
