package cosmetics;

import net.minecraft.class_1159;

/**
 * Row dot products of a pose matrix (Matrix4fTransform): (x, y, z, w) through rows 0, 1 and 2.
 */
public interface MatrixTransform {
    static MatrixTransform of(class_1159 matrix) {
        return (MatrixTransform) matrix;
    }

    float transformX(float x, float y, float z, float w);

    float transformY(float x, float y, float z, float w);

    float transformZ(float x, float y, float z, float w);
}
