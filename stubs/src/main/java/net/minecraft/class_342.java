// Stand-in for the game's TextFieldWidget (class_342): only the focus flag method_1876 sets.
package net.minecraft;

public class class_342 extends class_339 {
    public class_342(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1876(boolean focused) {
        this.focused = focused;
    }
}
