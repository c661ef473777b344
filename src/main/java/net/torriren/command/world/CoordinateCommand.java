package net.torriren.command.world;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Shows the player's position and copies it to the clipboard as three space-separated numbers.
 */
public class CoordinateCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(ClientCommandManager.literal(prefix + "world-coordinate")
                .executes(ctx -> copyCoordinateToClipboard(ctx.getSource()))
        );
    }

    // Phương thức hiển thị và copy vị trí người chơi (Clipboard Text)
    private static int copyCoordinateToClipboard(FabricClientCommandSource source) {
        class_310 client = class_310.method_1551();

        // There is no player outside a world, so the command fails with 0 instead of throwing.
        if (client.field_1724 == null) {
            source.sendFeedback(class_2561.method_43471("command.world.coordinate.fail"));
            return 0;
        }

        double x = client.field_1724.method_23317();
        double y = client.field_1724.method_23318();
        double z = client.field_1724.method_23321();

        // Both strings use two decimals, for example x=10.5 gives "10.50"; the display follows the
        // default locale, while the clipboard always uses a dot so commands accept it.
        String display_coordinate = String.format("X: %.2f, Y: %.2f, Z: %.2f", x, y, z);
        String clipboard_coordinate = String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);

        // Copy vào Clipboard
        client.field_1774.method_1455(clipboard_coordinate);

        source.sendFeedback(class_2561.method_43469("command.world.coordinate.success", display_coordinate));
        return 1;
    }
}
