// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Registry.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    class_2960 method_10221(T value);

    Set<class_2960> method_10235();

    T method_10223(class_2960 id);
}
