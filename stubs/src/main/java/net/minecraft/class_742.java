// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): AbstractClientPlayerEntity.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }
}
