// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): EntityRenderDispatcher.
package net.minecraft;

public class class_898 {
    private boolean renderHitboxes;

    public boolean method_3958() {
        return renderHitboxes;
    }

    public void method_3955(boolean value) {
        renderHitboxes = value;
    }
}
