package net.torriren.command.item;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Map;

import net.torriren.argument.AllGameColor;
import net.torriren.argument.AllGameItems;
import net.torriren.command.test.TestColorCommand;
import net.torriren.command.test.TestItemCommand;
import net.torriren.config.ConfigManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_5251;
import net.minecraft.class_7923;

/**
 * Sets which dropped items glow and in what colour; the glow mixins read item_glow_mode and
 * item_glow_items from the config.
 */
public final class ItemGlowCommand {

    /**
     * The colour is a single word and the item takes the rest of the line, so item names may
     * contain spaces but colours may not.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "item-glow")
                        .then(ClientCommandManager.literal("on")
                                .executes(ctx -> setMode(ctx.getSource(), true))
                        )
                        .then(ClientCommandManager.literal("off")
                                .executes(ctx -> setMode(ctx.getSource(), false))
                        )
                        .then(ClientCommandManager.literal("add")
                                .then(ClientCommandManager.argument("color", StringArgumentType.word()).suggests(TestColorCommand.COLOR_SUGGESTIONS)
                                        .then(ClientCommandManager.argument("item", StringArgumentType.greedyString()).suggests(TestItemCommand.ITEM_SUGGESTIONS)
                                                .executes(ctx -> addItem(ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "color"),
                                                        StringArgumentType.getString(ctx, "item")))
                                        )
                                )
                        )
                        .then(ClientCommandManager.literal("remove")
                                .then(ClientCommandManager.argument("item", StringArgumentType.greedyString()).suggests(TestItemCommand.ITEM_SUGGESTIONS)
                                        .executes(ctx -> removeItem(ctx.getSource(), StringArgumentType.getString(ctx, "item")))
                                )
                        )
                        .then(ClientCommandManager.literal("list")
                                .executes(ctx -> listItems(ctx.getSource()))
                        )
        );
    }

    /**
     * Only the mode changes. item_glow_items is kept, so switching back on restores the earlier
     * entries.
     */
    private static int setMode(FabricClientCommandSource source, boolean value) {
        ConfigManager.get().item_glow_mode = value;
        ConfigManager.save();
        source.sendFeedback(class_2561.method_43469("command.item.glow.mode", value ? "On" : "Off"));
        return 1;
    }

    /**
     * The colour is checked before the item, so when both are unknown only unknown_color is
     * reported. Either failure returns 0 before any config change.
     */
    private static int addItem(FabricClientCommandSource source, String colorName, String itemName) {
        class_5251 color;
        try {
            color = AllGameColor.get(colorName);
        } catch (IllegalArgumentException e) {
            source.sendFeedback(class_2561.method_43469("command.item.glow.unknown_color", colorName));
            return 0;
        }

        class_1792 item = findItem(itemName);
        if (item == null) {
            source.sendFeedback(class_2561.method_43469("command.item.glow.unknown_item", itemName));
            return 0;
        }

        // The id string is the exact key the glow mixins look up.
        String itemId = class_7923.field_41178.method_10221(item).toString();
        // Six upper-case hex digits after '#', zero-padded. Gold 0xFFAA00 becomes "#FFAA00".
        String hex = String.format("#%06X", color.method_27716());
        // put replaces any colour already set for this id, so adding again recolours an item
        // rather than listing it twice.
        ConfigManager.get().item_glow_items.put(itemId, hex);
        ConfigManager.save();
        source.sendFeedback(class_2561.method_43469("command.item.glow.add.success", itemId, hex));
        return 1;
    }

    private static int removeItem(FabricClientCommandSource source, String itemName) {
        class_1792 item = findItem(itemName);
        if (item == null) {
            source.sendFeedback(class_2561.method_43469("command.item.glow.unknown_item", itemName));
            return 0;
        }

        String itemId = class_7923.field_41178.method_10221(item).toString();
        // remove returns null when the id was not listed. In that case the command returns 0 and
        // skips saving.
        if (ConfigManager.get().item_glow_items.remove(itemId) == null) {
            source.sendFeedback(class_2561.method_43469("command.item.glow.remove.not_listed", itemId));
            return 0;
        }
        ConfigManager.save();
        source.sendFeedback(class_2561.method_43469("command.item.glow.remove.success", itemId));
        return 1;
    }

    private static int listItems(FabricClientCommandSource source) {
        Map<String, String> items = ConfigManager.get().item_glow_items;
        // An empty list is still a success (1).
        if (items.isEmpty()) {
            source.sendFeedback(class_2561.method_43471("command.item.glow.list.empty"));
            return 1;
        }
        source.sendFeedback(class_2561.method_43471("command.item.glow.list.header"));
        for (Map.Entry<String, String> entry : items.entrySet()) {
            source.sendFeedback(class_2561.method_43469("command.item.glow.list.entry", entry.getKey(), entry.getValue()));
        }
        return 1;
    }

    /**
     * Matches as TestItemCommand does: the whole id or the part after the colon, ignoring case.
     */
    private static class_1792 findItem(String name) {
        String inputName = name.toLowerCase();
        // findFirst in registry order: "diamond" takes the first id ending in ":diamond" or equal
        // to it.
        return AllGameItems.getAll().entrySet().stream()
                .filter(e -> e.getKey().toLowerCase().endsWith(":" + inputName)
                        || e.getKey().toLowerCase().equals(inputName))
                .map(Map.Entry::getValue).findFirst().orElse(null);
    }
}
