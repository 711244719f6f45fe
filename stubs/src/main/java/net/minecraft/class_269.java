// Stand-in for the game's Scoreboard (class_269): scores per objective in the order they were made, players' teams and the display slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    public final class_266[] displaySlots = new class_266[19];
    public final Map<String, class_268> teams = new HashMap<>();
    private final Map<class_266, Map<String, class_267>> scores = new HashMap<>();

    public Collection<class_267> method_1184(class_266 objective) {
        return new ArrayList<>(this.scores.getOrDefault(objective, Map.of()).values());
    }

    public class_268 method_1164(String playerName) {
        return this.teams.get(playerName);
    }

    public class_266 method_1189(int slot) {
        return this.displaySlots[slot];
    }

    // Makes the score when the player has none yet, as the game does.
    public class_267 method_1180(String playerName, class_266 objective) {
        return this.scores.computeIfAbsent(objective, o -> new LinkedHashMap<>()).computeIfAbsent(playerName, class_267::new);
    }
}
