// Stand-in for the game's TexturedButtonWidget (class_344): a button drawn from a region of its texture, moved down by
// the hovered offset while hovered.
package net.minecraft;

public class class_344 extends class_4185 {
    private final class_2960 texture;
    private final int u, v, hoveredVOffset, textureWidth, textureHeight;

    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture,
            int textureWidth, int textureHeight, class_4185.class_4241 onPress) {
        super(x, y, width, height, new class_2585(""), onPress);
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.hoveredVOffset = hoveredVOffset;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    @Override
    public void method_25359(class_4587 stack, int mouseX, int mouseY, float delta) {
        class_310.method_1551().method_1531().method_22813(texture);
        method_25290(stack, field_22760, field_22761, u, v + (method_25367() ? hoveredVOffset : 0), field_22758, field_22759, textureWidth, textureHeight);
    }
}
