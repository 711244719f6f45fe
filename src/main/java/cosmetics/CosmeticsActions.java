package cosmetics;

import net.minecraft.class_310;

/**
 * The two top buttons of the cosmetics screen. The first reloads the cosmetics options from their file and opens the
 * current screen again, so its toggles show them. The second clears the titles the server is showing; it is active
 * only while there are any.
 */
public final class CosmeticsActions {
    public static void onFirstButtonPressed() {
        class_310 client = class_310.method_1551();
        ((OptionsHolder) client.field_1690).getOptions().load();
        client.method_1507(client.field_1755);
    }

    public static void onSecondButtonPressed() {
        ClientState.INSTANCE.titles.clear();
    }

    public static boolean isSecondButtonActive() {
        return !ClientState.INSTANCE.titles.isEmpty();
    }
}
