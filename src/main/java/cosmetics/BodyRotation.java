package cosmetics;

import net.minecraft.class_4587;

/**
 * A model that turns the pose stack by its body's bend (PlayerModelMixin: the player model's body pitch and roll).
 */
public interface BodyRotation {
    void applyBodyRotationPush(class_4587 poseStack);

    void applyBodyRotationPop(class_4587 poseStack);

    /**
     * Runs draw inside the model's body rotation, as CapeLayer draws on a player model; other models draw plainly.
     */
    static void around(Object model, class_4587 poseStack, Runnable draw) {
        if (model instanceof BodyRotation rotation) {
            rotation.applyBodyRotationPush(poseStack);
            draw.run();
            rotation.applyBodyRotationPop(poseStack);
        } else {
            draw.run();
        }
    }
}
