package cosmetics;

import java.util.List;

import net.minecraft.class_630;

/**
 * A model part's cuboid list (ModelPartAccessor).
 */
public interface CubeStore {
    static CubeStore of(class_630 part) {
        return (CubeStore) part;
    }

    List<class_630.class_628> getCuboids();
}
