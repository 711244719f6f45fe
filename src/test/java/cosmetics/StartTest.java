/*
 * Checks the client's start in two ways. One test launches a child JVM through the same loader as
 * the start command and reads its combined output for the start time line, the key binding order
 * and the loaded cosmetics options. The other reads the mixin config from the class path and
 * collects every listed mixin that Mixin reports nothing for.
 */
package cosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.stub.Launcher;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class StartTest {
    /** The start command, in a child JVM: the start time line, the key order and the cosmetics options. */
    @Test
    void startCommandStartsTheClient() throws Exception {
        Path gameDir = Files.createTempDirectory("start");
        // The options file in the fresh game folder sets one option, which must appear in the
        // logged options.
        Files.writeString(gameDir.resolve("cosmetics.properties"), "chatMessageTimestamps=true\n");
        Process process = TestGame.childJvm(Launcher.class.getName(), "--gameDir", gameDir.toString()).start();
        // All output is read before waiting, so a full pipe cannot block the child; stderr is
        // merged into it.
        List<String> lines = new String(process.getInputStream().readAllBytes()).lines().toList();
        // On a non-zero exit the child's output is the failure message.
        assertEquals(0, process.waitFor(), String.join("\n", lines));

        // Every digit run is replaced with 0 on both sides, so any elapsed time matches the
        // format's shape; Locale.ROOT fixes the decimal separator.
        String expected = String.format(Locale.ROOT, (String) TestGame.call(class_310.class, null, "elapsedTimeFormat"), 0.0).replaceAll("\\d+", "0");
        assertTrue(lines.stream().anyMatch(line -> line.replaceAll("\\d+", "0").endsWith(expected)), String.join("\n", lines));
        // key.chat must be listed directly before key.emote.
        assertTrue(lines.stream().anyMatch(line -> line.contains("Key bindings: ") && line.contains("key.chat, key.emote,")));
        assertTrue(lines.stream().anyMatch(line -> line.contains("Loaded cosmetics options") && line.contains("chatMessageTimestamps=true")));
    }

    /** Mixin marks a mixin applied once it has been merged into its targets. */
    @Test
    void everyMixinOfTheConfigApplied() {
        // Starting the shared client first makes the loader apply the mixins before they are
        // looked up.
        TestGame.client();
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/cosmetics.mixins.json"))).getAsJsonObject();
        List<String> missed = new ArrayList<>();
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            // Each name is looked up with the app.mixin. prefix; names with an empty result are
            // gathered so the failure lists all of them.
            if (Mixins.getMixinsForClass("app.mixin." + name.getAsString()).isEmpty()) {
                missed.add(name.getAsString());
            }
        }
        assertEquals(List.of(), missed);
    }
}
