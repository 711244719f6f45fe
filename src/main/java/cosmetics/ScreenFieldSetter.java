package cosmetics;

import net.minecraft.class_4267;
import net.minecraft.class_641;

/**
 * Replaces the multiplayer screen's server list widget (primary) and server list (secondary).
 */
public interface ScreenFieldSetter {
    void setPrimaryField(class_4267 value);

    void setSecondaryField(class_641 value);
}
