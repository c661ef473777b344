// Stand-in for the host: what Minecraft and Fabric Loader do to start this mod, and no more.
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;

public final class Main {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    private static FabricClientCommandSource source;

    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = args[i + 1];
        }
        boot(new File(gameDir));
        join();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            chat(line);
        }
    }

    /** Creates the client, then for each fabric.mod.json on the class path loads the mod's language file and runs its client entrypoints. */
    public static class_310 boot(File gameDir) throws Exception {
        class_310 client = new class_310(gameDir);
        source = new Source(client);
        ClassLoader loader = Main.class.getClassLoader();
        Enumeration<URL> mods = loader.getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            InputStream language = loader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (language != null) {
                try (Reader reader = new InputStreamReader(language, UTF_8)) {
                    class_2477.load(reader);
                }
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("client")) continue;
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                ClientModInitializer initializer = (ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getConstructor().newInstance();
                initializer.onInitializeClient();
            }
        }
        return client;
    }

    /** Joins a stand-in world with a player at its spawn point, then fires the client command registration as Fabric does. */
    public static CommandDispatcher<FabricClientCommandSource> join() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Steve", 10.5, 64.0, -3.25);
        client.field_1687.players.add(client.field_1724);
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {});
        return dispatcher;
    }

    /** One chat line: "/..." is a command (the chat strips the "/"), a trailing Tab asks for suggestions. */
    public static void chat(String line) {
        class_310 client = class_310.method_1551();
        if (line.endsWith("\t")) {
            suggestions(line.substring(0, line.length() - 1)).forEach(text -> System.out.println("  " + text));
            return;
        }
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException | RuntimeException e) {
                source.sendError(class_2561.method_43470(e.getMessage()));
            }
        } else if (!line.isBlank()) {
            client.field_1705.method_1743().show(class_2561.method_43470("<Steve> " + line));
        }
        client.runTasks();
    }

    public static List<String> suggestions(String text) {
        if (!text.startsWith("/")) return List.of();
        return dispatcher.getCompletionSuggestions(dispatcher.parse(text.substring(1), source)).join()
                .getList().stream().map(Suggestion::getText).toList();
    }

    private record Source(class_310 client) implements FabricClientCommandSource {
        @Override
        public void sendFeedback(class_2561 message) {
            client.field_1705.method_1743().show(message);
        }

        @Override
        public void sendError(class_2561 message) {
            client.field_1705.method_1743().show(class_2561.method_43473().method_10852(message).method_27695(class_124.RED));
        }

        @Override
        public class_310 getClient() {
            return client;
        }
    }
}
