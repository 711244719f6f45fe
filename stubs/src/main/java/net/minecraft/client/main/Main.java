// Stand-in for the game's main class: builds the client from the run arguments and runs a tick.
package net.minecraft.client.main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_542;

import org.apache.logging.log4j.LogManager;

public class Main {
    public static void main(String[] args) {
        class_310 client = start(args);
        client.runTick(true);
        List<String> keys = new ArrayList<>();
        for (class_304 key : client.field_1690.field_1839) {
            keys.add(key.method_1431());
        }
        LogManager.getLogger().info("Key bindings: {}", String.join(", ", keys));
    }

    /** Builds the client as main does; --gameDir names its folder. */
    public static class_310 start(String[] args) {
        File gameDir = new File(".");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = new File(args[i + 1]);
            }
        }
        gameDir.mkdirs();
        return new class_310(new class_542(gameDir, new class_320("Player", UUID.nameUUIDFromBytes(new byte[0]))));
    }
}
