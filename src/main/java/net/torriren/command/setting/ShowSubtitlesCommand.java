/*
 * Registers a client command whose "on" and "off" literals set a Boolean option to true or false,
 * call method_1640, refresh a class_429 screen and reply with "On" or "Off".
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class ShowSubtitlesCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(ClientCommandManager.literal(commandPrefix + "setting-subtitles")
        .then(ClientCommandManager.literal("on").executes(ctx -> setSubtitles(ctx.getSource(), true)))
        .then(ClientCommandManager.literal("off").executes(ctx -> setSubtitles(ctx.getSource(), false))));
  }

  /**
   * Unlike the fullscreen command, the value goes to method_41748 without comparing it with the
   * current one, so repeating "on" repeats every step.
   */
  private static int setSubtitles(FabricClientCommandSource source, boolean enabled) {
    class_310 client = source.getClient();
    try {
      class_7172<Boolean> subtitlesOption = client.field_1690.method_42443();
      subtitlesOption.method_41748(enabled);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      // The label is chosen from the requested flag, not read back from the option.
      source.sendFeedback(class_2561.method_43469("command.setting.subtitles.success", enabled ? "On" : "Off"));
      return 1;
    } catch (Exception e) {
      // Steps that ran before an exception are not undone; only the fail key is sent and 0
      // returned.
      source.sendFeedback(class_2561.method_43471("command.setting.subtitles.fail"));
      return 0;
    }
  }
}
