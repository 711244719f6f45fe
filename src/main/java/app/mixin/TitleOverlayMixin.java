/*
 * Draws custom titles held in ClientState.INSTANCE.titles on the class_329 HUD, just before the
 * subtitle overlay renders. Each frame, every title's elapsed time grows by tickDelta, and titles
 * past fade-in plus stay plus fade-out are removed. An alpha from the fade phase scales both
 * background and text. Box size, screen position, anchor and text alignment are worked out in
 * screen pixels from field_2011 and field_2029. The title map is cleared when the HUD is
 * disconnected.
 */
package app.mixin;

import cosmetics.ClientState;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class TitleOverlayMixin extends class_332 {
    @Shadow
    @Final
    private class_310 field_2035;

    @Shadow
    private int field_2011;

    @Shadow
    private int field_2029;

    /**
     * The injection point is the call to SubtitleOverlay.render, so titles are drawn at that point
     * of render.
     */
    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;F)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/SubtitleOverlay;render(Lcom/mojang/blaze3d/vertex/PoseStack;)V"))
    private void renderTitles(final class_4587 matrices, final float tickDelta, final CallbackInfo callback) {
        // Blending is needed for the fading alpha to show; it is switched off again after the
        // loop.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // An explicit iterator lets expired titles be removed during the loop without a
        // ConcurrentModificationException.
        final var iterator = ClientState.INSTANCE.titles.entrySet().iterator();
        while (iterator.hasNext()) {
            final var entry = iterator.next();
            final var data = entry.getValue();
            data.elapsed += tickDelta;

            final var totalLifeTime = data.fadeInTime() + data.stayTime() + data.fadeOutTime();
            // Removal happens before drawing, so an expired title is not drawn in its last frame.
            if (data.elapsed > totalLifeTime) {
                iterator.remove();
                continue;
            }
            float alpha = 1.0F;
            if (data.elapsed < data.fadeInTime()) {
                // Fade-in is linear, for example fadeInTime 10 and elapsed 5 give alpha 0.5.
                alpha = data.elapsed / data.fadeInTime();
            } else if (data.elapsed > data.fadeInTime() + data.stayTime()) {
                final var passed = data.elapsed - data.fadeInTime() - data.stayTime();
                // Fade-out is linear, for example fadeOutTime 20 and 5 units into it give (20 - 5)
                // / 20 = 0.75.
                alpha = (data.fadeOutTime() - passed) / data.fadeOutTime();
            }
            final float textWidth = this.field_2035.field_1772.method_27525(data.text()) * data.scale();
            final float textHeight = 9.0F * data.scale();
            // A value of -1 sizes the box to the text plus a margin on both sides; any other value
            // is a fraction of screen width, so 0.5 on a 400-pixel width gives 200.
            final float width = data.widthOption().value() == -1.0f ? data.margin() * 2 + textWidth : data.widthOption().value() * this.field_2011;
            final float height = data.heightOption().value() == -1.0f ? data.margin() * 2 + textHeight : data.heightOption().value() * this.field_2029;

            float x = data.xOption().value() * this.field_2011;
            float y = data.yOption().value() * this.field_2029;
            // START has no case and keeps the position as the box's left edge; CENTER and END
            // shift it left by half or all of the width.
            switch (data.xOption().anchor()) {
                case CENTER -> x = x - (width / 2.0F);
                case END -> x = x - width;
            }
            switch (data.yOption().anchor()) {
                case CENTER -> y = y - (height / 2.0F);
                case END -> y = y - height;
            }

            // Offsets are relative to the box; CENTER ignores the margin, while START and END keep
            // it.
            float textX = switch (data.horizontalAlign()) {
                case CENTER -> (width - textWidth) / 2.0F;
                case END -> width - textWidth - data.margin();
                case START -> data.margin();
            };
            float textY = switch (data.verticalAlign()) {
                case CENTER -> (height - textHeight) / 2.0F;
                case END -> height - textHeight - data.margin();
                case START -> data.margin();
            };

            // Push and pop keep this title's translation and scale from leaking into the next
            // title or later HUD drawing.
            matrices.method_22903();

            matrices.method_22904((int) x, (int) y, 0.0);

            var backgroundColor = data.backgroundColor();
            // A background with a zero alpha byte is skipped; otherwise its alpha is scaled by the
            // fade, so 0x80 at alpha 0.5 becomes 64.
            if ((backgroundColor & 0xff000000) != 0) {
                var backgroundAlpha = backgroundColor >>> 24;
                backgroundAlpha = (int) (backgroundAlpha * alpha);
                backgroundColor = (backgroundColor & 0x00ffffff) | (backgroundAlpha << 24);
                method_25294(matrices, 0, 0, (int) width, (int) height, backgroundColor);
            }

            // text position
            matrices.method_22904((int) textX, (int) textY, 0.0);

            if (data.scale() != 1.0f) {
                matrices.method_22905(data.scale(), data.scale(), 0.0f);
            }
            // Text is white with the fade alpha in the top byte, for example alpha 1 gives 0xFF.
            this.field_2035.field_1772.method_30883(matrices, data.text(), 0, 0, 0xffffff | ((int) (alpha * 0xFF) << 24));

            matrices.method_22909();
        }

        RenderSystem.disableBlend();
    }

    @Inject(method = "onDisconnected()V", at = @At("TAIL"))
    private void clearTitlesOnDisconnect(final CallbackInfo callback) {
        // Titles do not outlive the connection, so none reappear after reconnecting.
        ClientState.INSTANCE.titles.clear();
    }
}
