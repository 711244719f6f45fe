// Stand-in for the game's ChatHud (class_338): keeps the messages added to it, oldest first, in messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final class_310 field_2062;
    public final List<class_2561> messages = new ArrayList<>();

    public class_338(class_310 client) {
        this.field_2062 = client;
    }

    public void method_1812(class_2561 message) {
        addMessage(message, 0);
    }

    private void addMessage(class_2561 message, int id) {
        messages.add(message);
    }
}
