/*
 * Registers "<prefix>test-item <name>", which finds an item in AllGameItems and echoes its name
 * with a hover that shows the item. Suggestions match key prefixes ignoring case. runCommand
 * lowercases the input and accepts either the whole key or the part after a colon, so a key such
 * as "minecraft:stone" is found by "stone" or by the full key, but not by "one".
 */
package net.torriren.command.test;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.concurrent.CompletableFuture;

import net.torriren.argument.AllGameItems;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;

public class TestItemCommand {

	public static final SuggestionProvider<FabricClientCommandSource> ITEM_SUGGESTIONS = (context, builder) -> {
		// Both the typed text and each key are lowercased, so matching ignores case, and an empty
		// input suggests every key.
		String input = builder.getRemaining().toLowerCase();

		AllGameItems.getAll().keySet().stream().filter(name -> name.toLowerCase().startsWith(input))
				.forEach(builder::suggest);

		return CompletableFuture.completedFuture(builder.build());
	};

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
		dispatcher.register(literal(prefix + "test-item")
				.then(argument("item", StringArgumentType.greedyString()).suggests(ITEM_SUGGESTIONS)
						.executes(TestItemCommand::runCommand)));
	}

	private static int runCommand(CommandContext<FabricClientCommandSource> ctx) {
		String inputName = StringArgumentType.getString(ctx, "item").toLowerCase();

		// Ambil Item berdasarkan suffix atau seluruh nama
		class_1792 item = AllGameItems.getAll().entrySet().stream()
				.filter(e -> e.getKey().toLowerCase().endsWith(":" + inputName)
						|| e.getKey().toLowerCase().equals(inputName))
				.map(entry -> entry.getValue()).findFirst().orElse(null);

		// Null means neither rule matched any key; when several keys share the suffix, the map's
		// iteration order decides which item is used.
		if (item == null) {
			ctx.getSource().sendFeedback(class_2561.method_43470("Item not found: " + inputName));
			return 0;
		}

		// Buat teks item dengan hover ada di dalam style
		class_2561 itemText = class_2561.method_43473().method_10852(item.method_7848())
				.method_10862(class_2583.field_24360.method_10949(new class_2568(class_2568.class_5247.field_24343,
						new class_2568.class_5249(item.method_7854()))));

		// Kirim ke player
		ctx.getSource().sendFeedback(
				class_2561.method_43470("{/} You selected item: ").method_10852(itemText)
		);

		// Returning 1 marks success once the message with the hoverable item has been sent.
		return 1;
	}
}
