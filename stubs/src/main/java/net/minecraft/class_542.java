// Stand-in for the game's GameConfig (class_542): the run arguments the client is built from.
package net.minecraft;

import java.io.File;

public class class_542 {
    public final File gameDir;
    public final class_320 session;

    public class_542(File gameDir, class_320 session) {
        this.gameDir = gameDir;
        this.session = session;
    }
}
