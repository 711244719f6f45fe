// Stand-in for the game's Quaternion (class_1158): a rotation about an axis, and its 3x3 matrix.
package net.minecraft;

public class class_1158 {
    final float x, y, z, w;

    public class_1158(class_1160 axis, float angle, boolean degrees) {
        if (degrees) {
            angle *= (float) (Math.PI / 180);
        }
        float s = (float) Math.sin(angle / 2);
        x = axis.x * s;
        y = axis.y * s;
        z = axis.z * s;
        w = (float) Math.cos(angle / 2);
    }

    // Row-major rotation matrix of this (unit) quaternion.
    float[] rotation() {
        return new float[]{
                1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w),
                2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w),
                2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y)};
    }
}
