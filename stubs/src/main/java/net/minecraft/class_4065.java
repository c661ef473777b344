// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): NarratorMode.
package net.minecraft;

public enum class_4065 {
    OFF, ALL, CHAT, SYSTEM;

    public static final class_4065 field_18176 = OFF;
    public static final class_4065 field_18177 = ALL;
    public static final class_4065 field_18178 = CHAT;
    public static final class_4065 field_18179 = SYSTEM;
}
