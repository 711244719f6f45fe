// Stand-in for the game's SubtitlesHud (class_365): no sounds play here, so it draws nothing.
package net.minecraft;

public class class_365 {
    public void render(class_4587 stack) {
    }
}
