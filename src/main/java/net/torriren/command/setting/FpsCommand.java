/*
 * Registers a client command that takes an integer and passes it to the option object reached from
 * field_1690, then calls method_1640 and reports the outcome through a translatable feedback
 * message.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class FpsCommand {
  /**
   * Brigadier rejects any value outside 1 to Integer.MAX_VALUE while parsing, so setFpsNumber only
   * ever receives a parsed int in that range; with a prefix "t-" the player types "t-setting-fps
   * 120".
   */
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(
        ClientCommandManager.literal(commandPrefix + "setting-fps")
            .then(ClientCommandManager.argument("fps", IntegerArgumentType.integer(1, Integer.MAX_VALUE))
                .executes(ctx -> setFpsNumber(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "fps")))));
  }

  private static int setFpsNumber(FabricClientCommandSource source, int fpsNumber) {
    class_310 client = source.getClient();
    try {
      // Raises anything below 1 to 1, e.g. 0 becomes 1.
      if (fpsNumber < 1) {
        fpsNumber = 1;
      }
      client.field_1690.method_42524().method_41748(fpsNumber);
      client.field_1690.method_1640();
      source.sendFeedback(class_2561.method_43469("command.setting.fps.success", fpsNumber));
      return 1;
    } catch (Exception e) {
      source.sendFeedback(class_2561.method_43471("command.setting.fps.fail"));
      return 0;
    }
  }
}
