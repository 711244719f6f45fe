/*
 * Reuses the game's stuck-arrow layer for player models and wraps each draw in
 * BodyRotation.around. If the parent's model implements BodyRotation, the arrows get its push and
 * pop around them. Otherwise they draw unchanged.
 */
package cosmetics;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;
import net.minecraft.class_971;

/**
 * The game's stuck arrows, drawn inside the player model's body rotation.
 */
public final class ArrowLayer extends class_971<class_742, class_591<class_742>> {
    public ArrowLayer(class_922<class_742, class_591<class_742>> renderer) {
        super(renderer);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffer, int light, class_742 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The super call sits inside the lambda so that it runs between the model's push and pop.
        BodyRotation.around(method_17165(), stack, () -> super.method_4199(stack, buffer, light, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch));
    }
}
