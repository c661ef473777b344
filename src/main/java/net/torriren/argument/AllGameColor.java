package net.torriren.argument;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_5251;

/**
 * The 16 chat colours of class_124, by their lower-case names.
 */
public class AllGameColor {

    /**
     * Builds a new LinkedHashMap on every call, so entries keep class_124's declaration order and
     * callers may change the result freely.
     */
    public static Map<String, class_5251> getAll() {
        Map<String, class_5251> colors = new LinkedHashMap<>();
        for (class_124 formatting : class_124.values()) {
            if (formatting.method_543()) {
                colors.put(formatting.method_537(), class_5251.method_27718(formatting));
            }
        }
        return colors;
    }

    /**
     * Lookup is an exact, case-sensitive key match. Unknown names throw IllegalArgumentException.
     */
    public static class_5251 get(String name) {
        class_5251 color = getAll().get(name);
        if (color == null) {
            throw new IllegalArgumentException("Unknown color: " + name);
        }
        return color;
    }
}
