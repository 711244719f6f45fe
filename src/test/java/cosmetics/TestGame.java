package cosmetics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.stub.Launcher;
import net.fabricmc.loader.stub.TransformingClassLoader;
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

    /** A JVM started as the start command starts one: through the stand-in loader, with the test class path. */
    public static ProcessBuilder childJvm(String... mainAndArgs) {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.system.class.loader=" + TransformingClassLoader.class.getName(), "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(mainAndArgs));
        return new ProcessBuilder(command).redirectErrorStream(true);
    }

    /** Calls a private method by name, such as a mixin's method merged into its target that yields a hidden string. */
    public static Object call(Class<?> type, Object target, String name, Object... args) throws Exception {
        Method m = Arrays.stream(type.getDeclaredMethods()).filter(x -> x.getName().equals(name)).findAny().get();
        m.setAccessible(true);
        return m.invoke(target, args);
    }
}
