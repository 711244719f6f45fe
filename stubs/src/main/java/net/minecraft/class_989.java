// Stand-in for the game's HeldItemFeatureRenderer (class_989): draws the main-hand item as one plain quad (no item models here).
package net.minecraft;

public class class_989<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    private static final class_2960 ITEMS = new class_2960("textures/atlas/blocks.png");

    public class_989(class_3883<T, M> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffers, int light, T entity, float limbSwing, float limbSwingAmount, float tickDelta, float ageInTicks, float headYaw, float headPitch) {
        if (entity.method_6118(class_1304.field_6173).method_7909() != null) {
            class_971.quad(stack, buffers.getBuffer(class_1921.method_25448(ITEMS)), light, 0);
        }
    }
}
