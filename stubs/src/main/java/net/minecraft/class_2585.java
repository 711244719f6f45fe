// Stand-in for the game's LiteralText (class_2585): a text of a fixed string.
package net.minecraft;

public class class_2585 extends class_5250 {
    private final String string;

    public class_2585(String string) {
        this.string = string;
    }

    public String method_10993() {
        return string;
    }

    @Override
    public String getContents() {
        return string;
    }
}
