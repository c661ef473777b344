// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): Style: colour, formats, hover and click events.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, EnumSet.noneOf(class_124.class), null, null);

    public final class_5251 color;
    private final Set<class_124> formats;
    private final class_2568 hoverEvent;
    private final class_2558 clickEvent;

    private class_2583(class_5251 color, Set<class_124> formats, class_2568 hoverEvent, class_2558 clickEvent) {
        this.color = color;
        this.formats = formats;
        this.hoverEvent = hoverEvent;
        this.clickEvent = clickEvent;
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(color, formats, hoverEvent, clickEvent);
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(color, formats, hoverEvent, clickEvent);
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, formats, hoverEvent, clickEvent);
    }

    class_2583 with(class_124 formatting) {
        if (formatting.method_543()) {
            return method_27703(class_5251.method_27718(formatting));
        }
        // RESET is kept as a format here, while the game's Style clears all styling for it.
        Set<class_124> more = EnumSet.copyOf(formats);
        more.add(formatting);
        return new class_2583(color, more, hoverEvent, clickEvent);
    }
}
