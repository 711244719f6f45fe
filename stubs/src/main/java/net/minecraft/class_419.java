// Stand-in for the game's DisconnectedScreen (class_419): its parent, title and reason.
package net.minecraft;

public class class_419 extends class_437 {
    public final class_437 parent;
    public final class_2561 reason;

    public class_419(class_437 parent, class_2561 title, class_2561 reason) {
        super(title);
        this.parent = parent;
        this.reason = reason;
    }
}
