// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): SimpleOption, a named value.
package net.minecraft;

public class class_7172<T> {
    final String key;
    T field_37868;

    class_7172(String key, T value) {
        this.key = key;
        this.field_37868 = value;
    }

    public void method_41748(T value) {
        field_37868 = value;
    }

    public T method_41753() {
        return field_37868;
    }
}
