// Stand-in for the game's ConnectScreen (class_412): its state fields; the constructor starts the connect routine
// method_2130 (overwritten by the mod), method_2131 sets the status line.
package net.minecraft;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class class_412 extends class_437 {
    private static final AtomicInteger field_2408 = new AtomicInteger(0);
    private static final Logger field_2410 = LogManager.getLogger();
    private volatile class_2535 field_2411;
    private volatile boolean field_2409;
    private final class_437 field_2412;
    private class_2561 status;

    public class_412(class_437 parent, class_310 client, String host, int port) {
        super(new class_2585(""));
        this.field_22787 = client;
        this.field_2412 = parent;
        method_2130(host, port);
    }

    private void method_2130(String host, int port) {
    }

    public void method_2131(class_2561 status) {
        this.status = status;
    }
}
