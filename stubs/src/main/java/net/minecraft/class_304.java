// Stand-in for the game's KeyBinding (class_304): a named key binding and the key it is bound to.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private class_3675.class_306 field_1655;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.field_1655 = new class_3675.class_306(code);
    }

    public String method_1431() {
        return translationKey;
    }

    public class_3675.class_306 method_1428() {
        return field_1655;
    }

    public void method_1422(class_3675.class_306 key) {
        field_1655 = key;
    }
}
