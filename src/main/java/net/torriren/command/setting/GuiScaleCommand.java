/*
 * Registers a client command whose four literals map to the integers 0 to 3 for an Integer option.
 * It then calls method_1640, refreshes a class_429 screen with the window's current size, and
 * replies with a translatable message.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class GuiScaleCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(ClientCommandManager.literal(commandPrefix + "setting-gui-scale")
        .then(ClientCommandManager.literal("auto").executes(ctx -> setGuiScale(ctx.getSource(), 0)))
        .then(ClientCommandManager.literal("small").executes(ctx -> setGuiScale(ctx.getSource(), 1)))
        .then(ClientCommandManager.literal("medium").executes(ctx -> setGuiScale(ctx.getSource(), 2)))
        .then(ClientCommandManager.literal("large").executes(ctx -> setGuiScale(ctx.getSource(), 3))));
  }

  private static int setGuiScale(FabricClientCommandSource source, int scale) {
    class_310 client = source.getClient();
    try {
      class_7172<Integer> guiScaleOption = client.field_1690.method_42474();
      guiScaleOption.method_41748(scale);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      source.sendFeedback(
          class_2561.method_43469("command.setting.guiscale.success", scale == 0 ? "Auto" : scale));
      return 1;
    } catch (Exception e) {
      source.sendFeedback(class_2561.method_43471("command.setting.guiscale.fail"));
      return 0;
    }
  }
}
