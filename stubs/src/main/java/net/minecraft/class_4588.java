// Stand-in for the game's VertexConsumer (class_4588): takes whole vertices; its only abstract method, so a test can record them.
package net.minecraft;

public interface class_4588 {
    void method_23919(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float nx, float ny, float nz);
}
