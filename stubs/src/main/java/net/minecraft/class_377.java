// Stand-in for the game's FontStorage (class_377): the glyphs of one font; the stand-in font gives every code point a
// glyph of advance 6.
package net.minecraft;

public class class_377 {
    public class_382 method_2011(int codePoint) {
        return new class_382(codePoint, 6);
    }
}
