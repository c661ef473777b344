/*
 * Registers "<prefix>setting-sprint hold|toggle", mapping hold to false and toggle to true for a
 * boolean client option. setSprint applies the value, saves the options, refreshes a matching open
 * screen and sends feedback, while any exception gives the fail message and result 0.
 */
package net.torriren.command.setting;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_7172;

public class SprintCommand {

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		dispatcher.register(literal(prefix + "setting-sprint")
				.then(literal("hold").executes(ctx -> setSprint(ctx.getSource(), false)))
				.then(literal("toggle").executes(ctx -> setSprint(ctx.getSource(), true))));
	}

	private static int setSprint(FabricClientCommandSource source, boolean toggled) {
		class_310 client = source.getClient();
		try {
			class_7172<Boolean> option = client.field_1690.method_42450();
			option.method_41748(toggled);
			client.field_1690.method_1640();
			// Re-initialise the open screen so it shows the new value
			if (client.field_1755 instanceof class_429) {
				// The screen is rebuilt at the window's current dimensions so its layout stays the
				// same size.
				client.field_1755.method_25423(client, client.method_22683().method_4486(),
						client.method_22683().method_4502());
			}
			// The mode word is passed as a fixed English argument into the translated message.
			source.sendFeedback(
					class_2561.method_43469("command.setting.sprint.success", (toggled ? "Toggle" : "Hold"))

			);
			// Brigadier treats 1 as success and the 0 below as failure.
			return 1;
		} catch (Exception e) {
			source.sendFeedback(class_2561.method_43471("command.setting.sprint.fail"));
			return 0;
		}
	}
}
