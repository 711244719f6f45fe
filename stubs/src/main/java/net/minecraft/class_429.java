// Stand-in for the game's OptionsScreen (class_429): its init adds the Done button back to the parent screen.
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;

    public class_429(class_437 parent) {
        super(new class_2588("options.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_25411(new class_4185(field_22789 / 2 - 100, field_22790 / 6 + 168, 200, 20, class_5244.field_24334,
                b -> field_22787.method_1507(parent)));
    }
}
