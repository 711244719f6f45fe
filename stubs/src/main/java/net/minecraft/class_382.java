// Stand-in for the game's glyph (class_382, with the advance the game's glyph info holds): 8 high, drawn as one quad
// whose u runs from its code point to the next (the stand-in font texture holds the glyphs in one row).
package net.minecraft;

public class class_382 {
    private final int codePoint;
    private final float advance;

    public class_382(int codePoint, float advance) {
        this.codePoint = codePoint;
        this.advance = advance;
    }

    public float method_16798(boolean bold) {
        return bold ? advance + 1 : advance;
    }

    public void render(boolean italic, float x, float y, class_1159 matrix, class_4588 consumer, float red, float green, float blue, float alpha, int light) {
        float slant = italic ? 1 : 0;
        float right = x + advance - 1;
        vertex(matrix, consumer, x + slant, y, codePoint, 0, red, green, blue, alpha, light);
        vertex(matrix, consumer, x, y + 8, codePoint, 1, red, green, blue, alpha, light);
        vertex(matrix, consumer, right, y + 8, codePoint + 1, 1, red, green, blue, alpha, light);
        vertex(matrix, consumer, right + slant, y, codePoint + 1, 0, red, green, blue, alpha, light);
    }

    private static void vertex(class_1159 matrix, class_4588 consumer, float x, float y, float u, float v, float red, float green, float blue, float alpha, int light) {
        float[] p = matrix.transform(x, y, 0);
        consumer.method_23919(p[0], p[1], p[2], red, green, blue, alpha, u, v, 0, light, 0, 0, 0);
    }
}
