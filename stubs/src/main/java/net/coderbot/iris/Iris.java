// Stand-in for the Iris mod's Iris: tells whether a path is a shaderpack.
package net.coderbot.iris;

import java.nio.file.Files;
import java.nio.file.Path;

public class Iris {
    // A shaderpack is a zip file or a folder holding a shaders folder.
    public static boolean isValidShaderpack(Path pack) {
        return Files.isDirectory(pack.resolve("shaders")) || pack.toString().endsWith(".zip");
    }
}
