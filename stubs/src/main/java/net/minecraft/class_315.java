// Stand-in for the game's options (class_315): key bindings, GUI scale and the other settings the mod reads;
// the constructor loads options.txt and save() writes it back, as the game does.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1890 = new class_304("key.chat", 84, "key.categories.multiplayer");
    public final class_304[] field_1839 = {
            new class_304("key.forward", 87, "key.categories.movement"),
            new class_304("key.jump", 32, "key.categories.movement"),
            new class_304("key.attack", 0, "key.categories.gameplay"),
            field_1890,
            new class_304("key.playerlist", 258, "key.categories.multiplayer"),
            new class_304("key.screenshot", 291, "key.categories.misc")
    };
    public int field_1868;
    private final File optionsFile;

    public class_315(class_310 client, File gameDir) {
        this.optionsFile = new File(gameDir, "options.txt");
        load();
    }

    public void load() {
        if (!optionsFile.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(optionsFile.toPath())) {
                // A bad value throws here; the game logs such a line and skips it.
                String[] pair = line.split(":", 2);
                if (pair[0].equals("guiScale")) {
                    field_1868 = Integer.parseInt(pair[1]);
                }
                for (class_304 key : field_1839) {
                    if (pair[0].equals("key_" + key.method_1431())) {
                        key.method_1422(new class_3675.class_306(Integer.parseInt(pair[1])));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("guiScale:" + field_1868);
        for (class_304 key : field_1839) {
            // Keys are saved as codes here; the game's options file names them, as key.keyboard.w.
            lines.add("key_" + key.method_1431() + ":" + key.method_1428().method_1444());
        }
        try {
            Files.write(optionsFile.toPath(), lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean method_1639() {
        return false;
    }

    public int method_19345(float fallbackOpacity) {
        return (int) (fallbackOpacity * 255.0F) << 24;
    }
}
