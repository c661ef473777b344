// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): World.
package net.minecraft;

public class class_1937 {
    /**
     * Every world is the overworld here, unlike in the game.
     */
    private final class_5321 registryKey = new class_5321(new class_2960("minecraft", "overworld"));

    public class_5321 method_27983() {
        return registryKey;
    }
}
