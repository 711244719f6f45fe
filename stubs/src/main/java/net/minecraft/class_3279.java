// Stand-in for the game's FolderRepositorySource (class_3279): loadPacks lists the pack folder and gives a pack profile per pack file.
package net.minecraft;

import java.io.File;
import java.io.FileFilter;
import java.util.function.Consumer;

public class class_3279 {
    // A pack is a zip file or a folder holding pack.mcmeta.
    private static final FileFilter PACK_FILTER = file -> file.isFile() && file.getName().endsWith(".zip")
            || file.isDirectory() && new File(file, "pack.mcmeta").isFile();
    private final File folder;
    private final class_5352 source;

    public class_3279(File folder, class_5352 source) {
        this.folder = folder;
        this.source = source;
    }

    public void loadPacks(Consumer<class_3288> consumer) {
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        File[] files = folder.listFiles(PACK_FILTER);
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                consumer.accept(new class_3288("file/" + name, false, () -> new class_3262(file), new class_2585(name),
                        new class_2585(""), class_3281.COMPATIBLE, class_3288.class_3289.field_14280, false, source));
            }
        }
    }
}
