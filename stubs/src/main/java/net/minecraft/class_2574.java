// Stand-in for the game's NbtText (class_2574): an NBT path, whether to interpret it, and where the NBT comes from
// (class_2575 a block, class_2576 an entity, class_4616 a storage); unresolved on the client, so its string is empty.
package net.minecraft;

public abstract class class_2574 extends class_5250 {
    public final String path;
    public final boolean interpret;

    class_2574(String path, boolean interpret) {
        this.path = path;
        this.interpret = interpret;
    }

    @Override
    public String getContents() {
        return "";
    }

    public static class class_2575 extends class_2574 {
        public final String pos;

        public class_2575(String path, boolean interpret, String pos) {
            super(path, interpret);
            this.pos = pos;
        }
    }

    public static class class_2576 extends class_2574 {
        public final String selector;

        public class_2576(String path, boolean interpret, String selector) {
            super(path, interpret);
            this.selector = selector;
        }
    }

    public static class class_4616 extends class_2574 {
        public final class_2960 id;

        public class_4616(String path, boolean interpret, class_2960 id) {
            super(path, interpret);
            this.id = id;
        }
    }
}
