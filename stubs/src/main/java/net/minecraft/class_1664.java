// Stand-in for the game's PlayerModelPart (class_1664): only the cape.
package net.minecraft;

public enum class_1664 {
    field_7559
}
