/*
 * Generates a getter and a setter for the target inner class's open flag, so other code can read
 * it and change it.
 */
package app.mixin;

import net.minecraft.class_5411;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5411.class_5412.class)
public interface OpenFieldAccessor {
    @Accessor("open")
    boolean isOpen();

    @Accessor("open")
    void setOpen(boolean open);
}
