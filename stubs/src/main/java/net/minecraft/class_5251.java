// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): TextColor.
package net.minecraft;

public final class class_5251 {
    private final int rgb;

    private class_5251(int rgb) {
        this.rgb = rgb;
    }

    public static class_5251 method_27718(class_124 formatting) {
        return formatting.method_543() ? new class_5251(formatting.method_532()) : null;
    }

    public int method_27716() {
        return rgb;
    }
}
