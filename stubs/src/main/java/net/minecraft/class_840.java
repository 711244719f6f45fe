// Stand-in for the game's TheEndPortalRenderer (class_840): its 16 end portal render layers.
package net.minecraft;

import java.util.List;
import java.util.stream.IntStream;

import org.lwjgl.opengl.GL11;

public class class_840 {
    public static final List<class_1921> field_21732 = IntStream.range(0, 16).<class_1921>mapToObj(i -> class_1921.method_24049("end_portal",
            class_290.field_1576, GL11.GL_QUADS, 256, false, false, class_1921.class_4688.method_23598().method_23617(false))).toList();
}
