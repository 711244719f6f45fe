package cosmetics;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_591;

/**
 * Keeps every player model that has animated; PlayerModelMixin registers each one when it sets up its pose.
 */
public final class ModelRegistry {
    public static final Set<class_591<?>> models = new HashSet<>();

    public static void register(class_591<?> model) {
        models.add(model);
    }
}
