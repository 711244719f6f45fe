// Stand-in for the game's ClientLoginNetworkHandler (class_635): the login listener; nothing here reads its arguments.
package net.minecraft;

import java.util.function.Consumer;

public class class_635 {
    public class_635(class_2535 connection, class_310 client, class_437 parent, Consumer<class_2561> statusConsumer) {
    }
}
