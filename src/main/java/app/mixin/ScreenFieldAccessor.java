/*
 * Through the ScreenFieldSetter interface, which this mixin adds to the target screen class,
 * outside code can replace two of the screen's fields with plain setters and no reflection.
 */
package app.mixin;

import cosmetics.ScreenFieldSetter;

import net.minecraft.class_4267;
import net.minecraft.class_500;
import net.minecraft.class_641;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_500.class)
public abstract class ScreenFieldAccessor implements ScreenFieldSetter {
    @Shadow protected class_4267 field_3043;
    @Shadow private class_641 field_3040;

    /**
     * Overwrites the shadowed field directly; a null value is stored as given.
     */
    @Override
    public void setPrimaryField(class_4267 value) {
        field_3043 = value;
    }

    @Override
    public void setSecondaryField(class_641 value) {
        field_3040 = value;
    }
}
