// Stand-in for the game's ModelPart (class_630): pivot, rotation, cuboids and children; render applies its pose and compiles the cuboids into vertices.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

public class class_630 {
    // pivot x, y, z in model pixels; pitch, yaw, roll in radians
    public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;
    public boolean field_3665 = true;
    private final ObjectList<class_628> field_3663 = new ObjectArrayList<>();
    private final ObjectList<class_630> field_3661 = new ObjectArrayList<>();
    private final int textureWidth, textureHeight, u, v;

    public class_630(int textureWidth, int textureHeight, int u, int v) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.u = u;
        this.v = v;
    }

    // Adds a box at (x, y, z) of the given size, grown by extra on every side, textured from this part's offset.
    public class_630 method_2849(float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extra) {
        // The game's part has a mirror flag that flips its boxes; this stub has none, so boxes are
        // never mirrored.
        field_3663.add(new class_628(u, v, x, y, z, sizeX, sizeY, sizeZ, extra, textureWidth, textureHeight));
        return this;
    }

    public void method_2845(class_630 child) {
        field_3661.add(child);
    }

    public void method_17138(class_630 other) {
        field_3654 = other.field_3654;
        field_3675 = other.field_3675;
        field_3674 = other.field_3674;
        field_3657 = other.field_3657;
        field_3656 = other.field_3656;
        field_3655 = other.field_3655;
    }

    public void method_22703(class_4587 stack) {
        stack.method_22904(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        stack.method_22907(new class_1158(class_1160.field_20707, field_3674, false));
        stack.method_22907(new class_1158(class_1160.field_20705, field_3675, false));
        stack.method_22907(new class_1158(class_1160.field_20703, field_3654, false));
    }

    public void method_22699(class_4587 stack, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (field_3665 && !(field_3663.isEmpty() && field_3661.isEmpty())) {
            stack.method_22903();
            method_22703(stack);
            this.method_22702(stack.method_23760(), consumer, light, overlay, red, green, blue, alpha);
            for (class_630 child : field_3661) {
                child.method_22699(stack, consumer, light, overlay, red, green, blue, alpha);
            }
            stack.method_22909();
        }
    }

    protected void method_22702(class_4587.class_4665 pose, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (class_628 cuboid : field_3663) {
            for (class_593 quad : cuboid.field_3649) {
                class_1160 n = new class_1160(quad.field_21618.x, quad.field_21618.y, quad.field_21618.z);
                n.method_23215(pose.normal);
                for (class_618 vertex : quad.field_3502) {
                    class_1160 p = vertex.field_3605;
                    float[] t = pose.model.transform(p.x / 16f, p.y / 16f, p.z / 16f);
                    consumer.method_23919(t[0], t[1], t[2], red, green, blue, alpha, vertex.field_3604, vertex.field_3603, overlay, light, n.x, n.y, n.z);
                }
            }
        }
    }

    // A box: its bounds and six quads (0 +X, 1 -X, 2 -Y, 3 +Y, 4 -Z, 5 +Z), with the box texture layout.
    public static class class_628 {
        public final float field_3645, field_3644, field_3643, field_3648, field_3647, field_3646;
        public final class_593[] field_3649 = new class_593[6];
        // corner c of 0..7: bit 0 max x, bit 1 max y, bit 2 max z; each face counter-clockwise seen from outside
        private static final int[][] FACES = {{5, 1, 3, 7}, {0, 4, 6, 2}, {5, 4, 0, 1}, {3, 2, 6, 7}, {1, 0, 2, 3}, {4, 5, 7, 6}};
        private static final int[][] NORMALS = {{1, 0, 0}, {-1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extra, float textureWidth, float textureHeight) {
            field_3645 = x;
            field_3644 = y;
            field_3643 = z;
            field_3648 = x + sizeX;
            field_3647 = y + sizeY;
            field_3646 = z + sizeZ;
            float[][] bounds = {{x - extra, y - extra, z - extra}, {field_3648 + extra, field_3647 + extra, field_3646 + extra}};
            float l = u + sizeZ, m = l + sizeX, o = m + sizeZ, r = v + sizeZ, s = r + sizeY;
            // u0, v0, u1, v1 of each face
            float[][] uvs = {{m, r, o, s}, {u, r, l, s}, {l, v, m, r}, {m, r, m + sizeX, v}, {l, r, m, s}, {o, r, o + sizeX, s}};
            for (int f = 0; f < 6; f++) {
                class_618[] vertices = new class_618[4];
                for (int k = 0; k < 4; k++) {
                    int c = FACES[f][k];
                    vertices[k] = new class_618(bounds[c & 1][0], bounds[c >> 1 & 1][1], bounds[c >> 2][2],
                            uvs[f][k == 0 || k == 3 ? 2 : 0] / textureWidth, uvs[f][k < 2 ? 1 : 3] / textureHeight);
                }
                field_3649[f] = new class_593(vertices, new class_1160(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]));
            }
        }
    }

    public static class class_593 {
        public final class_618[] field_3502;
        public final class_1160 field_21618;

        public class_593(class_618[] vertices, class_1160 normal) {
            field_3502 = vertices;
            field_21618 = normal;
        }
    }

    public static class class_618 {
        public final class_1160 field_3605;
        public final float field_3604, field_3603;

        public class_618(float x, float y, float z, float u, float v) {
            field_3605 = new class_1160(x, y, z);
            field_3604 = u;
            field_3603 = v;
        }
    }
}
