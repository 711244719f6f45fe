// Stand-in for the game's ResourceManager (class_3300): the resource locations it holds, which a test fills.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3300 {
    public final Set<class_2960> resources = new HashSet<>();

    public boolean method_18234(class_2960 id) {
        return resources.contains(id);
    }
}
