// Stand-in for the game's MobEntity (class_1308): the base of the mobs the mod names.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
