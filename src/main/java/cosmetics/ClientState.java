package cosmetics;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Client-wide state: the server's titles, the collected player names, the client time of the last tick and the
 * mod's settings.
 */
public final class ClientState {
    public static final ClientState INSTANCE = new ClientState();
    public static final Logger LOGGER = LogManager.getLogger("cosmetics");
    public static final Settings settings = new Settings();

    public final Map<Integer, TitleEntry> titles = new LinkedHashMap<>();
    /**
     * Player names from the player list; ChatFilter adds and clears them.
     */
    public final Set<String> names = new HashSet<>();
    private long timeMillis;

    /**
     * Takes the client time once per tick, so every glyph of one frame shows the same animation frame.
     */
    public void tick() {
        timeMillis = class_156.method_658();
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Wraps a message as the reason a connection is closed with.
     */
    public class_2561 wrapMessage(class_2561 message) {
        return new class_2588("disconnect.genericReason", message);
    }

    public static final class Settings {
        private boolean suppressFatalDialogs;

        public boolean suppressFatalDialogs() {
            return suppressFatalDialogs;
        }

        public void setSuppressFatalDialogs(boolean suppressFatalDialogs) {
            this.suppressFatalDialogs = suppressFatalDialogs;
        }
    }
}
