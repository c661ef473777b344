// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): DebugRenderer.
package net.minecraft;

public class class_863 {
    public boolean showChunkBorder;

    public boolean method_3713() {
        showChunkBorder = !showChunkBorder;
        return showChunkBorder;
    }
}
