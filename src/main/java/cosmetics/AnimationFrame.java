package cosmetics;

import net.minecraft.class_2583;

/**
 * One frame of an animated style: how long it shows (ms), the code point measured instead (0: an empty
 * frame) and the style put over the animated one.
 */
public record AnimationFrame(long getDuration, int getCodePoint, class_2583 getStyle) {
}
