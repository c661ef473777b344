/*
 * Registers a client command with four literals, each mapped to a class_4065 constant. Each one
 * sets the option, calls method_1640, and refreshes a class_429 screen with the window's current
 * width and height. It replies with a label built from the constant's enum name.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4065;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class NarratorCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(
        ClientCommandManager.literal(commandPrefix + "setting-narrator")
            .then(ClientCommandManager.literal("off").executes(ctx -> setNarrator(ctx.getSource(), class_4065.field_18176)))
            .then(ClientCommandManager.literal("system")
                .executes(ctx -> setNarrator(ctx.getSource(), class_4065.field_18179)))
            .then(ClientCommandManager.literal("all")
                .executes(ctx -> setNarrator(ctx.getSource(), class_4065.field_18177)))
            .then(ClientCommandManager.literal("chat")
                .executes(ctx -> setNarrator(ctx.getSource(), class_4065.field_18178))));
  }

  private static int setNarrator(FabricClientCommandSource source, class_4065 mode) {
    class_310 client = source.getClient();
    try {
      class_7172<class_4065> narratorOption = client.field_1690.method_42476();
      narratorOption.method_41748(mode);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      // Only the first character is upper-cased and the rest lower-cased, so a name like "A_B"
      // becomes "A_b" with the underscore kept.
      String formattedMode = mode.name().substring(0, 1).toUpperCase() + mode.name().substring(1).toLowerCase();
      source.sendFeedback(class_2561.method_43469("command.setting.narrator.success", formattedMode));
      return 1;
    } catch (Exception e) {
      source.sendFeedback(class_2561.method_43471("command.setting.narrator.fail"));
      return 0;
    }
  }
}
