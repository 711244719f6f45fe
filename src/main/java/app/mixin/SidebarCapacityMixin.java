/*
 * Every int constant 5 in class_4267's static initializer is read as 16 instead; other methods and
 * constants are unchanged.
 */
package app.mixin;

import net.minecraft.class_4267;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces the constant 5 used in the static initializer with 16.
 */
@Mixin(class_4267.class)
public abstract class SidebarCapacityMixin {
    @ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 5))
    private static int modifyCapacity(int original) {
        // The original value is ignored, so the result is always 16.
        return 16;
    }
}
