// Stand-in for the game's NetworkState (class_2539): only the login state the connect screen asks for.
package net.minecraft;

public enum class_2539 {
    field_20593
}
