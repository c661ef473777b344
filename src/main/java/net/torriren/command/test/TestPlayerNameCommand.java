/*
 * Registers "<prefix>test-player-name <name>", which suggests names from AllPlayerNames and echoes
 * back a resolved name. The typed name is lowercased before it is passed to AllPlayerNames.get,
 * whose IllegalArgumentException counts as not found. On success, the reply shows the string get
 * returned rather than the raw input.
 */
package net.torriren.command.test;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.concurrent.CompletableFuture;

import net.torriren.argument.AllPlayerNames;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

public class TestPlayerNameCommand {

	private static final SuggestionProvider<FabricClientCommandSource> PLAYER_NAME_SUGGESTIONS = (context, builder) -> {
		// Both sides are lowercased, so suggestions ignore case, and an empty input suggests every
		// key.
		String input = builder.getRemaining().toLowerCase();

		AllPlayerNames.getAll().keySet().stream().filter(name -> name.toLowerCase().startsWith(input))
				.forEach(builder::suggest);

		return CompletableFuture.completedFuture(builder.build());
	};

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		dispatcher.register(literal(prefix + "test-player-name")
				.then(argument("player", StringArgumentType.greedyString()).suggests(PLAYER_NAME_SUGGESTIONS)
						.executes(TestPlayerNameCommand::runCommand)));
	}

	private static int runCommand(CommandContext<FabricClientCommandSource> ctx) {
		// Lowercasing here means get always receives lowercase text, even when the player typed
		// capitals.
		String inputName = StringArgumentType.getString(ctx, "player").toLowerCase();

		try {
			String playerName = AllPlayerNames.get(inputName);
			ctx.getSource().sendFeedback(class_2561.method_43470("You selected player: " + playerName));
		} catch (IllegalArgumentException e) {
			// The error message echoes the lowercased input, not the text exactly as typed.
			ctx.getSource().sendFeedback(class_2561.method_43470("Player not found: " + inputName));
			return 0;
		}

		// Success is only reached when get returned without throwing.
		return 1;
	}
}
