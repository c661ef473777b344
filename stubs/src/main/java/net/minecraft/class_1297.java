// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final String name;
    private final double x;
    private final double y;
    private final double z;

    public class_1297(class_1937 world, String name, double x, double y, double z) {
        this.world = world;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * Fixed white; the game uses the team colour when there is one.
     */
    public int method_22861() {
        return 0xFFFFFF;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
