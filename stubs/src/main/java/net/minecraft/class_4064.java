// Stand-in for the game's BooleanOption (class_4064): an on/off option read and written through the options;
// its button toggles the value and shows it.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

public class class_4064 extends class_316 {
    private final Predicate<class_315> getter;
    private final BiConsumer<class_315, Boolean> setter;

    public class_4064(String key, Predicate<class_315> getter, BiConsumer<class_315, Boolean> setter) {
        super(key);
        this.getter = getter;
        this.setter = setter;
    }

    public boolean method_18496(class_315 options) {
        return getter.test(options);
    }

    @Override
    public class_339 method_18520(class_315 options, int x, int y, int width) {
        return new class_4185(x, y, width, 20, message(options), button -> {
            setter.accept(options, !getter.test(options));
            button.method_25355(message(options));
        });
    }

    private class_2561 message(class_315 options) {
        return new class_2588("options.generic_value", method_30501(),
                new class_2588(getter.test(options) ? "options.on" : "options.off"));
    }
}
