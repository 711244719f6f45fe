// Stand-in for the game's CrashReport (class_128): a description and the cause, written out as the report text.
package net.minecraft;

import java.io.PrintWriter;
import java.io.StringWriter;

public class class_128 {
    final String message;
    private final Throwable cause;

    public class_128(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public Throwable method_564() {
        return cause;
    }

    public String method_568() {
        StringWriter trace = new StringWriter();
        cause.printStackTrace(new PrintWriter(trace));
        return "Description: " + message + "\n\n" + trace;
    }
}
