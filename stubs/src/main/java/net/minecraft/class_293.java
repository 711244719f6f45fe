// Stand-in for the game's VertexFormat (class_293): only passed around here.
package net.minecraft;

public class class_293 {
}
