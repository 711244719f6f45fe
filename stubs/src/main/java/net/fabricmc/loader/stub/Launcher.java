// Stand-in loader part (in place of Fabric Loader's launch): reads the mod's fabric.mod.json, hands its mixin
// config to the real Mixin library, applies every mixin, calls the main entrypoints and starts the stand-in client.
package net.fabricmc.loader.stub;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public final class Launcher {
    static IMixinTransformerFactory transformerFactory;
    private static IMixinTransformer transformer;
    private static boolean booting;
    private static volatile boolean booted;
    private static boolean launched;

    /** Start command: the mod's start, then the game's main. */
    public static void main(String[] args) throws Exception {
        launch();
        Class.forName("net.minecraft.client.main.Main", true, StubMixinService.loader())
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Applies every mixin and calls each main entrypoint of fabric.mod.json, once per JVM. */
    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        boot();
        for (JsonElement entry : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entry.getAsString(), true, StubMixinService.loader());
            ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
        }
    }

    static byte[] transform(String name, byte[] bytes) {
        if (!booted) {
            boot();
        }
        return transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
    }

    static byte[] generate(String name) {
        if (!booted) {
            boot();
        }
        return transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
    }

    private static synchronized void boot() {
        if (booting) {
            return;
        }
        booting = true;
        try {
            MixinBootstrap.init();
            for (JsonElement config : modJson().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = transformerFactory.createTransformer();
            // Mixin selects its configs with the first class it sees; the audit then force-loads every target, so a
            // mixin that misses its target or injection point fails the start.
            String first = ModInitializer.class.getName();
            transformer.transformClassBytes(first, first, StubMixinService.loader().readBytes(first));
            MixinEnvironment.getCurrentEnvironment().audit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!StubMixinService.errors.isEmpty()) {
            throw new IllegalStateException("Mixins failed to apply: " + StubMixinService.errors);
        }
        booted = true;
    }

    private static JsonObject modJson() {
        try (Reader reader = new InputStreamReader(StubMixinService.loader().getResourceAsStream("fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("fabric.mod.json", e);
        }
    }
}
