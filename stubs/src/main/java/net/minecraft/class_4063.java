// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): CloudRenderMode.
package net.minecraft;

public enum class_4063 {
    OFF, FAST, FANCY;

    public static final class_4063 field_18162 = OFF;
    public static final class_4063 field_18163 = FAST;
    public static final class_4063 field_18164 = FANCY;
}
