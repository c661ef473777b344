package net.torriren.command.other;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Client-only debug toggles and actions, each reporting through the shared on/off feedback format.
 */
public final class DebugCommand {
    /**
     * The client instance is read once when the class loads and reused by every subcommand.
     */
    private static final class_310 mc = class_310.method_1551();

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "debug")
                        .then(ClientCommandManager.literal("hitboxes")
                                .executes(ctx -> {
                                    // The new state is the negation of the current one, so each
                                    // run flips hitboxes on or off.
                                    boolean hitboxes = !mc.method_1561().method_3958();
                                    mc.method_1561().method_3955(hitboxes);
                                    return feedback(ctx.getSource(), "hitboxes", hitboxes);
                                })
                        )
                        .then(ClientCommandManager.literal("chunk-borders")
                                .executes(ctx -> feedback(ctx.getSource(), "chunk_borders", mc.field_1709.method_3713()))
                        )
                        .then(ClientCommandManager.literal("advanced-tooltips")
                                .executes(ctx -> {
                                    // The toggled flag is saved to disk before feedback, so the
                                    // change outlives a restart.
                                    var options = mc.field_1690;
                                    options.field_1827 = !options.field_1827;
                                    options.method_1640();
                                    return feedback(ctx.getSource(), "tooltips", options.field_1827);
                                })
                        )
                        .then(ClientCommandManager.literal("reload-chunks")
                                .executes(ctx -> {
                                    mc.field_1769.method_3279();
                                    ctx.getSource().sendFeedback(class_2561.method_43471("command.other.debug.reloaded_chunks"));
                                    return 1;
                                })
                        )
                        .then(ClientCommandManager.literal("clear-chat")
                                .executes(ctx -> {
                                    // This returns success without sending any feedback, unlike
                                    // the other subcommands.
                                    mc.field_1705.method_1743().method_1808(false);
                                    return 1;
                                })
                        )
                        .then(ClientCommandManager.literal("copy-location")
                                .executes(ctx -> {
                                    // Without a player (for example, before a world is joined)
                                    // nothing is copied and no feedback is sent, yet the command
                                    // still returns 1.
                                    if (mc.field_1724 != null) {
                                        // Builds a teleport command with the dimension id and
                                        // coordinates to two decimals, e.g. "/tp
                                        // minecraft:overworld 12.50 64.00 -3.25".
                                        String location = String.format(Locale.ROOT, "/tp %s %.2f %.2f %.2f",
                                                mc.field_1724.method_37908().method_27983().method_29177(),
                                                mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
                                        mc.field_1774.method_1455(location);
                                        ctx.getSource().sendFeedback(class_2561.method_43471("command.other.debug.copy_location"));
                                    }
                                    return 1;
                                })
                        )
                        .then(ClientCommandManager.literal("reload-resources")
                                .executes(ctx -> {
                                    mc.method_1521();
                                    ctx.getSource().sendFeedback(class_2561.method_43471("command.other.debug.reloading_resources"));
                                    return 1;
                                })
                        )
                        .then(ClientCommandManager.literal("pause-on-lost-focus")
                                .executes(ctx -> {
                                    mc.field_1690.field_1837 = !mc.field_1690.field_1837;
                                    mc.field_1690.method_1640();
                                    return feedback(ctx.getSource(), "pause_focus", mc.field_1690.field_1837);
                                })
                        )
        );
    }

    /**
     * Builds "name: on/off" feedback from translation keys; keyPart must match a
     * "command.other.debug.name.*" entry.
     */
    private static int feedback(FabricClientCommandSource src, String keyPart, boolean state) {
        class_2561 name = class_2561.method_43471("command.other.debug.name." + keyPart);
        class_2561 status = state
                ? class_2561.method_43471("command.other.debug.on")
                : class_2561.method_43471("command.other.debug.off");
        src.sendFeedback(class_2561.method_43469("command.other.debug.format", name, status));
        return 1;
    }
}
