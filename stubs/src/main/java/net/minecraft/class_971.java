// Stand-in for the game's StuckArrowsFeatureRenderer (class_971): draws each arrow stuck in the entity as one plain quad (no arrow model here).
package net.minecraft;

public class class_971<T extends class_1309, M extends class_591<T>> extends class_3887<T, M> {
    private static final class_2960 ARROW = new class_2960("textures/entity/projectiles/arrow.png");

    public class_971(class_922<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffers, int light, T entity, float limbSwing, float limbSwingAmount, float tickDelta, float ageInTicks, float headYaw, float headPitch) {
        for (int i = 0; i < entity.stuckArrows; i++) {
            quad(stack, buffers.getBuffer(class_1921.method_25448(ARROW)), light, i);
        }
    }

    // A unit square at depth z through the current pose.
    static void quad(class_4587 stack, class_4588 consumer, int light, float z) {
        for (int k = 0; k < 4; k++) {
            float[] p = stack.method_23760().method_23761().transform(k >> 1, (k ^ k >> 1) & 1, z);
            consumer.method_23919(p[0], p[1], p[2], 1, 1, 1, 1, 0, 0, class_4608.field_21444, light, 0, 0, 1);
        }
    }
}
