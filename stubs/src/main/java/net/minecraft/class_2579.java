// Stand-in for the game's SelectorText (class_2579): an entity selector, shown as its pattern.
package net.minecraft;

public class class_2579 extends class_5250 {
    public final String pattern;

    public class_2579(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String getContents() {
        return pattern;
    }
}
