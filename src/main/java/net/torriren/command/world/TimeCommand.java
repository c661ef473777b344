/*
 * Keeps a client-side time lock in two static fields, mirrored into the config as world_time_mode
 * and world_time_value. loadFromConfig restores the fields, applyTimeToClient pushes lockedTime
 * through method_8435 on field_1687, and getTime hands callers either the locked value or the
 * server time they pass in. set turns the lock on and saves it, while show reads only the
 * in-memory fields.
 */
package net.torriren.command.world;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.torriren.config.ConfigManager;
import net.torriren.config.ConfigVar;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class TimeCommand {

    private static boolean locked = false;
    private static long lockedTime = 0L;

    public static void loadFromConfig() {
        ConfigVar cfg = ConfigManager.get();
        locked = cfg.world_time_mode;
        // Java's remainder keeps the sign, so a stored 30000 becomes 6000 but -1000 stays -1000;
        // with the mode off, the time resets to 0.
        lockedTime = locked ? (cfg.world_time_value % 24000L) : 0L;
    }

    public static void applyTimeToClient() {
        class_310 client = class_310.method_1551();
        // With field_1687 null nothing is applied, though the lock stays set for the next call.
        if (locked && client.field_1687 != null) {
            client.field_1687.method_8435(lockedTime);
        }
    }

    public static void loadWorldTime() {
        loadFromConfig();
        applyTimeToClient();
    }

    // Freeze time logic
    public static long getTime(long serverTime) {
        return locked ? lockedTime : serverTime;
    }

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        // The presets map to day 1000, noon 6000, night 13000 and midnight 18000; the ticks
        // argument accepts 0 to 24000 inclusive.
        dispatcher.register(ClientCommandManager.literal(prefix + "world-time")
                .then(ClientCommandManager.literal("set")
                        .then(ClientCommandManager.literal("day")
                                .executes(ctx -> set(ctx, 1000)))
                        .then(ClientCommandManager.literal("noon")
                                .executes(ctx -> set(ctx, 6000)))
                        .then(ClientCommandManager.literal("night")
                                .executes(ctx -> set(ctx, 13000)))
                        .then(ClientCommandManager.literal("midnight")
                                .executes(ctx -> set(ctx, 18000)))
                        .then(ClientCommandManager.argument("ticks", IntegerArgumentType.integer(0, 24000))
                                .executes(ctx -> set(ctx, IntegerArgumentType.getInteger(ctx, "ticks"))))
                )
                .then(ClientCommandManager.literal("show")
                        .executes(TimeCommand::showCurrent))
        );
    }

    // Khóa thời gian ở client và lưu vào config
    private static int set(CommandContext<FabricClientCommandSource> ctx, int ticks) {
        try {
            locked = true;
            // 24000 wraps to 0 here, the only value in the argument range that the remainder
            // changes.
            lockedTime = ticks % 24000L;

            ConfigVar cfg = ConfigManager.get();

            cfg.world_time_value = lockedTime;
            cfg.world_time_mode = true;
            // The in-memory lock is set before saving, so it stays on even if the save throws and
            // the fail message is sent.
            ConfigManager.save();

            applyTimeToClient();
            ctx.getSource().sendFeedback(class_2561.method_43469("command.world.time.success", lockedTime));
            return 1;
        } catch (Exception e) {
            ctx.getSource().sendFeedback(class_2561.method_43471("command.world.time.fail"));
            return 0;
        }
    }

    // Hiển thị thời gian đang khóa hoặc trạng thái đồng bộ với server
    private static int showCurrent(CommandContext<FabricClientCommandSource> ctx) {
        try {
            // Reports the in-memory fields, so a config edited on disk shows up only after
            // loadFromConfig runs.
            if (locked) {
                ctx.getSource().sendFeedback(class_2561.method_43469("command.world.time.success", lockedTime));
            } else {
                ctx.getSource().sendFeedback(class_2561.method_43471("command.world.time.sync"));
            }
            return 1;
        } catch (Exception e) {
            ctx.getSource().sendFeedback(class_2561.method_43471("command.world.time.fail"));
            return 0;
        }
    }
}
