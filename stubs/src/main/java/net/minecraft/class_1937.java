// Stand-in for the game's World (class_1937): whether it is the client's, and its scoreboard.
package net.minecraft;

public class class_1937 {
    private final boolean isClient;
    private final class_269 scoreboard = new class_269();

    public class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return this.isClient;
    }

    public class_269 getScoreboard() {
        return this.scoreboard;
    }
}
