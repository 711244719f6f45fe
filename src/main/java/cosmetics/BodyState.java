package cosmetics;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_630;

/**
 * A model part's bend (BendableModelPart). For the body part, its bend angle and pitch offset are the body
 * pitch and roll the player model rotates with.
 */
public interface BodyState {
    /**
     * Parts whose bend was switched on with setEnabled; nothing else reads it, so it is kept here.
     */
    Set<BodyState> ENABLED = Collections.newSetFromMap(new WeakHashMap<>());

    static BodyState of(class_630 part) {
        return (BodyState) part;
    }

    float getPitchOffset();

    float getBendAngle();

    boolean isBendUpward();

    void setPitchOffset(float f);

    void setBendAngle(float f);

    void setBendUpward(boolean b);

    default float getBodyPitch() {
        return getBendAngle();
    }

    default float getBodyRoll() {
        return getPitchOffset();
    }

    default void setEnabled(boolean enabled) {
        if (enabled) {
            ENABLED.add(this);
        } else {
            ENABLED.remove(this);
        }
    }

    default boolean isEnabled() {
        return ENABLED.contains(this);
    }
}
