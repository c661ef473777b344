/*
 * Registers a client command whose "on" and "off" literals set a Boolean option. Window calls run
 * only when the value actually changes. It then calls method_1640, rebuilds the current screen
 * when that screen is a class_429, and sends feedback.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class FullscreenCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(ClientCommandManager.literal(commandPrefix + "setting-fullscreen")
        .then(ClientCommandManager.literal("on").executes(ctx -> setFullscreen(ctx.getSource(), true)))
        .then(ClientCommandManager.literal("off").executes(ctx -> setFullscreen(ctx.getSource(), false))));
  }

  private static int setFullscreen(FabricClientCommandSource source, boolean enabled) {
    class_310 client = source.getClient();
    try {
      class_7172<Boolean> fullscreenOption = client.field_1690.method_42447();
      // method_41753 reads the current value. When it already equals the request, the window calls
      // are skipped and only method_1640, the screen refresh and the success message run, so "on"
      // while already on still reports success.
      if (fullscreenOption.method_41753() != enabled) {
        fullscreenOption.method_41748(enabled);
        client.method_22683().method_4500();
        client.method_15993();
      }
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        // The screen is re-initialised with the sizes from method_4486 and method_4502, read at
        // this point, after any window calls above.
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      source.sendFeedback(class_2561.method_43469("command.setting.fullscreen.success", enabled ? "On" : "Off"));
      return 1;
    } catch (Exception e) {
      source.sendFeedback(class_2561.method_43471("command.setting.fullscreen.fail"));
      return 0;
    }
  }
}
