// Stand-in for the game's TranslatableText (class_2588): a language key and its arguments; its string is the
// translation with the arguments (texts as their strings) put in.
package net.minecraft;

import java.util.Arrays;

public class class_2588 extends class_5250 {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String getContents() {
        return class_1074.method_4662(key, Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }
}
