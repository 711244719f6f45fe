// Stand-in for the game's Matrix4f (class_1159): sixteen row-major float fields (field_21652 = row 0 column 0), multiply and point transform.
package net.minecraft;

public class class_1159 {
    protected float field_21652, field_21653, field_21654, field_21655;
    protected float field_21656, field_21657, field_21658, field_21659;
    protected float field_21660, field_21661, field_21662, field_21663;
    protected float field_21664, field_21665, field_21666, field_21667;

    /**
     * Starts as the identity, whereas the game's no-argument Matrix4f constructor leaves every
     * entry zero.
     */
    public class_1159() {
        field_21652 = field_21657 = field_21662 = field_21667 = 1;
    }

    class_1159(class_1159 other) {
        set(other.get());
    }

    float[] get() {
        return new float[]{field_21652, field_21653, field_21654, field_21655, field_21656, field_21657, field_21658, field_21659,
                field_21660, field_21661, field_21662, field_21663, field_21664, field_21665, field_21666, field_21667};
    }

    void set(float[] a) {
        field_21652 = a[0]; field_21653 = a[1]; field_21654 = a[2]; field_21655 = a[3];
        field_21656 = a[4]; field_21657 = a[5]; field_21658 = a[6]; field_21659 = a[7];
        field_21660 = a[8]; field_21661 = a[9]; field_21662 = a[10]; field_21663 = a[11];
        field_21664 = a[12]; field_21665 = a[13]; field_21666 = a[14]; field_21667 = a[15];
    }

    // this = this * other (row-major 4x4)
    void mul(float[] other) {
        set(mul(get(), other, 4));
    }

    static float[] mul(float[] a, float[] b, int n) {
        float[] r = new float[n * n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                for (int k = 0; k < n; k++) {
                    r[i * n + j] += a[i * n + k] * b[k * n + j];
                }
            }
        }
        return r;
    }

    // The point (x, y, z, 1) through the first three rows.
    public float[] transform(float x, float y, float z) {
        return new float[]{field_21652 * x + field_21653 * y + field_21654 * z + field_21655,
                field_21656 * x + field_21657 * y + field_21658 * z + field_21659,
                field_21660 * x + field_21661 * y + field_21662 * z + field_21663};
    }
}
