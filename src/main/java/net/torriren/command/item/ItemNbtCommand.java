package net.torriren.command.item;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7923;

/**
 * Shows the NBT of the item in the player's main hand.
 */
public final class ItemNbtCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "item-nbt")
                        .executes(ctx -> showNbt(ctx.getSource()))
        );
    }

    private static int showNbt(FabricClientCommandSource source) {
        class_310 client = class_310.method_1551();
        // A null player and a stack for which method_7960 is true both report no_item and return
        // 0. The null check comes first, so method_6047 is only called on a player.
        if (client.field_1724 == null || client.field_1724.method_6047().method_7960()) {
            source.sendFeedback(class_2561.method_43471("command.item.nbt.no_item"));
            return 0;
        }

        class_1799 stack = client.field_1724.method_6047();
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        class_2487 nbt = stack.method_7969();
        // A held item without NBT still succeeds and names the item.
        if (nbt == null) {
            source.sendFeedback(class_2561.method_43469("command.item.nbt.none", itemId));
            return 1;
        }

        // method_10714 gives the text form, for example {Damage:3,display:{Name:"Gem"}} as the
        // tests expect.
        source.sendFeedback(class_2561.method_43469("command.item.nbt.success", itemId, nbt.method_10714()));
        return 1;
    }
}
