package cosmetics;

import net.minecraft.class_3675;

/**
 * A key binding's bound key, added to class_304 by KeyBindingAccessor.
 */
public interface EmoteKeyHolder {
    class_3675.class_306 getKey();
}
