package cosmetics;

import java.util.function.Function;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

/**
 * The parallax cape render type: CapeRenderTypeMixin sets the factory when class_1921 is initialised.
 */
public final class CapeTextures {
    public static Function<class_2960, class_1921> parallaxRenderType;

    public static class_1921 getRenderType(class_2960 texture) {
        return parallaxRenderType.apply(texture);
    }
}
