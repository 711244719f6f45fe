// Stand-in for the game's post-processing shader effect (class_279): the shader it was loaded from.
package net.minecraft;

public class class_279 {
    private final class_2960 id;
    public boolean closed;

    public class_279(class_2960 id) {
        this.id = id;
    }

    public String method_1260() {
        return id.toString();
    }

    public void close() {
        closed = true;
    }
}
