package cosmetics;

import java.io.File;

/**
 * Extra folders set at the mod's start: resource packs and shaderpacks listed beside the game's own.
 */
public final class ModPaths {
    public static File packsDir;
    public static File shaderpacksDir;
}
