package net.torriren.argument;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Every registered item, keyed by its id string ("minecraft:diamond").
 */
public class AllGameItems {

    /**
     * Rebuilt from the registry on every call. Insertion follows the registry's id iteration,
     * which LinkedHashMap keeps.
     */
    public static Map<String, class_1792> getAll() {
        Map<String, class_1792> items = new LinkedHashMap<>();
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            items.put(id.toString(), class_7923.field_41178.method_10223(id));
        }
        return items;
    }
}
