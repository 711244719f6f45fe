// Stand-in for the game's ScreenTexts (class_5244): the shared texts the code names.
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_24334 = new class_2588("gui.done");
    public static final class_2561 field_26625 = new class_2588("connect.failed");
}
