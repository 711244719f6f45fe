// Stand-in for the game's IronGolemEntity (class_1439): readAdditionalSaveData calls setPlayerCreated, then reads the anger time.
package net.minecraft;

public class class_1439 extends class_1308 {
    public boolean playerCreated;
    public int angerTime;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    public void readAdditionalSaveData(class_2487 tag) {
        this.setPlayerCreated(tag.getBoolean("PlayerCreated"));
        this.angerTime = tag.getInt("AngerTime");
    }

    public void setPlayerCreated(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }
}
