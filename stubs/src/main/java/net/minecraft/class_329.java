// Stand-in for the game's InGameHud (class_329): the chat HUD and the screen size; render draws the subtitles and the
// sidebar objective of the world's scoreboard.
package net.minecraft;

public class class_329 extends class_332 {
    private final class_310 field_2035;
    private final class_338 chat;
    private final class_365 subtitles = new class_365();
    private int field_2011;
    private int field_2029;

    public class_329(class_310 client) {
        this.field_2035 = client;
        this.chat = new class_338(client);
    }

    public void render(class_4587 stack, float tickDelta) {
        field_2011 = field_2035.method_22683().method_4486();
        field_2029 = field_2035.method_22683().method_4502();
        subtitles.render(stack);
        if (field_2035.field_1687 != null) {
            class_266 objective = field_2035.field_1687.getScoreboard().method_1189(1);
            if (objective != null) {
                method_1757(stack, objective);
            }
        }
    }

    // Overwritten by the mod's sidebar mixin.
    private void method_1757(class_4587 stack, class_266 objective) {
    }

    // Nothing of the HUD's own outlives a connection here.
    public void onDisconnected() {
    }

    public class_338 method_1743() {
        return chat;
    }

    public class_327 method_1756() {
        return field_2035.field_1772;
    }
}
