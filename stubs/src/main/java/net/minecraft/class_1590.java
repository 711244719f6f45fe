// Stand-in for the game's ZombifiedPiglinEntity (class_1590): readAdditionalSaveData reads the zombie's data through super, then the anger time.
package net.minecraft;

public class class_1590 extends class_1642 {
    public int angerTime;

    public class_1590(class_1299<? extends class_1590> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void readAdditionalSaveData(class_2487 tag) {
        super.readAdditionalSaveData(tag);
        this.angerTime = tag.getInt("AngerTime");
    }
}
