// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ItemStack; air or no item is empty.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public class_2487 nbt;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    /**
     * No count here, unlike the game's zero-count check.
     */
    public boolean method_7960() {
        return item == null || item == class_7923.field_41178.method_10223(new class_2960("minecraft", "air"));
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }
}
