// Stand-in for the game's EntityType (class_1299): only its type parameter is used; entities ignore it.
package net.minecraft;

public class class_1299<T extends class_1297> {
}
