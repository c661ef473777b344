package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1659;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Sets chat visibility to shown, hidden, or commands-only.
 */
public class ChatCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "setting-chat")
                        .then(ClientCommandManager.literal("shown")
                                .executes(ctx -> setChat(ctx.getSource(), class_1659.field_7538))
                        )
                        .then(ClientCommandManager.literal("hidden")
                                .executes(ctx -> setChat(ctx.getSource(), class_1659.field_7536))
                        )
                        .then(ClientCommandManager.literal("commands")
                                .executes(ctx -> setChat(ctx.getSource(), class_1659.field_7539))
                        )
        );
    }

    private static int setChat(FabricClientCommandSource source, class_1659 visibility) {
        try {
            // This reads the global client, while the other setting commands take the client from
            // the source.
            class_310 client = class_310.method_1551();
            client.field_1690.method_42539().method_41748(visibility);
            client.field_1690.method_1640();
            // Turns the enum constant name into title case for feedback; a name with an underscore
            // keeps it, only in lower case.
            String formatted = visibility.name().substring(0, 1).toUpperCase() + visibility.name().substring(1).toLowerCase();
            source.sendFeedback(class_2561.method_43469("command.setting.chat.success", formatted));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.setting.chat.fail"));
            return 0;
        }
    }
}
