package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

/**
 * Sets the FOV effect from a whole number between 0 and 100.
 */
public class FovEffectCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "setting-fov-effect")
                        .then(
                                ClientCommandManager
                                        .argument("value", IntegerArgumentType.integer(0, 100))
                                        .executes(ctx -> setFovEffect(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "value")))
                        )
        );
    }

    /**
     * The int argument widens to double here because the option holds a Double.
     */
    private static int setFovEffect(FabricClientCommandSource source, double value) {
        class_310 client = source.getClient();
        try {
            class_7172<Double> option = client.field_1690.method_42454();
            // The option holds 0.0 to 1.0, so an input of 50 is stored as 0.5.
            option.method_41748(value / 100.0);
            client.field_1690.method_1640();
            if (client.field_1755 instanceof class_429 screen) {
                screen.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
            // Feedback casts back to int, so 50.0 is shown as 50.
            source.sendFeedback(class_2561.method_43469("command.setting.foveffect.success", (int) value));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.setting.foveffect.fail"));
            return 0;
        }
    }
}
