// Stand-in for the game's CompoundTag (class_2487): a plain map; a missing key reads as false or 0.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public boolean getBoolean(String key) {
        return (boolean) getOrDefault(key, false);
    }

    public int getInt(String key) {
        return (int) getOrDefault(key, 0);
    }
}
