// Stand-in for the game's Keyboard (class_309): a key pressed while F3 (292) is held goes to handleDebugKeys, which
// handles only A (65) here, logging the chunk reload in chat as the game does. With no window to poll, F3 is held from
// its press to its release.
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
        if (key == 65) {
            field_1678.field_1705.method_1743().method_1812(new class_2588("debug.reload_chunks.message"));
            return true;
        }
        return false;
    }
}
