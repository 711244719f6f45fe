// Stand-in for the game's Identifier (class_2960): a namespace and a path, "minecraft" when the string names none.
package net.minecraft;

public class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Invalid characters raise no error here, whereas the game's Identifier rejects them with an
     * exception.
     */
    public class_2960(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
