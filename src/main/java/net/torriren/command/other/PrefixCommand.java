package net.torriren.command.other;

import com.mojang.brigadier.CommandDispatcher;

import net.torriren.config.ConfigManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

/**
 * Lets the user change the single-character prefix that other commands are registered under.
 */
public class PrefixCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
        dispatcher.register(
                ClientCommandManager.literal(commandPrefix + "command-prefix")
                        .then(ClientCommandManager.literal("set")
                                .then(ClientCommandManager.literal("$").executes(ctx -> setPrefix(ctx.getSource(), '$')))
                                .then(ClientCommandManager.literal("!").executes(ctx -> setPrefix(ctx.getSource(), '!')))
                                .then(ClientCommandManager.literal("@").executes(ctx -> setPrefix(ctx.getSource(), '@')))
                                .then(ClientCommandManager.literal("#").executes(ctx -> setPrefix(ctx.getSource(), '#')))
                                .then(ClientCommandManager.literal("%").executes(ctx -> setPrefix(ctx.getSource(), '%')))
                                .then(ClientCommandManager.literal("~").executes(ctx -> setPrefix(ctx.getSource(), '~')))
                                .then(ClientCommandManager.literal("/").executes(ctx -> setPrefix(ctx.getSource(), '/')))
                                .then(ClientCommandManager.literal(".").executes(ctx -> setPrefix(ctx.getSource(), '.')))
                                .then(ClientCommandManager.literal("&").executes(ctx -> setPrefix(ctx.getSource(), '&')))
                                .then(ClientCommandManager.literal("*").executes(ctx -> setPrefix(ctx.getSource(), '*')))
                                .then(ClientCommandManager.literal("^").executes(ctx -> setPrefix(ctx.getSource(), '^')))
                        )
                        .then(ClientCommandManager.literal("show").executes(ctx -> showPrefix(ctx.getSource()))
                        )
        );
    }

    private static int setPrefix(FabricClientCommandSource source, char symbol) {
        // The prefix is stored as a one-character string; the commands already in the dispatcher
        // keep the old prefix, because it is read only when they register.
        ConfigManager.get().command_prefix = String.valueOf(symbol);
        ConfigManager.save();
        source.sendFeedback(class_2561.method_43469("command.other.prefix.set.success", symbol));
        return 1;
    }

    private static int showPrefix(FabricClientCommandSource source) {
        String prefix = ConfigManager.get().command_prefix;
        source.sendFeedback(class_2561.method_43469("command.other.prefix.show.success", prefix));
        return 1;
    }
}
