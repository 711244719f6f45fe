// Stand-in for the game's client, Minecraft (class_310): builds its options, font, renderers and HUD in its
// constructor, keeps the current screen and world, runs queued tasks and the HUD in runTick; the game renderer is a
// resource-reload listener.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.authlib.minecraft.OfflineSocialInteractions;
import com.mojang.authlib.minecraft.SocialInteractionsService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class class_310 implements Executor {
    private static class_310 instance;
    private static final Logger field_1762 = LogManager.getLogger();
    public final File field_1697;
    public final class_315 field_1690;
    public final class_327 field_1772;
    public final class_757 field_1773;
    public final class_329 field_1705;
    public final SocialInteractionsService socialInteractionsService;
    public class_437 field_1755;
    public class_1937 field_1687;
    public class_742 field_1724;
    public class_1297 field_1719;
    public class_634 networkHandler;
    private final class_542 config;
    private final class_1041 window = new class_1041();
    private final class_1060 textureManager = new class_1060();
    private final class_3300 resourceManager = new class_3300();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Thread thread = Thread.currentThread();

    public class_310(class_542 config) {
        instance = this;
        this.config = config;
        this.field_1697 = config.gameDir;
        this.field_1690 = new class_315(this, config.gameDir);
        this.socialInteractionsService = method_31382(new YggdrasilAuthenticationService(), config);
        this.field_1772 = new class_327(id -> new class_377());
        this.field_1773 = new class_757();
        this.resourceManager.method_14477(field_1773);
        this.field_1705 = new class_329(this);
        method_29338();
    }

    /** The end of the game's loading, once resources are in place. */
    private void method_29338() {
        field_1762.info("Loaded client in {}", field_1697);
    }

    /**
     * Both arguments are ignored and the offline service is always returned; the game asks the
     * authentication service for one with the session's access token and falls back to offline
     * only when that fails.
     */
    private SocialInteractionsService method_31382(YggdrasilAuthenticationService service, class_542 config) {
        return new OfflineSocialInteractions();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void runTick(boolean renderLevel) {
        synchronized (tasks) {
            for (Runnable task; (task = tasks.poll()) != null; ) {
                task.run();
            }
        }
        field_1705.render(new class_4587(), 1.0F);
    }

    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public boolean method_18854() {
        return Thread.currentThread() == thread;
    }

    /**
     * A null screen stays null here; the game opens the title screen instead when no world is
     * loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public void method_1504(class_1297 entity) {
        field_1719 = entity;
        field_1773.method_3167(entity);
    }

    /** The game's reloadResources: runs the resource manager's reload listeners. */
    public CompletableFuture<Void> method_1521() {
        return CompletableFuture.allOf(resourceManager.listeners.stream()
                .map(listener -> listener.reload(CompletableFuture::completedFuture, resourceManager, null, null, Runnable::run, this))
                .toArray(CompletableFuture[]::new));
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_320 method_1548() {
        return config.session;
    }

    public boolean method_1573() {
        return false;
    }
}
