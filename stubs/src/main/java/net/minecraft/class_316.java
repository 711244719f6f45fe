// Stand-in for the game's Option (class_316): an option with a translatable caption that makes its own widget.
package net.minecraft;

public abstract class class_316 {
    private final class_2561 field_1966;

    public class_316(String key) {
        this.field_1966 = new class_2588(key);
    }

    protected class_2561 method_30501() {
        return field_1966;
    }

    public abstract class_339 method_18520(class_315 options, int x, int y, int width);
}
