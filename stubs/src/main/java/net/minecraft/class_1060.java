// Stand-in for the game's texture manager (class_1060): remembers the texture last bound.
package net.minecraft;

public class class_1060 {
    public class_2960 bound;

    public void method_22813(class_2960 id) {
        bound = id;
    }
}
