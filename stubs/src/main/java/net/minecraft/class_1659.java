// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ChatVisibility.
package net.minecraft;

public enum class_1659 {
    FULL, SYSTEM, HIDDEN;

    public static final class_1659 field_7538 = FULL;
    public static final class_1659 field_7539 = SYSTEM;
    public static final class_1659 field_7536 = HIDDEN;
}
