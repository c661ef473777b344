// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Window, at the game's default 854x480 size and GUI scale 2.
package net.minecraft;

public class class_1041 {
    private boolean fullscreen;

    /**
     * Fixed value, while the game computes it from window size and scale.
     */
    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }

    public void method_4500() {
        fullscreen = !fullscreen;
    }
}
