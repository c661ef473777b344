// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }
}
