// Stand-in for the game's StuckArrowsFeatureRenderer (class_971); drawing the arrows stuck in an entity isn't stood in (no arrows are counted here).
package net.minecraft;

public class class_971<T extends class_1309, M extends class_591<T>> extends class_3887<T, M> {
    public class_971(class_922<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffers, int light, T entity, float limbSwing, float limbSwingAmount, float tickDelta, float ageInTicks, float headYaw, float headPitch) {
    }
}
