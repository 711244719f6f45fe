/*
 * Exposes each cuboid's centre through CubeCenter. Each axis is the average of two of the cuboid's
 * final fields, read in place with no copy.
 */
package app.mixin;

import cosmetics.CubeCenter;

import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Gives each cuboid its centre, halfway between its minimum and maximum bounds.
 */
@Mixin(class_630.class_628.class)
public abstract class CubeCenterMixin implements CubeCenter {
    /**
     * Pairs: 3645 with 3648 for x, 3644 with 3647 for y, 3643 with 3646 for z.
     */
    @Shadow @Final public float field_3645;
    @Shadow @Final public float field_3644;
    @Shadow @Final public float field_3643;
    @Shadow @Final public float field_3648;
    @Shadow @Final public float field_3647;
    @Shadow @Final public float field_3646;

    @Override
    public float centerX() {
        // Example: 6 and -2 give (6 + -2) / 2 = 2.
        return (field_3645 + field_3648) / 2f;
    }

    @Override
    public float centerY() {
        return (field_3644 + field_3647) / 2f;
    }

    @Override
    public float centerZ() {
        return (field_3643 + field_3646) / 2f;
    }
}
