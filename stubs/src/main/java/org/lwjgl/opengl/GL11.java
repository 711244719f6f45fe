// Stand-in for LWJGL's GL11 (no OpenGL here): the constants the code names, and the enabled capabilities and scissor box kept as state.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public class GL11 {
    public static final int GL_QUADS = 0x7, GL_MODELVIEW = 0x1700, GL_TEXTURE = 0x1702, GL_FLAT = 0x1D00, GL_SMOOTH = 0x1D01,
            GL_EYE_LINEAR = 0x2400, GL_EYE_PLANE = 0x2502, GL_SCISSOR_BOX = 0xC10, GL_SCISSOR_TEST = 0xC11;
    private static final Set<Integer> enabled = new HashSet<>();
    private static final int[] scissorBox = new int[4];

    public static void glEnable(int cap) {
        enabled.add(cap);
    }

    public static void glDisable(int cap) {
        enabled.remove(cap);
    }

    public static boolean glIsEnabled(int cap) {
        return enabled.contains(cap);
    }

    public static void glScissor(int x, int y, int width, int height) {
        scissorBox[0] = x;
        scissorBox[1] = y;
        scissorBox[2] = width;
        scissorBox[3] = height;
    }

    public static void glGetIntegerv(int name, int[] params) {
        if (name == GL_SCISSOR_BOX) {
            System.arraycopy(scissorBox, 0, params, 0, 4);
        }
    }
}
