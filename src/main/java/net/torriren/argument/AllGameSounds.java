package net.torriren.argument;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Every registered sound event, keyed by its id string.
 */
public class AllGameSounds {

    /**
     * Rebuilt from the registry on every call. Insertion follows the registry's id iteration,
     * which LinkedHashMap keeps.
     */
    public static Map<String, class_3414> getAll() {
        Map<String, class_3414> sounds = new LinkedHashMap<>();
        for (class_2960 id : class_7923.field_41172.method_10235()) {
            sounds.put(id.toString(), class_7923.field_41172.method_10223(id));
        }
        return sounds;
    }
}
