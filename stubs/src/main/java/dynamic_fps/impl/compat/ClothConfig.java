// Stand-in for the Dynamic FPS mod's ClothConfig: builds its config screen, which keeps the screen it was opened from.
package dynamic_fps.impl.compat;

import net.minecraft.class_2585;
import net.minecraft.class_437;

public final class ClothConfig {
    public static class_437 genConfigScreen(class_437 parent) {
        return new ConfigScreen(parent);
    }

    public static final class ConfigScreen extends class_437 {
        public final class_437 parent;

        ConfigScreen(class_437 parent) {
            super(new class_2585("Dynamic FPS"));
            this.parent = parent;
        }
    }
}
