// Stand-in for the game's AbstractParentElement (class_362): keeps which of its widgets has the focus.
package net.minecraft;

public abstract class class_362 extends class_332 {
    private class_339 focused;

    public class_339 method_25399() {
        return focused;
    }

    public void method_25395(class_339 element) {
        focused = element;
    }

    // The game's setInitialFocus: the given widget becomes the focused one and turns its own focus over.
    public void method_20085(class_339 element) {
        method_25395(element);
        element.method_25407(true);
    }
}
