/*
 * After class_422's init finishes, calls method_1876(false) on the text field field_2471 and then
 * passes the field to method_20085.
 */
package app.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_422;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_422.class)
public abstract class ScreenInitMixin extends class_437 {

    @Shadow private class_342 field_2471;

    protected ScreenInitMixin(class_2561 component) {
        super(component);
        // Never runs, because Mixin does not merge constructors. The call to super exists only so
        // the class compiles.
        throw new AbstractMethodError();
    }

    @Inject(method = "init()V", at = @At("TAIL"))
    private void setupTextField(CallbackInfo info) {
        // Injected at TAIL, so field_2471 has already been created by init when these calls run.
        this.field_2471.method_1876(false);
        this.method_20085(this.field_2471);
    }
}
