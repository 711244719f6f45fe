package cosmetics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.fabricmc.loader.stub.Launcher;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game once per test JVM the way the start command does: the stand-in loader applies the
 * mixins and calls the mod's entrypoint, then the game's main builds the client in a fresh game folder.
 */
public final class TestGame {
    private static class_310 client;

    public static synchronized class_310 client() {
        if (client == null) {
            try {
                Launcher.launch();
                client = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString()});
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return client;
    }
}
