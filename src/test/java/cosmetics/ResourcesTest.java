/*
 * Tests the mod's changes to the game's files and resources: the screenshot folder and clipboard
 * copy, mob save data on a client world, an extra resource pack folder and a forced pack profile,
 * fatal and other reload crashes, sprite colours and variants, and an extra shaderpack folder for
 * Iris. Property names, markers and path parts are read at run time through hidden, so the tests
 * use the same values as the code under test. Folder settings travel as system properties and take
 * effect only when start re-runs the mod's initializer, so tests that set them call start(null,
 * null) in finally. One test runs this class's main in a child JVM to observe the process exit.
 */
package cosmetics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;

import com.welvizo.client.fabric.Main;

import link.infra.screenshotclipboard.ScreenshotToClipboard;

import net.coderbot.iris.shaderpack.discovery.ShaderpackDirectoryManager;
import net.minecraft.*;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

class ResourcesTest {
    /**
     * Calls the named static method of target with no receiver through TestGame.call and expects a
     * String back.
     */
    static String hidden(Class<?> target, String name) throws Exception {
        return (String) TestGame.call(target, null, name);
    }

    /**
     * A null value removes the property instead of storing the text null, so start(null, null)
     * returns both folders to unset.
     */
    static void set(String key, Object value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value.toString());
        }
    }

    /** The mod's start with the extra folder properties; null clears one. */
    static void start(Object packs, Object shaders) {
        set("cosmetics.packsDir", packs);
        set("cosmetics.shaderpacksDir", shaders);
        // Re-runs the initializer so the properties just set are read again.
        new Main().onInitialize();
    }

    /** A temporary folder holding the named files; a name ending in / is a folder. */
    static Path dir(String... names) throws Exception {
        // A fresh temporary folder on each call, so tests never see each other's files.
        Path dir = Files.createTempDirectory("res");
        for (String name : names) {
            Path path = dir.resolve(name);
            // Names ending in / are made as folders with their parents; any other name gets its
            // parent folders, then an empty file, and for a top-level name that parent is dir
            // itself.
            Files.createDirectories(name.endsWith("/") ? path : path.getParent());
            if (!name.endsWith("/")) {
                Files.createFile(path);
            }
        }
        return dir;
    }

    /** With the property the screenshot lands in its folder, without it in the game's. */
    @Test
    void screenshotFolderFollowsProperty() throws Exception {
        // The property name is taken from the screenshot code itself.
        String property = hidden(class_318.class, "getOverridePropertyName");
        Path gameDir = dir(), shots = dir();
        // The image is closed by try-with-resources, and the property is cleared in finally so a
        // failing save cannot leave it set for later tests.
        try (class_1011 image = new class_1011(2, 2, true)) {
            set(property, shots);
            // Saved with the property pointing at shots, so a.png must land there and not under
            // the game folder; b.png, saved after clearing it, goes to screenshots inside gameDir.
            class_318._grab(gameDir.toFile(), "a.png", image);
            set(property, null);
            class_318._grab(gameDir.toFile(), "b.png", image);
        } finally {
            set(property, null);
        }
        assertTrue(Files.isRegularFile(shots.resolve("a.png")));
        assertTrue(Files.isRegularFile(gameDir.resolve("screenshots/b.png")));
        assertFalse(Files.exists(gameDir.resolve("screenshots/a.png")));
    }

    /** On a client world the golem's and piglin's reads stop after the named call; on a server all is read. */
    @Test
    void clientWorldStopsMobSaveRead() {
        // One tag serves both mobs; AngerTime is the value a client world must leave at 0.
        class_2487 tag = new class_2487();
        tag.put("PlayerCreated", true);
        tag.put("CanBreakDoors", true);
        tag.put("AngerTime", 7);
        // Client first, then server: on a client world the fields read before the stopping point
        // are set but angerTime stays 0; on a server all three are read.
        for (boolean client : new boolean[] {true, false}) {
            class_1439 golem = new class_1439(new class_1299<>(), new class_1937(client));
            golem.readAdditionalSaveData(tag);
            class_1590 piglin = new class_1590(new class_1299<>(), new class_1937(client));
            piglin.readAdditionalSaveData(tag);
            assertTrue(golem.playerCreated && piglin.canBreakDoors);
            assertEquals(client ? 0 : 7, golem.angerTime);
            assertEquals(client ? 0 : 7, piglin.angerTime);
        }
    }

    static Map<String, File> packs(Path own) {
        Map<String, File> packs = new HashMap<>();
        // assertNull on put fails if a pack id is reported twice, so same.zip from the extra
        // folder must not be listed again.
        new class_3279(own.toFile(), null).loadPacks(p -> assertNull(packs.put(p.getId(), p.method_14458().file)));
        return packs;
    }

    /** The extra folder's packs join the listing, the game's own same-named pack wins. */
    @Test
    void extraPackFolderJoinsListing() throws Exception {
        // The folder d, holding pack.mcmeta, is listed as file/d, while x.txt and the empty folder
        // e are not listed.
        Path own = dir("a.zip", "same.zip", "d/pack.mcmeta"), extra = dir("b.zip", "same.zip", "x.txt", "e/");
        try {
            start(extra, null);
            // same.zip exists in both folders and maps to the own folder's file.
            assertEquals(Map.of("file/a.zip", own.resolve("a.zip").toFile(), "file/same.zip", own.resolve("same.zip").toFile(),
                    "file/d", own.resolve("d").toFile(), "file/b.zip", extra.resolve("b.zip").toFile()), packs(own));
            // A missing extra folder is ignored, leaving only the own folder's three packs.
            start(extra.resolve("missing"), null);
            assertEquals(Set.of("file/a.zip", "file/same.zip", "file/d"), packs(own).keySet());
        } finally {
            // Clears both properties and re-runs start so later tests see no extra folder.
            start(null, null);
        }
    }

    /** The hidden-named pack is renamed, always enabled, on top and inverted; another keeps its values. */
    @Test
    void forcedPackProfile() throws Exception {
        class_2585 title = new class_2585("t");
        // Only the id differs between forced and other; for forced the given title is replaced by
        // the hidden display name and the default position turns from field_14281 to field_14280.
        class_3288 forced = new class_3288(hidden(class_3288.class, "targetPackName"), false, null, title, title,
                class_3281.COMPATIBLE, class_3288.class_3289.field_14281, false, null);
        assertEquals(hidden(class_3288.class, "packDisplayName"), ((class_2585) forced.getTitle()).method_10993());
        assertTrue(forced.isRequired() && forced.isFixedPosition());
        assertEquals(class_3288.class_3289.field_14280, forced.getDefaultPosition());
        class_3288 other = new class_3288("file/a.zip", false, null, title, title, class_3281.COMPATIBLE,
                class_3288.class_3289.field_14281, false, null);
        // other keeps the very same title instance and its given flags.
        assertSame(title, other.getTitle());
        assertFalse(other.isRequired() || other.isFixedPosition());
        assertEquals(class_3288.class_3289.field_14281, other.getDefaultPosition());
    }

    /** A reload whose preparation throws a crash caused by the given error. */
    static CompletableFuture<Void> reload(Throwable cause) {
        // An anonymous reload listener whose prepare throws a crash with the description Stitching
        // atlas and the given cause; the barrier completes at once and both executors run tasks on
        // the calling thread.
        return new class_4080<Object>() {
            @Override
            protected Object prepare(class_3300 manager, class_3695 profiler) {
                throw new class_148(new class_128("Stitching atlas", cause));
            }

            @Override
            protected void apply(Object prepared, class_3300 manager, class_3695 profiler) {
            }
        }.reload(CompletableFuture::completedFuture, new class_3300(), null, null, Runnable::run, Runnable::run);
    }

    /** The child JVM of fatalReloadErrorExits: runs a reload failing with the fatal error. */
    public static void main(String[] args) throws Exception {
        // The error message is the hidden marker followed by a size, the text
        // fatalReloadErrorExits looks for in the child's output.
        reload(new class_1054(hidden(class_4080.class, "errorMarker") + " 4096x4096")).join();
    }

    /** The fatal reload error is logged, shown in a message box and exits the process with -1. */
    @Test
    void fatalReloadErrorExits() throws Exception {
        // The child's standard output goes to this temporary file, read after it exits.
        Path out = Files.createTempFile("child", ".txt");
        ProcessBuilder builder = TestGame.childJvm(ResourcesTest.class.getName()).redirectOutput(out.toFile());
        // No display and closed input: TinyFileDialogs prints the box on the console and returns at once.
        builder.environment().keySet().removeAll(List.of("DISPLAY", "WAYLAND_DISPLAY"));
        Process process = builder.start();
        // The child's input is closed at once so nothing waits on it.
        process.getOutputStream().close();
        // Waits at most 60 s; destroyForcibly then ends a child that hung, before exited is
        // checked.
        boolean exited = process.waitFor(60, TimeUnit.SECONDS);
        process.destroyForcibly();
        assertTrue(exited);
        // The exit status -1 is reported as 255, its low eight bits.
        assertEquals(255, process.exitValue());
        String output = Files.readString(out);
        // The file is deleted before the assertions, so it goes even if one fails.
        Files.delete(out);
        // The output must show the crash's message, the crash report description and the dialog
        // title.
        assertTrue(output.contains(hidden(class_4080.class, "errorMarker") + " 4096x4096"));
        assertTrue(output.contains("Description: Stitching atlas"));
        assertTrue(output.contains(hidden(class_4080.class, "dialogTitle")));
    }

    /** Any other crash, or a fatal one with the dialogs suppressed, is rethrown as it was. */
    @Test
    void otherReloadCrashesRethrown() throws Exception {
        String marker = hidden(class_4080.class, "errorMarker");
        Throwable fatal = new class_1054(marker);
        try {
            // Four causes: a class_1054 without the marker, one with a null message, the marker on
            // another exception type, and the real fatal error with dialogs suppressed, which is
            // turned on only for that last case.
            for (Throwable cause : List.of(new class_1054("too big"), new class_1054(null), new IllegalStateException(marker), fatal)) {
                ClientState.settings.setSuppressFatalDialogs(cause == fatal);
                // join wraps the failure in CompletionException; beneath it the crash's report
                // must carry the very same cause, so none of these is replaced or handled.
                CompletionException e = assertThrows(CompletionException.class, reload(cause)::join);
                assertSame(cause, ((class_148) e.getCause()).method_631().method_564());
            }
        } finally {
            // Resets suppression so later tests see dialogs enabled again.
            ClientState.settings.setSuppressFatalDialogs(false);
        }
    }

    /**
     * Writes the pixels into a one-row image, builds a sprite with the given name over it and
     * reads the pixels back, showing what the sprite did to the image in place; the array passed
     * in is overwritten and returned.
     */
    static int[] sprite(String path, int... pixels) {
        try (class_1011 image = new class_1011(pixels.length, 1, true)) {
            for (int x = 0; x < pixels.length; x++) {
                image.method_4305(x, 0, pixels[x]);
            }
            new class_1058(null, new class_1058.class_4727(new class_2960(path)), 0, 16, 16, 0, 0, image);
            for (int x = 0; x < pixels.length; x++) {
                pixels[x] = image.method_4315(x, 0);
            }
            return pixels;
        }
    }

    /** Transparent pixels take the average colour, grass sprites turn grey, leaves stay, other formats throw. */
    @Test
    void spriteColours() {
        // The pixels with alpha 0x10 and 0x0F both become alpha 0 with colour 0x204060, while the
        // 0xFF and 0x80 pixels keep their values.
        int[] pixels = {0xFF306090, 0x10000000, 0x0FFFFFFF, 0x80306090};
        assertArrayEquals(new int[] {0xFF306090, 0x00204060, 0x00204060, 0x80306090}, sprite("block/stone", pixels.clone()));
        // On the leaves sprite every pixel stays as given.
        assertArrayEquals(pixels, sprite("block/oak_leaves", pixels.clone()));
        // On grass_block_top the three non-opaque pixels become opaque 0x808080 and the opaque
        // first pixel is unchanged.
        assertArrayEquals(new int[] {0xFF306090, 0xFF808080, 0xFF808080, 0xFF808080}, sprite("block/grass_block_top", pixels.clone()));
        // An image of the field_5001 format makes the sprite constructor throw
        // IllegalArgumentException.
        try (class_1011 image = new class_1011(class_1011.class_1012.field_5001, 1, 1, true)) {
            assertThrows(IllegalArgumentException.class, () -> new class_1058(null,
                    new class_1058.class_4727(new class_2960("block/stone")), 0, 16, 16, 0, 0, image));
        }
    }

    /** A sprite whose variant texture exists gains the variant in the atlas's set, and it is logged. */
    @Test
    void spriteVariantsJoinAtlas() throws Exception {
        // resources is the live set the test resource manager treats as existing, so adding
        // texture makes the variant present.
        Set<class_2960> resources = TestGame.client().method_1478().resources;
        String suffix = hidden(class_1059.class, "variantSuffix");
        class_2960 stone = new class_2960("block/stone"), dirt = new class_2960("block/dirt");
        class_2960 variant = new class_2960("block/stone" + suffix);
        // The variant's texture path is the hidden prefix, the variant path and the hidden suffix.
        class_2960 texture = new class_2960(hidden(class_1059.class, "pathPrefix") + variant.method_12832()
                + hidden(class_1059.class, "pathSuffix"));
        List<String> logged = new ArrayList<>();
        // Collects each formatted log message; it is started before being attached so it accepts
        // events.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        ((Logger) ClientState.LOGGER).addAppender(appender);
        resources.add(texture);
        try {
            Set<class_2960> ids = new HashSet<>(Set.of(stone, dirt));
            // Preparing stone and dirt gives three entries and adds the variant to ids itself,
            // since the set passed in is changed in place.
            assertEquals(3, new class_1059().prepareToStitch(new class_3300(), ids).size());
            assertEquals(Set.of(stone, dirt, variant), ids);
            assertTrue(logged.stream().anyMatch(line -> line.contains(variant.toString())));
        } finally {
            // Removes the texture and the appender even if an assertion failed, so other tests see
            // the usual resources and logger.
            resources.remove(texture);
            ((Logger) ClientState.LOGGER).removeAppender(appender);
        }
    }

    /** With copyScreenshots off both clipboard handlers are skipped; on, they run. */
    @Test
    void screenshotClipboardFollowsOption() {
        CapeOptions options = ((OptionsHolder) TestGame.client().field_1690).getOptions();
        boolean was = options.copyScreenshots;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        try (class_1011 image = new class_1011(1, 1, true)) {
            // Both clipboard handler overloads are called with copyScreenshots off, then on;
            // copied records what reached the clipboard, so off must leave it empty and on must
            // hold the image, then the buffer.
            for (boolean copy : new boolean[] {false, true}) {
                options.copyScreenshots = copy;
                ScreenshotToClipboard.copied.clear();
                ScreenshotToClipboard.handleScreenshotAWT(image);
                ScreenshotToClipboard.handleScreenshotAWT(buffer, 1, 1, 4);
                assertEquals(copy ? List.of(image, buffer) : List.of(), ScreenshotToClipboard.copied);
            }
        } finally {
            // Restores the option and empties copied for later tests.
            options.copyScreenshots = was;
            ScreenshotToClipboard.copied.clear();
        }
    }

    /** The extra folder's valid shaderpacks follow Iris's own, sorted ignoring formatting; unset, Iris's alone. */
    @Test
    void extraShaderpackFolder() throws Exception {
        // Iris's folder holds z.zip, a.zip and x.txt; x.txt is not listed and the two packs come
        // sorted as a.zip, z.zip.
        ShaderpackDirectoryManager iris = new ShaderpackDirectoryManager(dir("z.zip", "a.zip", "x.txt"));
        // In the extra folder c has a shaders folder and is listed, while d and x.txt are not; the
        // name starting with a formatting code sorts by the rest, 1a.zip, ahead of B.zip and c.
        Path extra = dir("B.zip", "\u00a71a.zip", "c/shaders/", "x.txt", "d/");
        try {
            start(null, extra);
            // The extra packs follow all of Iris's own instead of being merged into one order.
            assertEquals(List.of("a.zip", "z.zip", "\u00a71a.zip", "B.zip", "c"), iris.enumerate());
            // With the property cleared, start makes enumerate return Iris's packs alone again.
            start(null, null);
            assertEquals(List.of("a.zip", "z.zip"), iris.enumerate());
        } finally {
            start(null, null);
        }
    }
}
