// Stand-in for the game's Util (class_3521): the worker executor; one daemon thread, so a test can hold it with a task of its own.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class class_3521 {
    public static final ExecutorService field_15664 = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Worker");
        thread.setDaemon(true);
        return thread;
    });
}
