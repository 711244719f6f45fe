/*
 * Replaces how the client builds its social interactions service. It reads a system property whose
 * name is decoded from a long array and passes the value to Yggdrasil's
 * createSocialInteractionsService. A missing property returns OfflineSocialInteractions directly.
 * An AuthenticationException is logged with a decoded message and also falls back to the offline
 * service.
 */
package app.mixin;

import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.minecraft.OfflineSocialInteractions;
import com.mojang.authlib.minecraft.SocialInteractionsService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.util.Arrays;

import net.minecraft.class_310;
import net.minecraft.class_542;

import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_310.class)
public abstract class SocialInteractionsMixin {

    @Shadow
    @Final
    private static Logger field_1762;

    @Overwrite
    private SocialInteractionsService method_31382(YggdrasilAuthenticationService yggdrasilAuthenticationService, class_542 user) {
        String property = System.getProperty(getSocialProperty());
        // With the property unset, no service request is made.
        if (property == null) {
            return new OfflineSocialInteractions();
        }
        try {
            return yggdrasilAuthenticationService.createSocialInteractionsService(property);
        } catch (AuthenticationException e) {
            // The exception is logged rather than rethrown, so startup continues with the offline
            // service.
            field_1762.error(getAuthErrorMessage(), e);
            return new OfflineSocialInteractions();
        }
    }

    // Unpacks the bytes of each long, XORed with the key, in little-endian order.
    @Unique
    private static byte[] decodeBytes(long[] longs, long key) {
        // Output is always 8 bytes per long; byte j of long i is stored at index i*8+j.
        byte[] bytes = new byte[longs.length * 8];
        for (int i = 0; i < longs.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) ((longs[i] ^ key) >> (j * 8) & 0xFF);
            }
        }
        return bytes;
    }

    @Unique
    private static String getSocialProperty() {
        // Three longs give 24 bytes, cut to 17 and decoded with the platform default charset.
        byte[] bytes = Arrays.copyOf(decodeBytes(new long[]{
                2775175502543972806L,
                2353534672088523720L,
                5026580155088602821L
        }, 5026580155088602795L), 17);
        return new String(bytes, 0, 17);
    }

    @Unique
    private static String getAuthErrorMessage() {
        // Four longs give 32 bytes, cut to 31 and decoded with the platform default charset.
        byte[] bytes = Arrays.copyOf(decodeBytes(new long[]{
                -645730677305691369L,
                -409851438332612034L,
                -628280375105080463L,
                -8986954690728611528L
        }, -8995514488401276335L), 31);
        return new String(bytes, 0, 31);
    }
}
