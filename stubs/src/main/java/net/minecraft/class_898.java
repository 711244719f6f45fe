// Stand-in for the game's EntityRenderDispatcher (class_898): the camera position and the player renderers (wide and slim arms).
package net.minecraft;

public class class_898 {
    public double cameraX, cameraY, cameraZ;
    public final class_1007 player = new class_1007(this, false), slimPlayer = new class_1007(this, true);

    public double method_23168(class_1297 entity) {
        double x = entity.x - cameraX, y = entity.y - cameraY, z = entity.z - cameraZ;
        return x * x + y * y + z * z;
    }
}
