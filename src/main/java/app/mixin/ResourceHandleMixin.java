/*
 * Exposes the shadowed final field_19108 of class_4267 through HandleProvider.getHandle, so other
 * code can reach that field by casting an instance to the interface.
 */
package app.mixin;

import cosmetics.HandleProvider;

import net.minecraft.class_4267;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_4267.class)
public abstract class ResourceHandleMixin implements HandleProvider {
    @Shadow
    @Final
    private class_500 field_19108;

    @Override
    public class_500 getHandle() {
        return this.field_19108;
    }
}
