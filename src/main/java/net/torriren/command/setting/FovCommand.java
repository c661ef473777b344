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
 * Sets field of view to any whole number from 30 to 110, or to a named preset.
 */
public class FovCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "setting-fov")
                        .then(
                                ClientCommandManager
                                        .argument("fov", IntegerArgumentType.integer(30, 110))
                                        .executes(ctx -> setFov(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "fov")))
                        )
                        .then(ClientCommandManager.literal("normal")
                                .executes(ctx -> setFov(ctx.getSource(), 70)
                                )
                        )
                        .then(ClientCommandManager.literal("quakePro")
                                .executes(ctx -> setFov(ctx.getSource(), 110)
                                )
                        )
        );
    }

    private static int setFov(FabricClientCommandSource source, int fov) {
        class_310 client = source.getClient();
        try {
            class_7172<Integer> fovOption = client.field_1690.method_41808();
            fovOption.method_41748(fov);
            client.field_1690.method_1640();
            // When an options screen is open, it is re-initialised at the current window size so
            // its FOV slider reflects the value set here.
            if (client.field_1755 instanceof class_429 optionsScreen) {
                optionsScreen.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
            source.sendFeedback(class_2561.method_43469("command.setting.fov.success", fov));
            return 1;
        } catch (Exception e) {
            source.sendFeedback(class_2561.method_43471("command.setting.fov.fail"));
            return 0;
        }
    }
}
