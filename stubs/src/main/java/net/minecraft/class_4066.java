// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ParticlesMode.
package net.minecraft;

public enum class_4066 {
    ALL, DECREASED, MINIMAL;

    public static final class_4066 field_18197 = ALL;
    public static final class_4066 field_18198 = DECREASED;
    public static final class_4066 field_18199 = MINIMAL;
}
