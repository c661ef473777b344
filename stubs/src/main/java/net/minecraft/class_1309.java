// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): LivingEntity; the main hand starts empty.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1799 mainHand = new class_1799(null);

    public class_1309(class_1937 world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }

    public class_1799 method_6047() {
        return mainHand;
    }
}
