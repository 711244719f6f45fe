/*
 * Exposes an image's native memory as an IntBuffer through PixelBufferAccess. asIntBuffer accepts
 * only the field_4997 format and otherwise throws, with a message decoded from a long array and
 * formatted with the actual format. It calls method_4320 before wrapping the memory at field_4988.
 */
package app.mixin;

import cosmetics.PixelBufferAccess;

import java.nio.IntBuffer;
import java.util.Arrays;

import net.minecraft.class_1011;

import org.lwjgl.system.MemoryUtil;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1011.class)
public abstract class NativeImageMixin implements PixelBufferAccess {

    @Shadow @Final private class_1011.class_1012 field_4986;
    @Shadow private long field_4988;
    @Shadow @Final private long field_4987;

    @Override
    @Unique
    public IntBuffer asIntBuffer() {
        if (this.field_4986 != class_1011.class_1012.field_4997) {
            throw new IllegalArgumentException(String.format(decodeErrorMessage(), this.field_4986));
        }
        this.method_4320();
        // memIntBuffer makes a view over the native memory rather than a copy, using field_4987
        // cast to int as the capacity. Writes through the buffer therefore reach the image
        // directly.
        return MemoryUtil.memIntBuffer(this.field_4988, (int) this.field_4987);
    }

    @Shadow
    protected abstract void method_4320();

    // Unpacks the bytes of each long, XORed with the key, in little-endian order.
    @Unique
    private static byte[] decodeLongs(long[] longs, long key) {
        // Output is always 8 bytes per input long, e.g. three longs yield 24 bytes. Byte j of long
        // i lands at index i*8+j.
        byte[] bytes = new byte[longs.length * 8];
        for (int i = 0; i < longs.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) ((longs[i] ^ key) >> (j * 8) & 0xFF);
            }
        }
        return bytes;
    }

    @Unique
    private static String decodeErrorMessage() {
        // Six longs decode to 48 bytes, which are cut to 44. The String constructor then uses the
        // platform default charset.
        byte[] bytes = Arrays.copyOf(decodeLongs(new long[]{
                -7736692956093917495L,
                -8725828016860949540L,
                -3338935431074004543L,
                -8022404166469585668L,
                -8672049512333289783L,
                -1024612026119351349L
        }, -1024612028012743762L), 44);
        return new String(bytes, 0, 44);
    }
}
