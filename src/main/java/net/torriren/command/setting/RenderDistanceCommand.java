/*
 * Registers a client command that takes an integer from 2 to 32, stores it in an Integer option,
 * calls method_1640, refreshes a class_429 screen and echoes the number in the success message.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class RenderDistanceCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(ClientCommandManager.literal(commandPrefix + "setting-render-distance")
        .then(ClientCommandManager.argument("distance", IntegerArgumentType.integer(2, 32))
            .executes(ctx -> setRenderDistance(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "distance")))));
  }

  private static int setRenderDistance(FabricClientCommandSource source, int distance) {
    class_310 client = source.getClient();
    try {
      class_7172<Integer> rdOption = client.field_1690.method_42503();
      rdOption.method_41748(distance);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      // The accepted distance is echoed as-is, e.g. 12 is sent as the message argument.
      source.sendFeedback(class_2561.method_43469("command.setting.renderdistance.success", distance));
      return 1;
    } catch (Exception e) {
      // Any exception returns 0 with the fail key; steps that ran before the exception, such as
      // method_41748, are not undone.
      source.sendFeedback(class_2561.method_43471("command.setting.renderdistance.fail"));
      return 0;
    }
  }
}
