// Stand-in for the game's InputUtil (class_3675): class_306 is a key, identified by its code.
package net.minecraft;

public class class_3675 {
    public static final class class_306 {
        private final int code;

        public class_306(int code) {
            this.code = code;
        }

        public int method_1444() {
            return code;
        }
    }
}
