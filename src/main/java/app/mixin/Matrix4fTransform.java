/*
 * Adds allocation-free point transforms to the 4x4 matrix by exposing its first three rows as dot
 * products with (x, y, z, w). BendableModelPart calls them with w = 1, so the fourth coefficient
 * of each row acts as a translation. The fourth row is never read, so no perspective divide takes
 * place. For example, if the first row is (1, 0, 0, 2), transformX(1, 0, 0, 1) returns 1 + 2 = 3.
 */
package app.mixin;

import cosmetics.MatrixTransform;

import net.minecraft.class_1159;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1159.class)
public abstract class Matrix4fTransform implements MatrixTransform {
    @Shadow protected float field_21652;
    @Shadow protected float field_21653;
    @Shadow protected float field_21654;
    @Shadow protected float field_21655;
    @Shadow protected float field_21656;
    @Shadow protected float field_21657;
    @Shadow protected float field_21658;
    @Shadow protected float field_21659;
    @Shadow protected float field_21660;
    @Shadow protected float field_21661;
    @Shadow protected float field_21662;
    @Shadow protected float field_21663;

    @Override
    public @Unique float transformX(float x, float y, float z, float w) {
        return field_21652 * x + field_21653 * y + field_21654 * z + field_21655 * w;
    }

    @Override
    public @Unique float transformY(float x, float y, float z, float w) {
        return field_21656 * x + field_21657 * y + field_21658 * z + field_21659 * w;
    }

    @Override
    public @Unique float transformZ(float x, float y, float z, float w) {
        return field_21660 * x + field_21661 * y + field_21662 * z + field_21663 * w;
    }
}
