/*
 * Registers "<prefix>setting-vsync on|off", which sets a boolean client option, saves the options
 * and sends a translated message with a fixed English status phrase. Unlike the sprint command, it
 * refreshes no open screen.
 */
package net.torriren.command.setting;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7172;

public class VsyncCommand {

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		dispatcher.register(literal(prefix + "setting-vsync")
				.then(literal("on").executes(ctx -> setVsync(ctx.getSource(), true)))
				.then(literal("off").executes(ctx -> setVsync(ctx.getSource(), false))));
	}

	private static int setVsync(FabricClientCommandSource source, boolean enable) {
		class_310 client = source.getClient();
		try {
			class_7172<Boolean> vsyncOption = client.field_1690.method_42433();

			// Set the value
			vsyncOption.method_41748(enable);

			// Save immediately
			client.field_1690.method_1640();

			// Feedback to player
			source.sendFeedback(
					class_2561.method_43469("command.setting.vsync.success", (enable ? "VSync enabled" : "VSync disabled"))

			);
			// Returning 1 marks success, while the catch returns 0 after sending the fail message.
			return 1;
		} catch (Exception e) {
			source.sendFeedback(class_2561.method_43471("command.setting.vsync.fail"));
			return 0;
		}
	}
}
