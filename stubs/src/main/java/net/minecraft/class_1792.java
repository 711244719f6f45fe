// Stand-in for the game's Item (class_1792): an item kind, compared by identity.
package net.minecraft;

public class class_1792 {
}
