// Stand-in for the game's Team (class_268): a prefix and suffix put around its players' names.
package net.minecraft;

public record class_268(class_2561 prefix, class_2561 suffix) {
    public static class_5250 method_1142(class_268 team, class_2561 name) {
        class_5250 text = new class_2585("");
        return team == null ? text.method_10852(name) : text.method_10852(team.prefix).method_10852(name).method_10852(team.suffix);
    }
}
