package net.torriren.command.discord;

import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import net.torriren.config.ConfigManager;
import net.torriren.config.ConfigVar;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

/**
 * Sets the Discord webhook (url, name, avatar) and sends chat text to it.
 */
public final class WebhookCommand {

    private static final Duration TIMEOUT = Duration.ofSeconds(5);

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "discord-webhook")
                        .then(ClientCommandManager.literal("url")
                                .then(ClientCommandManager.argument("url", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            String url = StringArgumentType.getString(ctx, "url");
                                            ConfigManager.get().discord_webhook_url = url;
                                            ConfigManager.save();
                                            ctx.getSource().sendFeedback(class_2561.method_43469("command.discord.webhook.url.success", url));
                                            return 1;
                                        })
                                )
                        )
                        .then(ClientCommandManager.literal("name")
                                .then(ClientCommandManager.argument("name", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "name");
                                            ConfigManager.get().discord_webhook_name = name;
                                            ConfigManager.save();
                                            ctx.getSource().sendFeedback(class_2561.method_43469("command.discord.webhook.name.success", name));
                                            return 1;
                                        })
                                )
                        )
                        .then(ClientCommandManager.literal("avatar")
                                .then(ClientCommandManager.argument("url", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            String avatar = StringArgumentType.getString(ctx, "url");
                                            ConfigManager.get().discord_webhook_avatar = avatar;
                                            ConfigManager.save();
                                            ctx.getSource().sendFeedback(class_2561.method_43469("command.discord.webhook.avatar.success", avatar));
                                            return 1;
                                        })
                                )
                        )
                        .then(ClientCommandManager.literal("send")
                                .then(ClientCommandManager.argument("message", StringArgumentType.greedyString())
                                        .executes(ctx -> send(ctx.getSource(), StringArgumentType.getString(ctx, "message")))
                                )
                        )
        );
    }

    /**
     * Sends synchronously, so the command's result reflects the answer.
     */
    private static int send(FabricClientCommandSource source, String message) {
        ConfigVar cfg = ConfigManager.get();
        if (cfg.discord_webhook_url.isEmpty()) {
            source.sendFeedback(class_2561.method_43471("command.discord.webhook.send.no_url"));
            return 0;
        }

        JsonObject json = new JsonObject();
        json.addProperty("content", message);
        json.addProperty("username", cfg.discord_webhook_name);
        json.addProperty("avatar_url", cfg.discord_webhook_avatar);

        HttpRequest request = HttpRequest.newBuilder(URI.create(cfg.discord_webhook_url))
                .timeout(TIMEOUT)
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json.toString()))
                .build();

        try {
            HttpResponse<String> response = HttpClient.newBuilder().connectTimeout(TIMEOUT).build()
                    .send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() / 100 != 2) {
                source.sendFeedback(class_2561.method_43469("command.discord.webhook.send.fail_status", response.statusCode()));
                return 0;
            }
            source.sendFeedback(class_2561.method_43471("command.discord.webhook.send.success"));
            return 1;
        } catch (IOException | InterruptedException e) {
            source.sendFeedback(class_2561.method_43469("command.discord.webhook.send.fail", e.toString()));
            return 0;
        }
    }
}
