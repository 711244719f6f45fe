// Stand-in for the game's BufferUploader (class_286): there is no GPU, so drawing a finished buffer only notes the
// texture bound for it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_286 {
    public static final List<class_2960> textures = new ArrayList<>();

    public static void method_1309(class_287 buffer) {
        textures.add(class_310.method_1551().method_1531().bound);
    }
}
