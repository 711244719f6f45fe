// Stand-in for Sodium's AbstractWidget: a widget with the client's font, drawing strings through Font.draw.
package me.jellysquid.mods.sodium.client.gui.widgets;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public abstract class AbstractWidget {
    protected final class_327 font = class_310.method_1551().field_1772;

    protected void drawString(class_4587 matrices, String str, int x, int y, int color) {
        this.font.method_1729(matrices, str, x, y, color);
    }
}
