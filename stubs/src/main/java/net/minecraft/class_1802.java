// Stand-in for the game's Items (class_1802): only the elytra.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8833 = new class_1792();
}
