package cosmetics;

import net.minecraft.class_1309;
import net.minecraft.class_563;

/**
 * The elytra's shape for parallax and end-portal capes; their render types map the texture from eye space, so the
 * wings' own texture coordinates don't matter.
 */
public final class ParallaxModel<T extends class_1309> extends class_563<T> {
}
