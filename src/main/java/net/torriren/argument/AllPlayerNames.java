package net.torriren.argument;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_742;

/**
 * Names of the players in the client's world; empty when no world is loaded.
 */
public class AllPlayerNames {

    public static Map<String, class_742> getAll() {
        Map<String, class_742> players = new LinkedHashMap<>();
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null) {
            for (class_742 player : client.field_1687.method_18456()) {
                // Players whose names give the same string share one key, and the last one put
                // wins.
                players.put(player.method_5477().getString(), player);
            }
        }
        return players;
    }

    /**
     * Matches ignoring case and returns the name as the world spells it.
     */
    public static String get(String name) {
        // The first match in world order wins, so of "Steve" and "steve" the earlier one is
        // returned.
        for (String playerName : getAll().keySet()) {
            if (playerName.equalsIgnoreCase(name)) {
                return playerName;
            }
        }
        throw new IllegalArgumentException("Player not found: " + name);
    }
}
