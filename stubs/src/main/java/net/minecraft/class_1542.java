// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, stack.method_7909().method_7848().getString(), x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }
}
