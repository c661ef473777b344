package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

/**
 * Turns view bobbing on or off from chat instead of the options screen.
 */
public class BobbingCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "setting-bobbing")
                        .then(ClientCommandManager.literal("on")
                                .executes(ctx -> setBobbing(ctx.getSource(), true))
                        )
                        .then(ClientCommandManager.literal("off")
                                .executes(ctx -> setBobbing(ctx.getSource(), false))
                        )
        );
    }

    private static int setBobbing(FabricClientCommandSource source, boolean value) {
        class_310 client = source.getClient();
        try {
            class_7172<Boolean> option = client.field_1690.method_42448();
            option.method_41748(value);
            // The option is saved immediately so it survives a restart.
            client.field_1690.method_1640();
            // Rebuilds an open options screen so its buttons don't show a stale value.
            if (client.field_1755 instanceof class_429 screen) {
                screen.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
            source.sendFeedback(class_2561.method_43469("command.setting.bobbing.success", value ? "On" : "Off"));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.setting.bobbing.fail"));
            return 0;
        }
    }
}
