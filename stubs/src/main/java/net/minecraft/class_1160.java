// Stand-in for the game's Vector3f (class_1160): three floats, the unit axes, transform by a normal matrix, axis rotations.
package net.minecraft;

public class class_1160 {
    public static final class_1160 field_20703 = new class_1160(1, 0, 0);
    public static final class_1160 field_20705 = new class_1160(0, 1, 0);
    public static final class_1160 field_20707 = new class_1160(0, 0, 1);
    float x, y, z;

    public class_1160() {
    }

    public class_1160(float x, float y, float z) {
        method_4949(x, y, z);
    }

    public float method_4943() {
        return x;
    }

    public float method_4945() {
        return y;
    }

    public float method_4947() {
        return z;
    }

    public void method_4949(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_23215(class_4581 m) {
        method_4949(m.field_21633 * x + m.field_21634 * y + m.field_21635 * z,
                m.field_21636 * x + m.field_21637 * y + m.field_21638 * z,
                m.field_21639 * x + m.field_21640 * y + m.field_21641 * z);
    }

    public class_1158 method_23626(float radians) {
        return new class_1158(this, radians, false);
    }
}
