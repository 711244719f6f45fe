// Stand-in for the game's I18n (class_1074) over its en_us language, which holds every assets/<namespace>/lang/en_us.json
// as the game reads them (here found on the class path); a missing key translates to itself.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.stream.Stream;

public class class_1074 {
    private static final Map<String, String> LANGUAGE = load();

    public static String method_4662(String key, Object... args) {
        String translation = LANGUAGE.getOrDefault(key, key);
        try {
            return String.format(translation, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + translation;
        }
    }

    private static Map<String, String> load() {
        Map<String, String> language = new HashMap<>();
        try {
            for (URL assets : Collections.list(class_1074.class.getClassLoader().getResources("assets"))) {
                URI uri = assets.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        // opened for an earlier read
                    }
                }
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path namespace : namespaces.toList()) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (Files.exists(file)) {
                            try (Reader reader = Files.newBufferedReader(file)) {
                                // Values are stored as written, while the game's loader also
                                // rewrites %d and %f specifiers to %s, so here a %d given a string
                                // argument gives "Format error: ...".
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read the language files", e);
        }
        return language;
    }
}
