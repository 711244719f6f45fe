// Stand-in for the game's OverlayTexture (class_4608): the default (no overlay) packed coordinates.
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16;
}
