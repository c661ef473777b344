/*
 * Registers a client command whose "all", "decreased" and "minimal" literals each pass a
 * class_4066 constant to setParticles. That method sets the option, calls method_1640, refreshes a
 * class_429 screen, and reports a label made from the constant's enum name.
 */
package net.torriren.command.setting;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4066;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class ParticlesCommand {
  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandPrefix) {
    dispatcher.register(
        ClientCommandManager.literal(commandPrefix + "setting-particles")
            .then(ClientCommandManager.literal("all").executes(ctx -> setParticles(ctx.getSource(), class_4066.field_18197)))
            .then(ClientCommandManager.literal("decreased")
                .executes(ctx -> setParticles(ctx.getSource(), class_4066.field_18198)))
            .then(ClientCommandManager.literal("minimal")
                .executes(ctx -> setParticles(ctx.getSource(), class_4066.field_18199))));
  }

  /**
   * Returns 1 when every step completes and 0 on any exception, and Brigadier takes that number as
   * the command's result.
   */
  private static int setParticles(FabricClientCommandSource source, class_4066 mode) {
    class_310 client = source.getClient();
    try {
      class_7172<class_4066> particlesOption = client.field_1690.method_42475();
      particlesOption.method_41748(mode);
      client.field_1690.method_1640();

      // Update the screen if we're in settings
      if (client.field_1755 instanceof class_429) {
        // Width and height are read fresh from method_22683 at this point rather than cached.
        client.field_1755.method_25423(client, client.method_22683().method_4486(),
            client.method_22683().method_4502());
      }

      // The name() of the passed constant is split after its first character; that character is
      // upper-cased and the remainder lower-cased, e.g. "XYZ" gives "Xyz".
      String formattedMode = mode.name().substring(0, 1).toUpperCase() + mode.name().substring(1).toLowerCase();
      source.sendFeedback(class_2561.method_43469("command.setting.particles.success", formattedMode));
      return 1;
    } catch (Exception e) {
      source.sendFeedback(class_2561.method_43471("command.setting.particles.fail"));
      return 0;
    }
  }
}
