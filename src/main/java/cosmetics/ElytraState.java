package cosmetics;

import java.util.function.Consumer;

import net.minecraft.class_1160;
import net.minecraft.class_591;

/**
 * A player's elytra state: the translation and rotation the player renderer moves the player by, and the pose it
 * gives the player model after the game's posing; whoever makes the state gives that pose.
 */
public record ElytraState(class_1160 getTranslation, class_1160 getRotation, Consumer<class_591<?>> pose) {
    public void apply(class_591<?> model) {
        pose.accept(model);
    }
}
