// Stand-in for the RyoamicLights mod's SettingsScreen: its settings screen, which keeps the screen it was opened from.
package org.thinkingstudio.ryoamiclights.gui;

import net.minecraft.class_2585;
import net.minecraft.class_437;

public class SettingsScreen extends class_437 {
    public final class_437 parent;

    public SettingsScreen(class_437 parent) {
        super(new class_2585("RyoamicLights"));
        this.parent = parent;
    }
}
