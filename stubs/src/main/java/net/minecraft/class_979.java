// Stand-in for the game's ElytraFeatureRenderer (class_979); its drawing isn't stood in (the mod's CapeLayer draws on the elytra).
package net.minecraft;

public class class_979<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    public class_979(class_3883<T, M> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffers, int light, T entity, float limbSwing, float limbSwingAmount, float tickDelta, float ageInTicks, float headYaw, float headPitch) {
    }
}
