/*
 * Registers "<prefix>test-color <color>", which previews a named color by sending a message styled
 * with it. COLOR_SUGGESTIONS offers names from AllGameColor that start with the typed text.
 * runCommand resolves the chosen name through AllGameColor.get and treats an
 * IllegalArgumentException as an unknown color.
 */
package net.torriren.command.test;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.concurrent.CompletableFuture;

import net.torriren.argument.AllGameColor;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_5251;

public class TestColorCommand {

	public static final SuggestionProvider<FabricClientCommandSource> COLOR_SUGGESTIONS = (context, builder) -> {
		// Only the typed text is lowercased; keys are compared as stored, unlike the item and
		// sound suggestions, and an empty input suggests every key.
		String input = builder.getRemaining().toLowerCase();
		for (String colorName : AllGameColor.getAll().keySet()) {
			if (colorName.startsWith(input)) {
				builder.suggest(colorName);
			}
		}
		return CompletableFuture.completedFuture(builder.build());
	};

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		dispatcher.register(literal(prefix + "test-color")
				.then(argument("color", StringArgumentType.string()).suggests(COLOR_SUGGESTIONS)
						.executes(TestColorCommand::runCommand)));
	}

	private static int runCommand(CommandContext<FabricClientCommandSource> ctx) {
		String colorName = StringArgumentType.getString(ctx, "color");

		class_5251 color;
		try {
			color = AllGameColor.get(colorName);
		} catch (IllegalArgumentException e) {
			// Returning 0 marks the command as failed without styling anything.
			ctx.getSource().sendFeedback(class_2561.method_43470("{/} Invalid color: " + colorName));
			return 0;
		}

		// The whole line, name included, is drawn in the resolved color through a style update on
		// the literal text.
		ctx.getSource().sendFeedback(
				class_2561.method_43470("{/} This is a test message in color: " + colorName)
						.method_27694(style -> style.method_27703(color))

		);

		return 1;
	}
}
