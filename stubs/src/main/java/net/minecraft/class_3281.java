// Stand-in for the game's PackCompatibility (class_3281): whether a pack fits the game's pack format.
package net.minecraft;

public enum class_3281 {
    COMPATIBLE
}
