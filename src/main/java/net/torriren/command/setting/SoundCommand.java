/*
 * Registers the client command "<prefix>setting-sound <category> <0-100>", which sets the volume
 * of one sound category. Each of the eight literals binds its own category constant to the shared
 * setSound handler, so adding a category means adding one more branch of the same shape. setSound
 * turns the percentage into a fraction, applies it to the client's options, saves them and reports
 * the outcome as a feedback message.
 */
package net.torriren.command.setting;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_7172;

public class SoundCommand {

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		// Brigadier rejects values outside 0 to 100 while parsing, so setSound never receives an
		// out-of-range percent.
		dispatcher.register(literal(prefix + "setting-sound")

				// Master
				.then(literal("master").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15250, ctx))))

				// Music
				.then(literal("music").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15253, ctx))))

				// Weather
				.then(literal("weather").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15252, ctx))))

				// Hostile
				.then(literal("hostile").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15251, ctx))))

				// Neutral
				.then(literal("neutral").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15254, ctx))))

				// Player
				.then(literal("player").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15248, ctx))))

				// Ambient
				.then(literal("ambient").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15256, ctx))))

				// Block
				.then(literal("block").then(argument("value", IntegerArgumentType.integer(0, 100))
						.executes(ctx -> setSound(class_3419.field_15245, ctx))))

		);
	}

	private static int setSound(class_3419 category, CommandContext<FabricClientCommandSource> ctx) {
		try {
			int percent = IntegerArgumentType.getInteger(ctx, "value");
			// Dividing by 100.0 rather than 100 avoids integer division: 35 becomes 0.35, whereas
			// 35 / 100 would give 0.
			double value = percent / 100.0;

			class_310 client = class_310.method_1551();

			// The option object is fetched per category from the client's options, so one handler
			// serves every branch.
			class_7172<Double> volume = client.field_1690.method_45578(category);
			volume.method_41748(value);

			// Save right after setting so the stored options match the value just applied.
			client.field_1690.method_1640();

			// Capitalises the category's name for the message, e.g. "hostile" or "HOSTILE" both
			// become "Hostile"; an empty name would make substring(0, 1) throw and end in the
			// catch.
			String type = category.method_14840().substring(0, 1).toUpperCase()
					+ category.method_14840().substring(1).toLowerCase();

			ctx.getSource().sendFeedback(class_2561.method_43469("command.setting.sound.success", type, percent)

			);
			return 1;

		} catch (Exception e) {
			// Any exception from the lookup, the set or the save lands here, so the option may
			// already be changed even when the fail message is shown.
			ctx.getSource().sendFeedback(class_2561.method_43471("command.setting.sound.fail"));
			return 0;
		}
	}

}
