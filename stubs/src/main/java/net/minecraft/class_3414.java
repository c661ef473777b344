// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): SoundEvent (the registry knows its id).
package net.minecraft;

public class class_3414 {
}
