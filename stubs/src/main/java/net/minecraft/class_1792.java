// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Item.
package net.minecraft;

public class class_1792 {
    private final String name;

    public class_1792(String name) {
        this.name = name;
    }

    public class_2561 method_7848() {
        return class_2561.method_43470(name);
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }
}
