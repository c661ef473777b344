// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): CommandRegistryAccess.
package net.minecraft;

public interface class_7157 {
}
