/*
 * Gates the clipboard copy in ScreenshotToClipboard on the copyScreenshots flag of CapeOptions.
 * Both handleScreenshotAWT overloads are cancelled at HEAD when the flag is off. The flag is read
 * on every call, so a change applies to the next screenshot.
 */
package app.mixin;

import cosmetics.OptionsHolder;

import link.infra.screenshotclipboard.ScreenshotToClipboard;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenshotToClipboard.class)
public final class ScreenshotClipboardMixin {
    /**
     * The cast works only because OptionsMixin2 makes class_315 implement OptionsHolder, which
     * field_1690 must satisfy.
     */
    @Inject(method = "handleScreenshotAWT(Lcom/mojang/blaze3d/platform/NativeImage;)V", at = @At("HEAD"), cancellable = true)
    private static void cancelClipboardCopy(final CallbackInfo callback) {
        if (!((OptionsHolder) class_310.method_1551().field_1690).getOptions().copyScreenshots) {
            callback.cancel();
        }
    }

    @Inject(method = "handleScreenshotAWT(Ljava/nio/ByteBuffer;III)V", at = @At("HEAD"), remap = false, cancellable = true)
    private static void cancelClipboardCopyBuffer(final CallbackInfo callback) {
        if (!((OptionsHolder) class_310.method_1551().field_1690).getOptions().copyScreenshots) {
            callback.cancel();
        }
    }
}
