/*
 * Registers a client command that takes an integer from 5 to 32, passes it to an Integer option,
 * calls method_1640, refreshes a class_429 screen and reports the number back.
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

public class SimulationDistanceCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(ClientCommandManager.literal(commandPrefix + "setting-simulation-distance")
        .then(ClientCommandManager.argument("distance", IntegerArgumentType.integer(5, 32))
            .executes(ctx -> setSimulationDistance(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "distance")))));
  }

  private static int setSimulationDistance(FabricClientCommandSource source, int distance) {
    class_310 client = source.getClient();
    try {
      class_7172<Integer> sdOption = client.field_1690.method_42510();
      sdOption.method_41748(distance);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      // Echoes the validated integer, e.g. input 8 sends 8 as the argument.
      source.sendFeedback(class_2561.method_43469("command.setting.simulationdistance.success", distance));
      return 1;
    } catch (Exception e) {
      // An exception leaves any earlier steps in place; only the fail key is sent and 0 returned.
      source.sendFeedback(class_2561.method_43471("command.setting.simulationdistance.fail"));
      return 0;
    }
  }
}
