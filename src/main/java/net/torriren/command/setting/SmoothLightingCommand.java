/*
 * Registers a client command whose "on" and "off" literals pass true or false to the Boolean
 * option from method_41792, call method_1640, refresh a class_429 screen and send "On" or "Off" as
 * feedback.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class SmoothLightingCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(ClientCommandManager.literal(commandPrefix + "setting-smooth-lighting")
        .then(ClientCommandManager.literal("on").executes(ctx -> setSmoothLighting(ctx.getSource(), true)))
        .then(ClientCommandManager.literal("off").executes(ctx -> setSmoothLighting(ctx.getSource(), false))));
  }

  /**
   * The value is set without reading the current one, so the success message appears even when the
   * option already held it.
   */
  private static int setSmoothLighting(FabricClientCommandSource source, boolean enabled) {
    class_310 client = source.getClient();
    try {
      class_7172<Boolean> aoOption = client.field_1690.method_41792();
      aoOption.method_41748(enabled);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      source.sendFeedback(class_2561.method_43469("command.setting.smoothlighting.success", enabled ? "On" : "Off"));
      return 1;
    } catch (Exception e) {
      // Returns 0 with the fail key on any exception; steps already done are not reverted.
      source.sendFeedback(class_2561.method_43471("command.setting.smoothlighting.fail"));
      return 0;
    }
  }
}
