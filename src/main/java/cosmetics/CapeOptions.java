/*
 * Holds the cosmetics toggles as public booleans, offers five of them as game option entries, and
 * loads and saves all six as a properties file. Each option entry reaches this object by casting
 * the game options it receives to OptionsHolder. So the entries read and write the same fields
 * that load fills and save writes. chatMessageTimestamps has no entry and changes only through the
 * file or the field.
 */
package cosmetics;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

import net.minecraft.class_310;
import net.minecraft.class_316;
import net.minecraft.class_4064;

/**
 * The cosmetics settings, kept with the game options and saved to cosmetics.properties in the game folder.
 */
public final class CapeOptions {
    /**
     * The getter and setter lambdas both require their argument to implement OptionsHolder;
     * otherwise the cast throws ClassCastException.
     */
    public static final class_316 ANIMATED_CAPES = new class_4064("options.cosmetics.animatedCapes",
            o -> ((OptionsHolder) o).getOptions().animatedCapes, (o, v) -> ((OptionsHolder) o).getOptions().animatedCapes = v);
    public static final class_316 PARALLAX_CAPES = new class_4064("options.cosmetics.parallaxCapes",
            o -> ((OptionsHolder) o).getOptions().parallaxCapes, (o, v) -> ((OptionsHolder) o).getOptions().parallaxCapes = v);
    public static final class_316 DISPLAY_HATS = new class_4064("options.cosmetics.displayHats",
            o -> ((OptionsHolder) o).getOptions().displayHats, (o, v) -> ((OptionsHolder) o).getOptions().displayHats = v);
    public static final class_316 DISPLAY_BACKPACKS = new class_4064("options.cosmetics.displayBackpacks",
            o -> ((OptionsHolder) o).getOptions().displayBackpacks, (o, v) -> ((OptionsHolder) o).getOptions().displayBackpacks = v);
    public static final class_316 COPY_SCREENSHOTS_TO_CLIPBOARD = new class_4064("options.cosmetics.copyScreenshots",
            o -> ((OptionsHolder) o).getOptions().copyScreenshots, (o, v) -> ((OptionsHolder) o).getOptions().copyScreenshots = v);

    /**
     * These initial values match load's fallbacks: a missing key reads as true for the first five
     * fields and false for chatMessageTimestamps.
     */
    public boolean animatedCapes = true;
    public boolean parallaxCapes = true;
    public boolean displayHats = true;
    public boolean displayBackpacks = true;
    public boolean copyScreenshots = true;
    public boolean chatMessageTimestamps;

    /**
     * The path is rebuilt on every call from the running client's game folder, so the client
     * instance must already exist before load or save.
     */
    private static File file() {
        return new File(class_310.method_1551().field_1697, "cosmetics.properties");
    }

    public void load() {
        File file = file();
        Properties properties = new Properties();
        // With no file, the properties stay empty and every field takes its fallback; load never
        // creates the file.
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                // The fields are assigned only after reading, so a read failure leaves them as
                // they were.
                throw new UncheckedIOException(e);
            }
        }
        // parseBoolean is true only for "true", ignoring case. Any other text, such as "yes" or
        // "1", becomes false, even for options whose fallback is true.
        animatedCapes = Boolean.parseBoolean(properties.getProperty("animatedCapes", "true"));
        parallaxCapes = Boolean.parseBoolean(properties.getProperty("parallaxCapes", "true"));
        displayHats = Boolean.parseBoolean(properties.getProperty("displayHats", "true"));
        displayBackpacks = Boolean.parseBoolean(properties.getProperty("displayBackpacks", "true"));
        copyScreenshots = Boolean.parseBoolean(properties.getProperty("copyScreenshots", "true"));
        chatMessageTimestamps = Boolean.parseBoolean(properties.getProperty("chatMessageTimestamps", "false"));
        ClientState.LOGGER.info("Loaded cosmetics options from {}: animatedCapes={}, parallaxCapes={}, displayHats={}, "
                + "displayBackpacks={}, copyScreenshots={}, chatMessageTimestamps={}", file, animatedCapes, parallaxCapes,
                displayHats, displayBackpacks, copyScreenshots, chatMessageTimestamps);
    }

    public void save() {
        Properties properties = new Properties();
        properties.setProperty("animatedCapes", String.valueOf(animatedCapes));
        properties.setProperty("parallaxCapes", String.valueOf(parallaxCapes));
        properties.setProperty("displayHats", String.valueOf(displayHats));
        properties.setProperty("displayBackpacks", String.valueOf(displayBackpacks));
        properties.setProperty("copyScreenshots", String.valueOf(copyScreenshots));
        properties.setProperty("chatMessageTimestamps", String.valueOf(chatMessageTimestamps));
        // FileWriter replaces the whole file, and all six keys are always written, so keys not
        // listed here are lost.
        try (Writer writer = new FileWriter(file())) {
            properties.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
