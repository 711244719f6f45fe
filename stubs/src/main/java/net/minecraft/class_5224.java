// Stand-in for the game's CharacterVisitor (class_5224): takes one code point with its style and index; false stops the walk.
package net.minecraft;

@FunctionalInterface
public interface class_5224 {
    boolean accept(int index, class_2583 style, int codePoint);
}
