// Stand-in for the game's StitcherException (class_1054): raised when sprites don't fit the atlas; keeps its message.
package net.minecraft;

public class class_1054 extends RuntimeException {
    public class_1054(String message) {
        super(message);
    }
}
