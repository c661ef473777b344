// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): HoverEvent.
package net.minecraft;

public class class_2568 {
    private final class_5247<?> action;
    private final Object contents;

    public <T> class_2568(class_5247<T> action, T contents) {
        this.action = action;
        this.contents = contents;
    }

    public static class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
        public static final class_5247<class_5249> field_24343 = new class_5247<>();
    }

    public static class class_5249 {
        private final class_1799 stack;

        public class_5249(class_1799 stack) {
            this.stack = stack;
        }
    }
}
