// Stand-in for the game's ItemRenderer (class_918): the armor consumer lookup; without a GPU the glint adds nothing.
package net.minecraft;

public class class_918 {
    public static class_4588 method_27952(class_4597 buffers, class_1921 layer, boolean solid, boolean glint) {
        return buffers.getBuffer(layer);
    }
}
