// Stand-in for the game's AbstractButtonWidget (class_339): a box with a message; render tracks hover and draws the
// message, a click inside an active widget runs method_25348.
package net.minecraft;

public abstract class class_339 extends class_332 {
    protected static final class_2960 field_22757 = new class_2960("textures/gui/widgets.png");
    public int field_22760;
    public int field_22761;
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    public boolean focused;
    protected boolean field_22762;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public void method_25394(class_4587 stack, int mouseX, int mouseY, float delta) {
        field_22762 = mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        method_25359(stack, mouseX, mouseY, delta);
    }

    /**
     * Draws only the message text; the game's version also draws the button background from the
     * widgets texture.
     */
    public void method_25359(class_4587 stack, int mouseX, int mouseY, float delta) {
        method_27534(stack, class_310.method_1551().field_1772, message, field_22760 + field_22758 / 2,
                field_22761 + (field_22759 - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    protected void method_25353(class_4587 stack, class_310 client, int mouseX, int mouseY) {
    }

    protected int method_25356(boolean hovered) {
        return !field_22763 ? 0 : hovered ? 2 : 1;
    }

    public boolean method_25367() {
        return field_22762;
    }

    // The game's changeFocus: an active widget's focus flag turns over.
    public boolean method_25407(boolean lookForwards) {
        if (!field_22763) {
            return false;
        }
        focused = !focused;
        return focused;
    }

    /**
     * Any mouse button counts and no click sound plays; the game's version accepts only the left
     * button and plays a press sound.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }
}
