// Stand-in for the game's ScoreText (class_2578): a score holder's name and objective; unresolved on the client, so
// its string is empty.
package net.minecraft;

public class class_2578 extends class_5250 {
    public final String name;
    public final String objective;

    public class_2578(String name, String objective) {
        this.name = name;
        this.objective = objective;
    }

    @Override
    public String getContents() {
        return "";
    }
}
