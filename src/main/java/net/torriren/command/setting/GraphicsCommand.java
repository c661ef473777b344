/*
 * Registers a client command with three literals for a class_5365 option. "fast" and "fancy" share
 * setGraphics, while "fabulous" goes through setGraphicsFabulous, which sends a fixed lowercase
 * label and its own failure key. Each path sets the option, calls method_1640, then queues
 * method_3279 on field_1769 through client.execute before reporting.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5365;
import net.minecraft.class_7172;

public class GraphicsCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(
        ClientCommandManager.literal(commandPrefix + "setting-graphic")
            .then(ClientCommandManager.literal("fast").executes(ctx -> setGraphics(ctx.getSource(), class_5365.field_25427)))
            .then(
                ClientCommandManager.literal("fancy").executes(ctx -> setGraphics(ctx.getSource(), class_5365.field_25428)))
            .then(ClientCommandManager.literal("fabulous")
                .executes(ctx -> setGraphicsFabulous(ctx.getSource()))));
  }

  private static int setGraphics(FabricClientCommandSource source, class_5365 mode) {
    class_310 client = source.getClient();
    try {
      class_7172<class_5365> graphicsOption = client.field_1690.method_42534();
      graphicsOption.method_41748(mode);
      client.field_1690.method_1640();

      // The receiver client.field_1769 is evaluated when the method reference is built, so a null
      // there throws at this line and is caught below.
      client.execute(client.field_1769::method_3279);

      // Capitalises the enum constant's name: the first character is upper-cased and the rest
      // lower-cased, so a name "ABC" would give "Abc".
      String formattedMode = mode.name().substring(0, 1).toUpperCase() + mode.name().substring(1).toLowerCase();
      source.sendFeedback(class_2561.method_43469("command.setting.graphics.success", formattedMode));
      return 1;
    } catch (Exception e) {
      source.sendFeedback(class_2561.method_43471("command.setting.graphics.fail"));
      return 0;
    }
  }

  private static int setGraphicsFabulous(FabricClientCommandSource source) {
    class_310 client = source.getClient();
    try {
      class_7172<class_5365> graphicsOption = client.field_1690.method_42534();
      graphicsOption.method_41748(class_5365.field_25429);
      client.field_1690.method_1640();

      client.execute(client.field_1769::method_3279);

      // Unlike setGraphics, the label is the fixed string "fabulous" rather than one derived from
      // the enum name.
      source.sendFeedback(class_2561.method_43469("command.setting.graphics.success", "fabulous"));
      return 1;
    } catch (Exception e) {
      // Failure uses a key specific to fabulous rather than the shared graphics fail key.
      source.sendFeedback(class_2561.method_43471("command.setting.graphics.fabulous.fail"));
      return 0;
    }
  }
}
