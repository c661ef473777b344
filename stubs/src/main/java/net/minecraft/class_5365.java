// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): GraphicsMode.
package net.minecraft;

public enum class_5365 {
    FAST, FANCY, FABULOUS;

    public static final class_5365 field_25427 = FAST;
    public static final class_5365 field_25428 = FANCY;
    public static final class_5365 field_25429 = FABULOUS;
}
