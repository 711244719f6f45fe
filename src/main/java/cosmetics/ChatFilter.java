package cosmetics;

import net.minecraft.class_2561;
import net.minecraft.class_2585;

/**
 * The player names collected from the player list (ClientState.INSTANCE.names) and the filter their name
 * tags go through: the text's plain string, its styles and '§' formatting codes dropped.
 */
public final class ChatFilter {
    public static void add(String name) {
        ClientState.INSTANCE.names.add(name);
    }

    public static void clear() {
        ClientState.INSTANCE.names.clear();
    }

    public static class_2561 filter(class_2561 text) {
        return new class_2585(text.getString().replaceAll("§.", ""));
    }
}
