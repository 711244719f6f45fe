// Stand-in for the game's DrawableHelper (class_332): fills, gradients, textured quads and centred text, written as
// vertices into the tessellator's buffer (there is no GPU to draw them).
package net.minecraft;

public abstract class class_332 {
    public static void method_25294(class_4587 stack, int x1, int y1, int x2, int y2, int color) {
        class_287 buffer = class_289.method_1348().method_1349();
        buffer.method_1328(7, class_290.field_1576);
        method_27533(stack.method_23760().method_23761(), buffer, Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), 0, color, color);
        buffer.method_1326();
        class_286.method_1309(buffer);
    }

    protected static void method_27533(class_1159 matrix, class_287 buffer, int x1, int y1, int x2, int y2, int z, int colorStart, int colorEnd) {
        vertex(buffer, matrix, x2, y1, z, colorStart, 0, 0);
        vertex(buffer, matrix, x1, y1, z, colorStart, 0, 0);
        vertex(buffer, matrix, x1, y2, z, colorEnd, 0, 0);
        vertex(buffer, matrix, x2, y2, z, colorEnd, 0, 0);
    }

    /**
     * Draws the text without a shadow here; the game's drawCenteredText draws it with one.
     */
    public static void method_27534(class_4587 stack, class_327 font, class_2561 text, int x, int y, int color) {
        font.method_30883(stack, text, x - font.method_27525(text) / 2, y, color);
    }

    public void method_25302(class_4587 stack, int x, int y, int u, int v, int width, int height) {
        method_25290(stack, x, y, u, v, width, height, 256, 256);
    }

    public static void method_25290(class_4587 stack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_287 buffer = class_289.method_1348().method_1349();
        class_1159 matrix = stack.method_23760().method_23761();
        float u1 = u / textureWidth, v1 = v / textureHeight, u2 = (u + width) / textureWidth, v2 = (v + height) / textureHeight;
        buffer.method_1328(7, class_290.field_1580);
        vertex(buffer, matrix, x, y + height, 0, -1, u1, v2);
        vertex(buffer, matrix, x + width, y + height, 0, -1, u2, v2);
        vertex(buffer, matrix, x + width, y, 0, -1, u2, v1);
        vertex(buffer, matrix, x, y, 0, -1, u1, v1);
        buffer.method_1326();
        class_286.method_1309(buffer);
    }

    private static void vertex(class_287 buffer, class_1159 matrix, float x, float y, float z, int color, float u, float v) {
        float[] p = matrix.transform(x, y, z);
        buffer.method_23919(p[0], p[1], p[2], (color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F,
                (color >>> 24) / 255F, u, v, 0, 0, 0, 0, 0);
    }
}
