// Stand-in for the game's GlStateManager (class_4493): keeps which texture coordinates have generation on; modes and planes go nowhere without a GPU.
package net.minecraft;

import java.nio.FloatBuffer;
import java.util.EnumSet;
import java.util.Set;

public class class_4493 {
    public static final Set<class_1036> texGen = EnumSet.noneOf(class_1036.class);

    public static void method_21969(class_1036 coord, int mode) {
    }

    public static void method_21970(class_1036 coord, int name, FloatBuffer params) {
    }

    public static FloatBuffer method_22613(float a, float b, float c, float d) {
        return FloatBuffer.wrap(new float[]{a, b, c, d});
    }

    public static void method_21968(class_1036 coord) {
        texGen.add(coord);
    }

    public static void method_21995(class_1036 coord) {
        texGen.remove(coord);
    }

    public enum class_1036 {
        field_5154, field_5155, field_5156
    }
}
