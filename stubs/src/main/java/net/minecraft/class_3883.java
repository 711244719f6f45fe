// Stand-in for the game's FeatureRendererContext (class_3883): what hands a layer its model.
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    M method_4038();
}
