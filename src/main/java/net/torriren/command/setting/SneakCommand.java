/*
 * Registers a client command whose "hold" and "toggle" literals set a Boolean option to false and
 * true respectively, call method_1640, refresh a class_429 screen and report the chosen mode.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class SneakCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(
        ClientCommandManager.literal(commandPrefix + "setting-sneak")
            .then(ClientCommandManager.literal("hold").executes(ctx -> setSneak(ctx.getSource(), false)))
            .then(ClientCommandManager.literal("toggle").executes(ctx -> setSneak(ctx.getSource(), true))));
  }

  private static int setSneak(FabricClientCommandSource source, boolean toggled) {
    class_310 client = source.getClient();
    try {
      class_7172<Boolean> sneakOption = client.field_1690.method_42449();
      sneakOption.method_41748(toggled);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      // The label is derived from the flag, with true giving "Toggle" and false giving "Hold",
      // matching the mapping in register.
      source.sendFeedback(class_2561.method_43469("command.setting.sneak.success", toggled ? "Toggle" : "Hold"));
      return 1;
    } catch (Exception e) {
      // Any exception sends the fail key and returns 0, without undoing the steps already run.
      source.sendFeedback(class_2561.method_43471("command.setting.sneak.fail"));
      return 0;
    }
  }
}
