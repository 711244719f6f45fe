// Stand-in for the game's RenderType (class_1921): a named render state made of phases; the factory, the armor layer and the phase builder the code calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public abstract class class_1921 extends class_4668 {
    // a static initializer is needed: CapeRenderTypeMixin injects at the end of it
    private static final Map<class_2960, class_1921> ARMOR_LAYERS = new HashMap<>();

    protected class_1921(String name, Runnable setup, Runnable clear) {
        super(name, setup, clear);
    }

    /**
     * Keeps only the name and phases and ignores the format, draw mode, buffer size, crumbling and
     * translucency arguments, which the game's factory stores on the layer.
     */
    public static class_4687 method_24049(String name, class_293 format, int mode, int bufferSize, boolean crumbling, boolean translucent, class_4688 phases) {
        return new class_4687(name, phases);
    }

    public static class_1921 method_25448(class_2960 texture) {
        return ARMOR_LAYERS.computeIfAbsent(texture, t -> method_24049("armor_cutout_no_cull", class_290.field_1580, GL11.GL_QUADS, 256, true, false,
                class_4688.method_23598().method_23613(new class_4683(t, false, false)).method_23617(true)));
    }

    public static class class_4687 extends class_1921 {
        public final class_4688 phases;

        class_4687(String name, class_4688 phases) {
            super(name, () -> phases.list.forEach(class_4668::method_23516), () -> phases.list.forEach(class_4668::method_23518));
            this.phases = phases;
        }
    }

    // The phases of a layer; its own builder.
    public static final class class_4688 {
        public final List<class_4668> list = new ArrayList<>();

        public static class_4688 method_23598() {
            return new class_4688();
        }

        private class_4688 add(class_4668 phase) {
            list.add(phase);
            return this;
        }

        public class_4688 method_23613(class_4683 texture) {
            return add(texture);
        }

        public class_4688 method_23615(class_4685 transparency) {
            return add(transparency);
        }

        public class_4688 method_23605(class_4668 diffuseLighting) {
            return add(diffuseLighting);
        }

        public class_4688 method_23608(class_4668 lightmap) {
            return add(lightmap);
        }

        public class_4688 method_23611(class_4668 overlay) {
            return add(overlay);
        }

        public class_4688 method_23602(class_4668 alpha) {
            return add(alpha);
        }

        public class_4688 method_23614(class_4684 texturing) {
            return add(texturing);
        }

        /**
         * Ignores the outline flag and returns the builder itself, whereas the game's build
         * records the flag in a finished parameter object.
         */
        public class_4688 method_23617(boolean outline) {
            return this;
        }
    }
}
