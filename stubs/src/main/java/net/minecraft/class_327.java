// Stand-in for the game's TextRenderer, Font (class_327): measures text through its TextHandler (field_24238, which
// asks the font set of each style's font for the glyph advance) and draws each glyph as a quad into the vertex consumer
// (the tessellator's buffer for the draw methods), shadow first, colour from the style or the given one.
package net.minecraft;

import java.util.function.Function;

public class class_327 {
    private final Function<class_2960, class_377> fonts;
    private final class_5225 field_24238;

    public class_327(Function<class_2960, class_377> fonts) {
        this.fonts = fonts;
        this.field_24238 = new class_5225((codePoint, style) -> method_27526(style.method_27708()).method_2011(codePoint).method_16798(style.method_10984()));
    }

    protected class_377 method_27526(class_2960 id) {
        return fonts.apply(id);
    }

    public int method_1727(String string) {
        return (int) Math.ceil(field_24238.getWidth(class_5481.of(string, class_2583.field_24360)));
    }

    public int method_27525(class_2561 text) {
        return (int) Math.ceil(field_24238.getWidth(text.getVisualOrderText()));
    }

    public int method_30880(class_5481 text) {
        return (int) Math.ceil(field_24238.getWidth(text));
    }

    public int method_1729(class_4587 stack, String string, float x, float y, int color) {
        return draw(class_5481.of(string, class_2583.field_24360), x, y, color, stack);
    }

    public int method_30883(class_4587 stack, class_2561 text, float x, float y, int color) {
        return draw(text.getVisualOrderText(), x, y, color, stack);
    }

    private int draw(class_5481 text, float x, float y, int color, class_4587 stack) {
        class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
        int end = method_22942(text, x, y, color, false, stack.method_23760().method_23761(), immediate, false, 0, 15728880);
        immediate.method_22993();
        return end;
    }

    // Returns the x after the text. The stand-in draws no background.
    public int method_22942(class_5481 text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 consumers,
            boolean seeThrough, int backgroundColor, int light) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (shadow) {
            drawLayer(text, x + 1, y + 1, color, 0.25F, matrix, consumers, light);
        }
        return (int) drawLayer(text, x, y, color, 1, matrix, consumers, light) + (shadow ? 1 : 0);
    }

    private float drawLayer(class_5481 text, float x, float y, int color, float brightness, class_1159 matrix, class_4597 consumers, int light) {
        float[] pen = {x};
        text.accept((index, style, codePoint) -> {
            class_382 glyph = method_27526(style.method_27708()).method_2011(codePoint);
            int rgb = style.getColor() != null ? style.getColor().rgb : color;
            // the stand-in font has one texture, so one layer
            method_1710(glyph, style.method_10984(), style.isItalic(), 1, pen[0], y, matrix, consumers.getBuffer(null),
                    (rgb >> 16 & 255) / 255F * brightness, (rgb >> 8 & 255) / 255F * brightness, (rgb & 255) / 255F * brightness,
                    (color >>> 24) / 255F, light);
            pen[0] += glyph.method_16798(style.method_10984());
            return true;
        });
        return pen[0];
    }

    protected void method_1710(class_382 glyph, boolean bold, boolean italic, float boldOffset, float x, float y, class_1159 matrix,
            class_4588 consumer, float red, float green, float blue, float alpha, int light) {
        glyph.render(italic, x, y, matrix, consumer, red, green, blue, alpha, light);
        if (bold) {
            glyph.render(italic, x + boldOffset, y, matrix, consumer, red, green, blue, alpha, light);
        }
    }
}
