// Stand-in for the game's Matrix3f (class_4581): nine row-major float fields (field_21633 = row 0 column 0), the normal matrix of a pose.
package net.minecraft;

public class class_4581 {
    protected float field_21633, field_21634, field_21635;
    protected float field_21636, field_21637, field_21638;
    protected float field_21639, field_21640, field_21641;

    public class_4581() {
        field_21633 = field_21637 = field_21641 = 1;
    }

    class_4581(class_4581 o) {
        set(o.get());
    }

    float[] get() {
        return new float[]{field_21633, field_21634, field_21635, field_21636, field_21637, field_21638, field_21639, field_21640, field_21641};
    }

    void set(float[] a) {
        field_21633 = a[0]; field_21634 = a[1]; field_21635 = a[2];
        field_21636 = a[3]; field_21637 = a[4]; field_21638 = a[5];
        field_21639 = a[6]; field_21640 = a[7]; field_21641 = a[8];
    }

    // this = this * other (row-major 3x3)
    void mul(float[] other) {
        set(class_1159.mul(get(), other, 3));
    }
}
