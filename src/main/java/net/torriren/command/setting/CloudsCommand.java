package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4063;
import net.minecraft.class_429;
import net.minecraft.class_7172;

/**
 * Sets cloud rendering to off, fast or fancy from chat.
 */
public class CloudsCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "setting-clouds")
                        .then(ClientCommandManager.literal("off")
                                .executes(ctx -> setClouds(ctx.getSource(), class_4063.field_18162))
                        )
                        .then(ClientCommandManager.literal("fast")
                                .executes(ctx -> setClouds(ctx.getSource(), class_4063.field_18163))
                        )
                        .then(ClientCommandManager.literal("fancy")
                                .executes(ctx -> setClouds(ctx.getSource(), class_4063.field_18164))
                        )
        );
    }

    private static int setClouds(FabricClientCommandSource source, class_4063 mode) {
        class_310 client = source.getClient();
        try {
            class_7172<class_4063> option = client.field_1690.method_42528();
            option.method_41748(mode);
            client.field_1690.method_1640();
            // An open options screen is re-initialised with the window's current size so its cloud
            // button matches the new mode.
            if (client.field_1755 instanceof class_429 screen) {
                screen.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
            // Title-cases the enum constant name for feedback, e.g. "FANCY" becomes "Fancy".
            String formatted = mode.name().substring(0, 1).toUpperCase() + mode.name().substring(1).toLowerCase();
            source.sendFeedback(class_2561.method_43469("command.setting.clouds.success", formatted));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.setting.clouds.fail"));
            return 0;
        }
    }
}
