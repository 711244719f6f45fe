/*
 * Cancels class_4267.class_4270's swap whenever either index is 0, so this method never moves the
 * element at index 0.
 */
package app.mixin;

import net.minecraft.class_4267;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4267.class_4270.class)
public abstract class SwapCancelMixin {
    @Inject(method = "swap(II)V", at = @At("HEAD"), cancellable = true)
    private void cancelSwapAtZero(final int p, final int q, final CallbackInfo info) {
        // One zero argument is enough; swap(0, 0) is cancelled too.
        if (p == 0 || q == 0) {
            info.cancel();
        }
    }
}
