// Stand-in for the game's Keyboard (class_309): a key pressed while F3 (292) is held goes to handleDebugKeys, which
// handles no key here. With no window to poll, F3 is held from its press to its release.
package net.minecraft;

public class class_309 {
    private final class_310 field_1678;
    private boolean debugHeld;

    public class_309(class_310 client) {
        this.field_1678 = client;
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (key == 292) {
            debugHeld = action != 0;
        } else if (action != 0 && debugHeld) {
            handleDebugKeys(key);
        }
    }

    private boolean handleDebugKeys(int key) {
        return false;
    }
}
