/*
 * Registers "<prefix>test-sound <name>", which finds a sound in AllGameSounds and replies with its
 * identifier. Suggestions match key prefixes ignoring case. runCommand accepts either a full key
 * or the part after a colon and takes the first matching entry. It then asks
 * class_7923.field_41172 for the identifier of that sound value, rather than echoing the matched
 * map key.
 */
package net.torriren.command.test;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.concurrent.CompletableFuture;

import net.torriren.argument.AllGameSounds;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class TestSoundCommand {

	private static final SuggestionProvider<FabricClientCommandSource> SOUND_SUGGESTIONS = (context, builder) -> {
		// Keys are lowercased too, so the prefix match ignores case on both sides.
		String input = builder.getRemaining().toLowerCase();
		
		AllGameSounds.getAll().keySet().stream()
				.filter(name -> name.toLowerCase().startsWith(input))
				.forEach(builder::suggest);

		return CompletableFuture.completedFuture(builder.build());
	};

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		dispatcher.register(literal(prefix + "test-sound")
				.then(argument("sound", StringArgumentType.greedyString())
						.suggests(SOUND_SUGGESTIONS)
						.executes(TestSoundCommand::runCommand)));
	}

	private static int runCommand(CommandContext<FabricClientCommandSource> ctx) {
		// Lowercasing makes "Entity.Cat.Ambient" match a key ending in ":entity.cat.ambient".
		String inputName = StringArgumentType.getString(ctx, "sound").toLowerCase();

		class_3414 sound = AllGameSounds.getAll().entrySet().stream()
				.filter(e -> e.getKey().toLowerCase().endsWith(":" + inputName)
						|| e.getKey().toLowerCase().equals(inputName))
				.map(entry -> entry.getValue())
				.findFirst()
				.orElse(null);

		// Null means neither the suffix nor the full-key rule matched; with several suffix
		// matches, the map's iteration order decides the winner.
		if (sound == null) {
			ctx.getSource().sendFeedback(class_2561.method_43470("Sound not found: " + inputName));
			return 0;
		}

		// The reply shows the identifier reported for this sound value, not the map key that was
		// matched.
		class_2960 id = class_7923.field_41172.method_10221(sound);
		ctx.getSource().sendFeedback(class_2561.method_43470("You selected sound: " + id.toString())

		);

		// Returns 1 for success; the not-found branch above returns 0.
		return 1;
	}
}
