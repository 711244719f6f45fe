// Stand-in for the game's PackSource (class_5352): where a pack comes from.
package net.minecraft;

public interface class_5352 {
}
