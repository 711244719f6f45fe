/*
 * Reuses the game's held-item layer for any living entity's model and wraps each draw in
 * BodyRotation.around. Held items follow the body's bend only when the parent's model implements
 * BodyRotation. Any other model draws exactly as before.
 */
package cosmetics;

import net.minecraft.class_1309;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_989;

/**
 * The game's held items, drawn inside the player model's body rotation.
 */
public final class HeldItemLayer<T extends class_1309, M extends class_583<T>> extends class_989<T, M> {
    public HeldItemLayer(class_3883<T, M> parent) {
        super(parent);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The super call runs inside the lambda, between the push and pop.
        BodyRotation.around(method_17165(), stack, () -> super.method_4199(stack, buffer, light, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch));
    }
}
