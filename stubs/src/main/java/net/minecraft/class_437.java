// Stand-in for the game's Screen (class_437): title, client, font, size and widgets; method_25423 sets them and
// calls init, render draws the widgets and a click goes to the widget under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 {
    protected final class_2561 field_22785;
    protected final List<class_339> field_22791 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public List<class_339> method_25396() {
        return field_22791;
    }

    protected <T extends class_339> T method_25411(T button) {
        field_22791.add(button);
        return button;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22791.clear();
        method_25395(null);
        method_25426();
    }

    protected void method_25426() {
    }

    // The game's removed: called when the client leaves the screen.
    public void method_25432() {
    }

    public void method_25394(class_4587 stack, int mouseX, int mouseY, float delta) {
        for (class_339 button : field_22791) {
            button.method_25394(stack, mouseX, mouseY, delta);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : new ArrayList<>(field_22791)) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                method_25395(widget);
                return true;
            }
        }
        return false;
    }

    // No world or background texture to draw here.
    public void method_25420(class_4587 stack) {
    }

    // Overwritten by the mod's tooltip mixin.
    public void method_25417(class_4587 stack, List<? extends class_5481> lines, int mouseX, int mouseY) {
    }
}
