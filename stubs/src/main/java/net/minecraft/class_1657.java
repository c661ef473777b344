// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }
}
