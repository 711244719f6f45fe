// Stand-in for the game's BipedEntityModel (class_572): head, hat, body, arms and legs on the skin layout, posed by the head angles and the limb swing.
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_583<T> {
    public class_630 field_3398, field_3394, field_3391, field_3401, field_3390, field_3392, field_3397;
    private final int textureHeight;

    public class_572(float grow) {
        this(grow, 32);
    }

    protected class_572(float grow, int textureHeight) {
        this.textureHeight = textureHeight;
        field_3398 = part(0, 0, -4, -8, -4, 8, 8, 8, grow, 0, 0);
        field_3394 = part(32, 0, -4, -8, -4, 8, 8, 8, grow + 0.5F, 0, 0);
        field_3391 = part(16, 16, -4, 0, -2, 8, 12, 4, grow, 0, 0);
        field_3401 = part(40, 16, -3, -2, -2, 4, 12, 4, grow, -5, 2);
        field_3390 = part(40, 16, -1, -2, -2, 4, 12, 4, grow, 5, 2);
        field_3392 = part(0, 16, -2, 0, -2, 4, 12, 4, grow, -1.9F, 12);
        field_3397 = part(0, 16, -2, 0, -2, 4, 12, 4, grow, 1.9F, 12);
    }

    // A part holding one box (corner, size, growth) textured from (u, v), pivoted at (x, y, 0).
    protected class_630 part(int u, int v, float x0, float y0, float z0, float w, float h, float d, float grow, float x, float y) {
        class_630 part = new class_630(64, textureHeight, u, v).method_2849(x0, y0, z0, w, h, d, grow);
        part.field_3657 = x;
        part.field_3656 = y;
        return part;
    }

    protected List<class_630> parts() {
        return List.of(field_3398, field_3394, field_3391, field_3401, field_3390, field_3392, field_3397);
    }

    /**
     * Only the head angles and the limb swing are set here; unlike the game's biped model, which
     * also poses the arms for held items, sneaking, riding and swimming and sways the arms with
     * ageInTicks, this stub ignores the entity and ageInTicks.
     */
    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        field_3398.field_3675 = headYaw * (float) Math.PI / 180;
        field_3398.field_3654 = headPitch * (float) Math.PI / 180;
        field_3394.method_17138(field_3398);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        field_3401.field_3654 = -swing;
        field_3390.field_3654 = swing;
        field_3392.field_3654 = swing * 1.4F;
        field_3397.field_3654 = -swing * 1.4F;
    }

    @Override
    public void method_2828(class_4587 stack, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (class_630 part : parts()) {
            part.method_22699(stack, consumer, light, overlay, red, green, blue, alpha);
        }
    }
}
