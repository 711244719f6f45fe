// Stand-in for the game's ZombieEntity (class_1642): readAdditionalSaveData reads whether it can break doors.
package net.minecraft;

public class class_1642 extends class_1308 {
    public boolean canBreakDoors;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    public void readAdditionalSaveData(class_2487 tag) {
        this.canBreakDoors = tag.getBoolean("CanBreakDoors");
    }
}
