// Stand-in for the game's CapeFeatureRenderer (class_972); its drawing isn't stood in, as the mod's player renderer drops it for its own cape layer.
package net.minecraft;

public class class_972 extends class_3887<class_742, class_591<class_742>> {
    public class_972(class_3883<class_742, class_591<class_742>> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffers, int light, class_742 player, float limbSwing, float limbSwingAmount, float tickDelta, float ageInTicks, float headYaw, float headPitch) {
    }
}
