// Stand-in for the game's UncaughtExceptionLogger (class_140): logs an exception that escaped a thread.
package net.minecraft;

import org.apache.logging.log4j.Logger;

public class class_140 implements Thread.UncaughtExceptionHandler {
    private final Logger logger;

    public class_140(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        this.logger.error("Uncaught exception in thread " + thread.getName(), throwable);
    }
}
