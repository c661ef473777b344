// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): NbtCompound, written out as SNBT.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487 put(String key, Object value) {
        entries.put(key, value);
        return this;
    }

    /**
     * Writes numbers without the game's SNBT type suffixes.
     */
    public String method_10714() {
        return entries.entrySet().stream()
                .map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? '"' + s.replace("\"", "\\\"") + '"'
                        : e.getValue() instanceof class_2487 nbt ? nbt.method_10714() : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
