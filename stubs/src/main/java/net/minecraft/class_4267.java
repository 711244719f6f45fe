// Stand-in for the game's multiplayer server list widget (class_4267): the static ping thread pool built with 5
// threads, the screen it belongs to and its entries (class_4270), which swap(int,int) reorders.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class class_4267 {
    static final ThreadPoolExecutor pingPool = new ScheduledThreadPoolExecutor(5);
    private final class_500 field_19108;
    public final List<class_4270> entries = new ArrayList<>();

    public class_4267(class_500 screen) {
        this.field_19108 = screen;
    }

    public class class_4270 {
        private void swap(int i, int j) {
            Collections.swap(entries, i, j);
        }
    }
}
