// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Registries, holding a handful of vanilla items and sounds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new Simple<>();
    public static final class_2378<class_3414> field_41172 = new Simple<>();

    static {
        String[][] items = {{"air", "Air"}, {"diamond", "Diamond"}, {"apple", "Apple"}, {"stone", "Stone"},
                {"diamond_sword", "Diamond Sword"}, {"oak_planks", "Oak Planks"}, {"redstone", "Redstone Dust"}};
        for (String[] item : items) {
            ((Simple<class_1792>) field_41178).add(item[0], new class_1792(item[1]));
        }
        for (String sound : new String[] {"entity.player.levelup", "entity.experience_orb.pickup",
                "block.note_block.harp", "block.stone.break", "ui.button.click", "ambient.cave"}) {
            ((Simple<class_3414>) field_41172).add(sound, new class_3414());
        }
    }

    private static final class Simple<T> implements class_7922<T> {
        private final Map<class_2960, T> entries = new LinkedHashMap<>();

        void add(String path, T value) {
            entries.put(new class_2960("minecraft", path), value);
        }

        @Override
        public class_2960 method_10221(T value) {
            return entries.entrySet().stream().filter(e -> e.getValue() == value)
                    .map(Map.Entry::getKey).findFirst().orElse(null);
        }

        @Override
        public Set<class_2960> method_10235() {
            return entries.keySet();
        }

        @Override
        public T method_10223(class_2960 id) {
            return entries.get(id);
        }
    }
}
