// Stand-in for the game's ScoreboardPlayerScore (class_267): a player name and its score.
package net.minecraft;

public class class_267 {
    private final String playerName;
    private int score;

    public class_267(String playerName) {
        this.playerName = playerName;
    }

    public String method_1129() {
        return this.playerName;
    }

    public int method_1126() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
