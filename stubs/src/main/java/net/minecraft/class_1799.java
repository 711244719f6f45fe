// Stand-in for the game's ItemStack (class_1799): its item; no enchantments, so no glint.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return this.item;
    }

    public boolean method_7958() {
        return false;
    }
}
