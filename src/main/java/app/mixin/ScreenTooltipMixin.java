/*
 * Replaces method_25417 of class_437 wholesale to draw a tooltip for a list of text lines. It
 * measures the box, places it beside the cursor and keeps it on screen. If the box would cover
 * more than half the screen, it shrinks it by one GUI-scale step. It then draws a gradient
 * background and border in one quad batch and renders the text with shadows on top. An empty list
 * draws nothing.
 */
package app.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1159;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_362;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_437.class)
public abstract class ScreenTooltipMixin extends class_362 {
    @Shadow
    @Nullable protected class_310 field_22787;

    @Shadow public int field_22789;

    @Shadow public int field_22790;

    @Shadow protected class_327 field_22793;

    @Overwrite
    public void method_25417(final class_4587 stack, final List<? extends class_5481> text, final int mouseX, final int mouseY) {
        if (!text.isEmpty()) {
            // Height starts at 8 for a single line; each further line adds 10, plus one 2-px gap
            // after the first, so three lines give 8 + 2 + 20 = 30.
            int width = 0, height = 8;
            for (final class_5481 line : text) {
                final int lineWidth = this.field_22793.method_30880(line);
                if (lineWidth > width) {
                    width = lineWidth;
                }
            }
            if (text.size() > 1) {
                height += 2 + (text.size() - 1) * 10;
            }
            // Default spot is 12 px right of and above the cursor; overflowing the right edge
            // flips the box left by width plus 28, and overflowing the bottom pins it 6 px above
            // the edge.
            int x = mouseX + 12, y = mouseY - 12;
            if (x + width > this.field_22789) {
                x -= 28 + width;
            }
            if (y + height + 6 > this.field_22790) {
                y = this.field_22790 - height - 6;
            }
            float scale = 1f;
            final class_310 minecraft = Objects.requireNonNull(this.field_22787);
            // currentScale is the GUI scale computed from field_1868 and method_1573; downscale
            // counts the steps taken below it.
            final int currentScale = minecraft.method_22683().method_4476(minecraft.field_1690.field_1868, minecraft.method_1573());
            int downscale = 0;
            // This is an if, not a loop, so the box shrinks by at most one step: at currentScale
            // 3, a box wider than half the screen once 6 px of padding is added gets scale 2/3. x
            // and y are then recomputed with the scaled size.
            if (currentScale - downscale > 1 && ((width + 6) * scale > this.field_22789 / 2.0f || (height + 6) * scale > this.field_22790 / 2.0f)) {
                scale = ((currentScale - ++downscale) / (float) currentScale);
                x = mouseX + 12;
                if (x + width * scale > this.field_22789) {
                    x -= (int) (28f + width * scale);
                }
                y = mouseY - 12;
                if (y + (height + 6) * scale > this.field_22790) {
                    y = (int) (this.field_22790 - (height + 6) * scale);
                }
            }

            // Pushed here and popped at the end so the translate and scale below affect only this
            // tooltip.
            stack.method_22903();
            final class_289 tessellator = class_289.method_1348();
            final class_287 bufferBuilder = tessellator.method_1349();
            bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_1576);
            stack.method_22904(x, y, 0.0D);
            if (scale != 1f) {
                stack.method_22905(scale, scale, 1f);
            }
            final class_1159 matrix4f = stack.method_23760().method_23761();
            // The first five rectangles fill the body plus a 1-px strip on each side in the same
            // dark colour, leaving the four corners unfilled; all of them sit at z 400.
            method_27533(matrix4f, bufferBuilder, -3, -4, width + 3, -3, 400, 0xf0100010, 0xf0100010);
            method_27533(matrix4f, bufferBuilder, -3, height + 3, width + 3, height + 4, 400, 0xf0100010, 0xf0100010);
            method_27533(matrix4f, bufferBuilder, -3, -3, width + 3, height + 3, 400, 0xf0100010, 0xf0100010);
            method_27533(matrix4f, bufferBuilder, -4, -3, -3, height + 3, 400, 0xf0100010, 0xf0100010);
            method_27533(matrix4f, bufferBuilder, width + 3, -3, width + 4, height + 3, 400, 0xf0100010, 0xf0100010);
            // The next four draw a 1-px border inset by one pixel: the sides fade from the first
            // colour at the top to the second at the bottom, the top edge uses the first colour
            // and the bottom edge the second.
            method_27533(matrix4f, bufferBuilder, -3, -2, -2, height + 3 - 1, 400, 0x505000ff, 0x5028007f);
            method_27533(matrix4f, bufferBuilder, width + 2, -2, width + 3, height + 3 - 1, 400, 0x505000ff, 0x5028007f);
            method_27533(matrix4f, bufferBuilder, -3, -3, width + 3, -2, 400, 0x505000ff, 0x505000ff);
            method_27533(matrix4f, bufferBuilder, -3, height + 2, width + 3, height + 3, 400, 0x5028007f, 0x5028007f);
            // Texturing is off so the quads use vertex colour only, and smooth shading lets the
            // gradients interpolate; blend, shading and texture are restored right after the draw.
            RenderSystem.enableDepthTest();
            RenderSystem.disableTexture();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.shadeModel(GL11.GL_SMOOTH);
            bufferBuilder.method_1326();
            class_286.method_1309(bufferBuilder);
            RenderSystem.shadeModel(GL11.GL_FLAT);
            RenderSystem.disableBlend();
            RenderSystem.enableTexture();
            final class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());

            stack.method_22904(0.0D, 0.0D, 400.0D);
            float lineY = 0;
            // lineY runs 0, 12, 22, and so on, matching the extra 2 px counted in height after the
            // first line; a null line draws nothing but still takes up its slot.
            for (int i = 0; i < text.size(); ++i) {
                final class_5481 line = text.get(i);
                if (line != null) {
                    this.field_22793.method_22942(line, 0, lineY, 0xFFFFFFFF, true, matrix4f, immediate, false, 0, 15728880);
                }
                if (i == 0) {
                    lineY += 2;
                }
                lineY += 10;
            }
            // Flushes the text batched in immediate; the pop after it balances the push made
            // before drawing.
            immediate.method_22993();
            stack.method_22909();
        }
    }
}
