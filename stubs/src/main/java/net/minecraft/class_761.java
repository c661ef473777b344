// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): WorldRenderer (nothing is rendered).
package net.minecraft;

public class class_761 {
    public void method_3279() {
    }
}
