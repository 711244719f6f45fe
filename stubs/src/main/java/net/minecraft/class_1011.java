// Stand-in for the game's NativeImage (class_1011): an image in native memory (LWJGL), with its format, size and pixels.
package net.minecraft;

import org.lwjgl.system.MemoryUtil;

public final class class_1011 implements AutoCloseable {
    private final class_1012 field_4986;
    private final int width;
    private final int height;
    private long field_4988;
    private final long field_4987;

    public class_1011(int width, int height, boolean useCalloc) {
        this(class_1012.field_4997, width, height, useCalloc);
    }

    public class_1011(class_1012 format, int width, int height, boolean useCalloc) {
        this.field_4986 = format;
        this.width = width;
        this.height = height;
        this.field_4987 = (long) width * height * format.channels;
        this.field_4988 = useCalloc ? MemoryUtil.nmemCalloc(1L, field_4987) : MemoryUtil.nmemAlloc(field_4987);
    }

    protected void method_4320() {
        if (field_4988 == 0L) {
            throw new IllegalStateException("Image is not allocated.");
        }
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    public int method_4315(int x, int y) {
        return MemoryUtil.memGetInt(address(x, y));
    }

    public void method_4305(int x, int y, int color) {
        MemoryUtil.memPutInt(address(x, y), color);
    }

    // Pixels are read and written as one int each, so only the four-channel format is accepted.
    private long address(int x, int y) {
        if (field_4986 != class_1012.field_4997) {
            throw new IllegalArgumentException("Not a four-channel image: " + field_4986);
        }
        method_4320();
        // No bounds check here, unlike the game, which throws IllegalArgumentException for x or y
        // outside the image; pixel (2, 1) of a 10-wide image sits (2 + 1 * 10) * 4 = 48 bytes in.
        return field_4988 + (x + (long) y * width) * 4L;
    }

    @Override
    public void close() {
        if (field_4988 != 0L) {
            MemoryUtil.nmemFree(field_4988);
        }
        field_4988 = 0L;
    }

    public enum class_1012 {
        field_4997(4),
        field_5001(3);

        final int channels;

        class_1012(int channels) {
            this.channels = channels;
        }
    }
}
