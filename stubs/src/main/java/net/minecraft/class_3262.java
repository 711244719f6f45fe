// Stand-in for the game's PackResources (class_3262): a resource pack read from its file.
package net.minecraft;

import java.io.File;

public class class_3262 {
    public final File file;

    public class_3262(File file) {
        this.file = file;
    }
}
