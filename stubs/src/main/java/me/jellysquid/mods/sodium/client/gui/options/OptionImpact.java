// Stand-in for Sodium's OptionImpact: an option's performance impact, shown as its colour and text.
package me.jellysquid.mods.sodium.client.gui.options;

import net.minecraft.class_124;

public enum OptionImpact {
    MEDIUM(class_124.field_1054, "Medium"),
    EXTREME(class_124.field_1061, "Extreme");

    private final class_124 color;
    private final String text;

    OptionImpact(class_124 color, String text) {
        this.color = color;
        this.text = text;
    }

    public String toDisplayString() {
        return this.color + this.text;
    }
}
