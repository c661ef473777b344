// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ChatHud: prints each message (red ones, errors, to standard error) and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> lines = new ArrayList<>();

    public void show(class_2561 message) {
        lines.add(message);
        boolean error = message instanceof class_5250 text && text.style.color != null
                && text.style.color.method_27716() == class_124.RED.method_532();
        (error ? System.err : System.out).println(message.getString());
    }

    /**
     * Ignores clearHistory, which in the game also clears sent messages.
     */
    public void method_1808(boolean clearHistory) {
        lines.clear();
    }
}
