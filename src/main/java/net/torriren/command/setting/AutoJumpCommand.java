package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

/**
 * Turns auto-jump on or off from chat instead of the options screen.
 */
public class AutoJumpCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "setting-auto-jump")
                        .then(ClientCommandManager.literal("on")
                                .executes(ctx -> setAutoJump(ctx.getSource(), true))
                        )
                        .then(ClientCommandManager.literal("off")
                                .executes(ctx -> setAutoJump(ctx.getSource(), false))
                        )
        );
    }

    private static int setAutoJump(FabricClientCommandSource source, boolean value) {
        class_310 client = source.getClient();
        try {
            class_7172<Boolean> option = client.field_1690.method_42423();
            option.method_41748(value);
            // The option is written to disk right after it is set, so the choice persists.
            client.field_1690.method_1640();
            // If an options screen is open, it is re-initialised at the current window size so its
            // widgets show the new value.
            if (client.field_1755 instanceof class_429 screen) {
                screen.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
            source.sendFeedback(class_2561.method_43469("command.setting.autojump.success", value ? "On" : "Off"));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.setting.autojump.fail"));
            return 0;
        }
    }
}
