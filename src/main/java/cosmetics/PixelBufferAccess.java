package cosmetics;

import java.nio.IntBuffer;

/**
 * An image's pixels as an int buffer over its native memory; NativeImageMixin gives it to class_1011.
 */
public interface PixelBufferAccess {
    IntBuffer asIntBuffer();
}
