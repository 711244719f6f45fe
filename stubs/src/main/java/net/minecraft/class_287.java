// Stand-in for the game's BufferBuilder (class_287): keeps the vertices given since the last begin (method_1328).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    // x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz of each vertex
    public final List<float[]> vertices = new ArrayList<>();

    public void method_1328(int mode, class_293 format) {
        vertices.clear();
    }

    public void method_1326() {
    }

    @Override
    public void method_23919(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        vertices.add(new float[]{x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz});
    }
}
