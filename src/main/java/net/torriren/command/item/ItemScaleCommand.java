package net.torriren.command.item;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.torriren.config.ConfigManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

/**
 * Registers a client command that sets both held-item scales from one size typed by the user.
 */
public final class ItemScaleCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
        dispatcher.register(
                ClientCommandManager.literal(commandPrefix + "item-scale")
                        .then(
                                ClientCommandManager.argument("size", FloatArgumentType.floatArg(1.0F, 3.0F)
                                ).executes(ctx -> updateScale(ctx.getSource(), FloatArgumentType.getFloat(ctx, "size")))
                        )
                        .then(ClientCommandManager.literal("reset")
                                .executes(ctx -> updateScale(ctx.getSource(), 1.0F))
                        )
        );
    }

    private static int updateScale(FabricClientCommandSource source, float userInput) {
        try {
            // The stored scale is the inverse of the requested size
            float finalScale = 1 / userInput;
            ConfigManager.get().held_item_scale_right = finalScale;
            ConfigManager.get().held_item_scale_left = finalScale;
            // The config is saved only after both hands are updated, so a saved file never holds
            // just one changed hand.
            ConfigManager.save();
            source.sendFeedback(class_2561.method_43469("command.item.scale.success", userInput, finalScale));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.item.scale.fail"));
            return 0;
        }
    }
}
