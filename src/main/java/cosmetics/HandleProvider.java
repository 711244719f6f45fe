package cosmetics;

import net.minecraft.class_500;

/**
 * The multiplayer screen a server list widget belongs to.
 */
public interface HandleProvider {
    class_500 getHandle();
}
