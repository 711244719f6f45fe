// Stand-in for the game's RenderStateShard (class_4668): a named state with its setup and clear actions; the phase constants the code names.
package net.minecraft;

public class class_4668 {
    /**
     * Every constant here has empty setup and clear actions; the game's phases change GL state,
     * such as no_transparency disabling blending.
     */
    public static final class_4685 field_21364 = new class_4685("no_transparency", () -> { }, () -> { });
    public static final class_4668 field_21371 = new class_4668("alpha", () -> { }, () -> { });
    public static final class_4668 field_21383 = new class_4668("lightmap", () -> { }, () -> { });
    public static final class_4668 field_21385 = new class_4668("overlay", () -> { }, () -> { });
    public static final class_4668 field_21387 = new class_4668("diffuse_lighting", () -> { }, () -> { });
    public final String name;
    private final Runnable setup, clear;

    public class_4668(String name, Runnable setup, Runnable clear) {
        this.name = name;
        this.setup = setup;
        this.clear = clear;
    }

    public void method_23516() {
        setup.run();
    }

    public void method_23518() {
        clear.run();
    }

    public static class class_4683 extends class_4668 {
        public final class_2960 texture;

        /**
         * Blur and mipmap are ignored and nothing is bound; the game's texture phase binds its
         * texture and sets its filtering.
         */
        public class_4683(class_2960 texture, boolean blur, boolean mipmap) {
            super("texture", () -> { }, () -> { });
            this.texture = texture;
        }
    }

    public static class class_4684 extends class_4668 {
        public class_4684(String name, Runnable setup, Runnable clear) {
            super(name, setup, clear);
        }
    }

    public static class class_4685 extends class_4668 {
        public class_4685(String name, Runnable setup, Runnable clear) {
            super(name, setup, clear);
        }
    }
}
