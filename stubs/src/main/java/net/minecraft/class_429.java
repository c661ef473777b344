// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): OptionsScreen.
package net.minecraft;

public class class_429 extends class_437 {
}
