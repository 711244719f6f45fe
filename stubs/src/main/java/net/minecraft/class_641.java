// Stand-in for the game's ServerList (class_641): only held by the multiplayer screen here.
package net.minecraft;

public class class_641 {
}
