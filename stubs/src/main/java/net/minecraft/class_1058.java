// Stand-in for the game's TextureAtlasSprite (class_1058): holds its info and image; the constructor stores the atlas field as the game's does.
package net.minecraft;

public class class_1058 {
    private final class_1059 atlas;
    private final class_4727 info;
    private final class_1011 image;

    public class_1058(class_1059 atlas, class_4727 info, int mipLevel, int atlasWidth, int atlasHeight, int x, int y, class_1011 image) {
        this.atlas = atlas;
        this.info = info;
        this.image = image;
    }

    public static final class class_4727 {
        private final class_2960 id;

        public class_4727(class_2960 id) {
            this.id = id;
        }

        public class_2960 method_24121() {
            return id;
        }
    }
}
