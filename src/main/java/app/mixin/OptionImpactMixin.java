/*
 * Replaces Sodium's option-impact display string with the impact's color value followed by its
 * text passed through class_1074.method_4662. The injection at HEAD sets a return value on a
 * cancellable callback, so the original method body never runs.
 */
package app.mixin;

import me.jellysquid.mods.sodium.client.gui.options.OptionImpact;

import net.minecraft.class_1074;
import net.minecraft.class_124;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OptionImpact.class)
public final class OptionImpactMixin {

    @Shadow @Final private class_124 color;
    @Shadow(remap = false) @Final private String text;

    @Inject(method = "toDisplayString", at = @At("HEAD"), cancellable = true, remap = false)
    private void toDisplayStringWithColor(CallbackInfoReturnable<String> returnable) {
        // The color's string form comes first, directly followed by the translated text with no
        // separator.
        returnable.setReturnValue(this.color + class_1074.method_4662(this.text));
    }
}
