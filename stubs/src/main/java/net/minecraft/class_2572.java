// Stand-in for the game's KeybindText (class_2572): a key binding's name, shown translated.
package net.minecraft;

public class class_2572 extends class_5250 {
    public final String key;

    public class_2572(String key) {
        this.key = key;
    }

    @Override
    public String getContents() {
        return class_1074.method_4662(key);
    }
}
