package cosmetics;

import java.util.List;

import net.minecraft.class_382;

/**
 * The animation of a style (class_2583, through AnimatedStyleMixin): read from the style's JSON as
 * "animation": {"cycleDuration": ms, "frames": [{"duration": ms, "codePoint": n, "style": {...}}, ...]}
 * (AnimatedStyleJsonMixin), taken from the parent style when a style has none. The glyph override has no
 * source in the JSON; it is kept with its setter.
 */
public interface AnimatedStyle {
    Animation getAnimation();

    void setAnimation(Animation animation);

    class_382 getGlyphOverride();

    void setGlyphOverride(class_382 glyph);

    default List<AnimationFrame> getFrames() {
        return getAnimation() == null ? null : getAnimation().frames();
    }

    default boolean isAnimated() {
        return getAnimation() != null;
    }

    default long getCycleDuration() {
        return getAnimation().cycleDuration();
    }

    record Animation(long cycleDuration, List<AnimationFrame> frames) {
    }
}
