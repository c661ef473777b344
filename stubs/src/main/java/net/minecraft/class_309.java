// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Keyboard: keeps and prints the clipboard text.
package net.minecraft;

public class class_309 {
    public String clipboard = "";

    /**
     * Prints instead of setting the system clipboard.
     */
    public void method_1455(String text) {
        clipboard = text;
        System.out.println("[Clipboard] " + text);
    }
}
