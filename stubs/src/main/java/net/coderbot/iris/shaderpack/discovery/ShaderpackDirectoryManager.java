// Stand-in for the Iris mod's ShaderpackDirectoryManager: lists the valid shaderpacks of its folder, sorted ignoring formatting codes.
package net.coderbot.iris.shaderpack.discovery;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.coderbot.iris.Iris;

public class ShaderpackDirectoryManager {
    private final Path root;

    public ShaderpackDirectoryManager(Path root) {
        this.root = root;
    }

    public Collection<String> enumerate() throws IOException {
        try (Stream<Path> list = Files.list(root)) {
            return list.filter(Iris::isValidShaderpack)
                    .map(pack -> pack.getFileName().toString())
                    .sorted(Comparator.comparing(ShaderpackDirectoryManager::removeFormatting, String.CASE_INSENSITIVE_ORDER))
                    .collect(Collectors.toCollection(ArrayList::new));
        }
    }

    private static String removeFormatting(String name) {
        return name.replaceAll("\u00a7.", "");
    }
}
