// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): SoundCategory.
package net.minecraft;

public enum class_3419 {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"),
    HOSTILE("hostile"), NEUTRAL("neutral"), PLAYERS("player"), AMBIENT("ambient"), VOICE("voice");

    public static final class_3419 field_15250 = MASTER;
    public static final class_3419 field_15253 = MUSIC;
    public static final class_3419 field_15247 = RECORDS;
    public static final class_3419 field_15252 = WEATHER;
    public static final class_3419 field_15245 = BLOCKS;
    public static final class_3419 field_15251 = HOSTILE;
    public static final class_3419 field_15254 = NEUTRAL;
    public static final class_3419 field_15248 = PLAYERS;
    public static final class_3419 field_15256 = AMBIENT;
    public static final class_3419 field_15246 = VOICE;

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

    public String method_14840() {
        return name;
    }
}
