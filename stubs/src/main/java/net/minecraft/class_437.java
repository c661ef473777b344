// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Screen (nothing is drawn).
package net.minecraft;

public class class_437 {
    /**
     * Empty, while the game stores the size and builds the widgets.
     */
    public void method_25423(class_310 client, int width, int height) {
    }
}
