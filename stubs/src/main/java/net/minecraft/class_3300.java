// Stand-in for the game's ResourceManager (class_3300): the resource locations it holds, which a test fills, and the
// reload listeners registered with it (in the game the client's reloadable manager, class_3304, keeps those).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_3300 {
    public final Set<class_2960> resources = new HashSet<>();

    public final List<class_3302> listeners = new ArrayList<>();

    public void method_14477(class_3302 listener) {
        listeners.add(listener);
    }

    public boolean method_18234(class_2960 id) {
        return resources.contains(id);
    }
}
