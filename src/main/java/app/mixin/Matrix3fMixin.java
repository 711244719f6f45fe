/*
 * Gives class_4581 the Matrix3Transform methods by reading its nine shadowed floats as three rows
 * of three, in declaration order, so callers can take one row's dot product with a vector without
 * copying the matrix.
 */
package app.mixin;

import cosmetics.Matrix3Transform;

import net.minecraft.class_4581;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_4581.class)
public abstract class Matrix3fMixin implements Matrix3Transform {
    @Shadow
    protected float field_21633;
    @Shadow
    protected float field_21634;
    @Shadow
    protected float field_21635;
    @Shadow
    protected float field_21636;
    @Shadow
    protected float field_21637;
    @Shadow
    protected float field_21638;
    @Shadow
    protected float field_21639;
    @Shadow
    protected float field_21640;
    @Shadow
    protected float field_21641;

    /**
     * Row 0 dotted with (x, y, z); for row (1, 2, 3) and vector (4, 5, 6) it returns 4 + 10 + 18 =
     * 32, and the two methods below do the same with the next two triples.
     */
    @Unique
    @Override
    public float dotRow0(final float x, final float y, final float z) {
        return this.field_21633 * x + this.field_21634 * y + this.field_21635 * z;
    }

    @Unique
    @Override
    public float dotRow1(final float x, final float y, final float z) {
        return this.field_21636 * x + this.field_21637 * y + this.field_21638 * z;
    }

    @Unique
    @Override
    public float dotRow2(final float x, final float y, final float z) {
        return this.field_21639 * x + this.field_21640 * y + this.field_21641 * z;
    }
}
