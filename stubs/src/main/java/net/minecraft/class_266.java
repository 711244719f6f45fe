// Stand-in for the game's ScoreboardObjective (class_266): its scoreboard and display name.
package net.minecraft;

public class class_266 {
    private final class_269 scoreboard;
    private final class_2561 displayName;

    public class_266(class_269 scoreboard, class_2561 displayName) {
        this.scoreboard = scoreboard;
        this.displayName = displayName;
    }

    public class_269 method_1117() {
        return this.scoreboard;
    }

    public class_2561 method_1114() {
        return this.displayName;
    }
}
