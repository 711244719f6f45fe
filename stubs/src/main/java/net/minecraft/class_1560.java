// Stand-in for the game's EndermanEntity (class_1560): only its type is read (the game renderer picks a shader for it).
package net.minecraft;

public class class_1560 extends class_1308 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
    }
}
