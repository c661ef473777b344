// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ClickEvent.
package net.minecraft;

public class class_2558 {
    private final class_2559 action;
    private final String value;

    public class_2558(class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    public enum class_2559 {
        OPEN_URL;

        public static final class_2559 field_11749 = OPEN_URL;
    }
}
