// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Language: the translation table that the start fills from each mod's en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private static final Map<String, String> TABLE = new HashMap<>();

    public static void load(Reader json) {
        Map<String, String> entries = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        TABLE.putAll(entries);
    }

    public static String translate(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
