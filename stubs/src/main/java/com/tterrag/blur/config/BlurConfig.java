// Stand-in for the Blur mod's BlurConfig: gives its config screen, which keeps the screen it was opened from.
package com.tterrag.blur.config;

import net.minecraft.class_2585;
import net.minecraft.class_437;

public class BlurConfig {
    public class_437 getScreen(class_437 parent) {
        return new ConfigScreen(parent);
    }

    public static final class ConfigScreen extends class_437 {
        public final class_437 parent;

        ConfigScreen(class_437 parent) {
            super(new class_2585("Blur"));
            this.parent = parent;
        }
    }
}
