// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): DefaultedRegistry.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
