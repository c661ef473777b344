// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Identifier, "namespace:path".
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Accepts any characters, while the game's Identifier rejects invalid ones.
     */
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
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 id && id.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
