package cosmetics;

import java.io.File;

/**
 * The mod's own start: sets the extra pack folders from the system properties cosmetics.packsDir and
 * cosmetics.shaderpacksDir.
 */
public final class ClientBootstrap {
    public static void initialize() {
        ModPaths.packsDir = folder("cosmetics.packsDir");
        ModPaths.shaderpacksDir = folder("cosmetics.shaderpacksDir");
    }

    private static File folder(String property) {
        String path = System.getProperty(property);
        return path == null ? null : new File(path);
    }
}
