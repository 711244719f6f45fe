/*
 * Prepends a timestamp to each chat message as it is added, but only while the
 * chatMessageTimestamps option is on. The timestamp is a styled text component with a hover text
 * showing the date, time and system time zone. The message becomes a sibling under an empty root
 * component. Separator and bracket strings come from masked long constants, decoded by
 * xorLongsToBytes.
 */
package app.mixin;

import cosmetics.OptionsHolder;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public abstract class ChatTimestamps {
    /**
     * Used only to reach the options holder that supplies the chat timestamp flag.
     */
    @Shadow @Final private class_310 field_2062;

    @ModifyVariable(
            method = "addMessage(Lnet/minecraft/network/chat/Component;I)V",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private class_2561 prependTimestamp(class_2561 message) {
        // The option is checked for each message, so toggling it affects only messages added
        // afterwards.
        if (((OptionsHolder) field_2062.field_1690).getOptions().chatMessageTimestamps) {
            // A single now() reading feeds both the visible time and the hover date, so the two
            // cannot disagree.
            final LocalDateTime dateTime = LocalDateTime.now();
            // Dropping nanoseconds gives LocalTime.toString output of HH:mm:ss, or just HH:mm when
            // the seconds are zero, so 14:05:00 shows as 14:05 while 14:05:07 shows in full.
            final LocalTime localTime = dateTime.toLocalTime().withNano(0);
            final String hover =
                    dateTime.toLocalDate() +
                            dateSeparator() +
                            localTime +
                            dateSeparator() +
                            ZoneId.systemDefault();
            final class_2585 hoverComponent = new class_2585(hover);
            hoverComponent.method_10862(class_2583.field_24360.method_10977(class_124.field_1054));
            final class_2585 timestamp = new class_2585(timestampPrefix() + localTime + timestampSuffix());
            timestamp.method_10862(
                    class_2583.field_24360
                            .method_10977(class_124.field_1080)
                            .method_10949(
                                    new class_2568(
                                            class_2568.class_5247.field_24342,
                                            hoverComponent
                                    )
                            )
            );
            // The empty, unstyled root keeps the timestamp style on the timestamp only, while the
            // message keeps its own styling as the second sibling.
            final class_2585 root = new class_2585("");
            root.method_10852(timestamp);
            root.method_10852(message);
            message = root;
        }
        return message;
    }

    /**
     * XORs each long with the key and emits its eight bytes lowest first; the callers then keep a
     * one- or two-byte prefix.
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

    private static @Unique String dateSeparator() {
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{-4130174487503588423L}, -4130174487503588455L), 1));
    }

    private static @Unique String timestampPrefix() {
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{4763998699487287967L}, 4763998699487288004L), 1));
    }

    private static @Unique String timestampSuffix() {
        return new String(Arrays.copyOf(xorLongsToBytes(new long[]{5762241919955629753L}, 5762241919955621604L), 2));
    }
}
