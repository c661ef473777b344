package net.torriren.command.discord;

import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BiConsumer;

import net.torriren.config.ConfigManager;
import net.torriren.config.ConfigVar;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

/**
 * Sets the Discord webhook (url, name, avatar) and sends chat text to it.
 */
public final class WebhookCommand {

    /**
     * Serves as both the connect timeout and the request timeout. Because send runs on the thread
     * that executes the command, this bounds how long that thread waits.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(5);

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(
                ClientCommandManager.literal(prefix + "discord-webhook")
                        .then(setting("url", (cfg, url) -> cfg.discord_webhook_url = url))
                        .then(setting("name", (cfg, name) -> cfg.discord_webhook_name = name))
                        .then(setting("avatar", (cfg, avatar) -> cfg.discord_webhook_avatar = avatar))
                        .then(ClientCommandManager.literal("send")
                                .then(ClientCommandManager.argument("message", StringArgumentType.greedyString())
                                        .executes(ctx -> send(ctx.getSource(), StringArgumentType.getString(ctx, "message")))
                                )
                        )
        );
    }

    /**
     * url, name and avatar: sets the config field, saves and reports it under
     * "command.discord.webhook.<name>.success".
     */
    private static LiteralArgumentBuilder<FabricClientCommandSource> setting(String name, BiConsumer<ConfigVar, String> setter) {
        // The literal and its argument share name, so getString reads the text typed after the
        // sub-command. greedyString takes the rest of the line, spaces included.
        return ClientCommandManager.literal(name)
                .then(ClientCommandManager.argument(name, StringArgumentType.greedyString())
                        .executes(ctx -> {
                            String value = StringArgumentType.getString(ctx, name);
                            // The setter writes into the live object from ConfigManager.get(). The
                            // save() right after is what persists it, and feedback only follows a
                            // completed save.
                            setter.accept(ConfigManager.get(), value);
                            ConfigManager.save();
                            ctx.getSource().sendFeedback(class_2561.method_43469("command.discord.webhook." + name + ".success", value));
                            return 1;
                        })
                );
    }

    /**
     * Sends synchronously, so the command's result reflects the answer.
     */
    private static int send(FabricClientCommandSource source, String message) {
        ConfigVar cfg = ConfigManager.get();
        // Only the url is checked. Name and avatar are sent as they are, even when empty.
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
            // Any 2xx counts as success, for example 204 / 100 = 2. A 404 gives 4 and reports
            // fail_status with the code.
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
