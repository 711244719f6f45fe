// Stand-in for the game's Packet (class_2596): what a connection sends.
package net.minecraft;

public interface class_2596 {
}
