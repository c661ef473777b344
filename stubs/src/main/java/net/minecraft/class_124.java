// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Formatting.
package net.minecraft;

public enum class_124 {
    BLACK(0x000000), DARK_BLUE(0x0000AA), DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA), DARK_RED(0xAA0000),
    DARK_PURPLE(0xAA00AA), GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), BLUE(0x5555FF),
    GREEN(0x55FF55), AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55),
    WHITE(0xFFFFFF), OBFUSCATED(null), BOLD(null), STRIKETHROUGH(null), UNDERLINE(null), ITALIC(null), RESET(null);

    public static final class_124 field_1075 = AQUA;
    public static final class_124 field_1073 = UNDERLINE;

    private final Integer colorValue;

    class_124(Integer colorValue) {
        this.colorValue = colorValue;
    }

    public String method_537() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    public boolean method_543() {
        return colorValue != null;
    }

    public Integer method_532() {
        return colorValue;
    }
}
