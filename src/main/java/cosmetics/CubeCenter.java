package cosmetics;

/**
 * The centre of a model cuboid (class_630.class_628) in model pixels; CubeCenterMixin gives it from the bounds.
 */
public interface CubeCenter {
    float centerX();

    float centerY();

    float centerZ();
}
