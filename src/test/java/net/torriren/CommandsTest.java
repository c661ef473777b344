package net.torriren;

import static net.torriren.Game.DIR;
import static net.torriren.Game.chat;
import static net.torriren.Game.config;
import static net.torriren.Game.error;
import static net.torriren.Game.mc;
import static net.torriren.Game.options;
import static net.torriren.Game.say;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import net.torriren.config.ConfigManager;
import net.torriren.init.CommandRegister;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import stubs.discord.WebhookEndpoint;

/**
 * All tests share one client booted by mc() and one config. Tests that change shared state set it
 * up themselves or restore it in finally.
 */
class CommandsTest {
    @BeforeAll
    static void boot() {
        mc();
    }

    @Test
    void startRunsTheModEntrypointWhoseEventRegistersTheCommands() throws Exception {
        JsonObject mod;
        try (Reader in = new InputStreamReader(CommandRegister.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        // fabric.mod.json must name CommandRegister as the first client entrypoint. The set below
        // must match exactly, so both a missing and an extra command fail.
        assertEquals(CommandRegister.class.getName(), mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString());
        Set<String> commands = Stream.of("fov", "render-distance", "simulation-distance", "graphic", "fps", "vsync",
                "auto-jump", "gui-scale", "fullscreen", "bobbing", "particles", "clouds", "entity-shadows", "fov-effect",
                "smooth-lighting", "sneak", "sprint", "narrator", "subtitles", "sound", "chat").map(s -> "/setting-" + s)
                .collect(Collectors.toSet());
        Stream.of("world-time", "world-coordinate", "texture-font", "texture-pack", "item-glow", "item-scale", "item-nbt",
                "discord-webhook", "command-prefix", "debug", "test-color", "test-item", "test-sound", "test-player-name")
                .forEach(s -> commands.add("/" + s));
        // With the default "/" prefix, typing "//" asks for every command.
        assertEquals(commands, Set.copyOf(Main.suggestions("//")));
    }

    @Test
    void worldTimeSetLocksTheClientTimeAndShowTellsIt() throws Exception {
        // "noon" locks at 6000, and show repeats the locked value.
        assertEquals("Time locked at 6000", say("//world-time set noon"));
        assertEquals("Time locked at 6000", say("//world-time show"));
        assertEquals(6000, mc().field_1687.properties.method_217());
        assertEquals(6000, config().get("world_time_value").getAsLong());
        assertTrue(config().get("world_time_mode").getAsBoolean());
    }

    @Test
    void worldCoordinateShowsThePositionAndCopiesItWithDots() {
        Locale locale = Locale.getDefault();
        try {
            // Under the German locale the shown text uses comma decimals while the clipboard keeps
            // dots. Locale is JVM-wide, so finally restores it.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("X: 10,50, Y: 64,00, Z: -3,25 (copied to the clipboard)", say("//world-coordinate"));
            assertEquals("10.50 64.00 -3.25", mc().field_1774.clipboard);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void worldCoordinateWithoutAPlayerFails() {
        class_746 player = mc().field_1724;
        try {
            // Restored in finally because later tests use the same player.
            mc().field_1724 = null;
            assertEquals("No player position to copy", say("//world-coordinate"));
        } finally {
            mc().field_1724 = player;
        }
    }

    @Test
    void textureFontListsSuggestsAndLoadsTheFontsOfThePack() throws Exception {
        say("//texture-pack name-set Fonts");
        Path font = DIR.resolve("resourcepacks/Fonts/assets/minecraft/textures/font"), other = font.resolve("font_other");
        Files.createDirectories(other);
        // "a.png" is written as "a.png.png", so only one ".png" is stripped. notes.txt must not
        // appear.
        for (String name : List.of("Beta", "alpha", "default", "a.png")) Files.writeString(other.resolve(name + ".png"), name);
        Files.writeString(other.resolve("notes.txt"), "not a font");
        List<String> listed = new ArrayList<>(List.of(say("//texture-font list").split("\n")));
        assertEquals("Available fonts:", listed.remove(0));
        // Listing order is not asserted, so lines are sorted first. Suggestions below come in
        // case-insensitive order.
        assertEquals(List.of(" §f- Beta", " §f- a.png", " §f- alpha", " §f- default"), listed.stream().sorted().toList());
        assertEquals(List.of("a.png", "alpha", "Beta", "default"), Main.suggestions("//texture-font load "));
        assertEquals("Font alpha loaded", say("//texture-font load alpha"));
        assertEquals("alpha", Files.readString(font.resolve("ascii.png")));
        // An unknown font falls back to default, which overwrites ascii.png.
        assertEquals("Font gamma not found, loading default\nFont default loaded", say("//texture-font load gamma"));
        assertEquals("default", Files.readString(font.resolve("ascii.png")));
        Files.delete(other.resolve("default.png"));
        // Once default.png is gone the fallback fails too. The second chat line is the help text,
        // and ascii.png keeps its earlier contents.
        assertEquals("Font folder or file not found. See Tutorial Video", chat("//texture-font load gamma").get(1).getString());
        assertEquals("default", Files.readString(font.resolve("ascii.png")));
    }

    @Test
    void textureFontWithoutFontOtherFolderShowsTheHelpAsAnError() {
        say("//texture-pack name-set NoFonts");
        assertEquals("Font folder or file not found. See Tutorial Video", error("//texture-font list"));
        assertEquals("Font folder or file not found. See Tutorial Video", error("//texture-font load alpha"));
    }

    @Test
    void texturePackNameSetAndGet() throws Exception {
        assertEquals("Texture pack name set to Mine\nMake sure a resource pack folder with this name exists",
                say("//texture-pack name-set Mine"));
        assertEquals("Texture pack name: Mine", say("//texture-pack name-get"));
        assertEquals("Mine", config().get("client_command_texture_pack_name").getAsString());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "texture-pack download | Download the texture pack: https://resourcepacks.example/download",
            "texture-pack tutorial | Tutorial: https://tutorials.example/font-video",
            "texture-font reload   | Resources reloaded",
            "debug reload-chunks   | Chunks reloaded",
            "debug reload-resources | Reloading resources"})
    void commandAnswers(String command, String shown) {
        assertEquals(shown, say("//" + command));
    }

    @Test
    void itemGlowTurnsOnAndOffAndKeepsTheListedItems() throws Exception {
        assertEquals("Item glow: Off", say("//item-glow off"));
        assertFalse(config().get("item_glow_mode").getAsBoolean());
        assertEquals("Item glow: On", say("//item-glow on"));
        // Cleared so the list output does not depend on what earlier tests left in the shared
        // config.
        ConfigManager.get().item_glow_items.clear();
        assertEquals("No items glow", say("//item-glow list"));
        // "Diamond" matches minecraft:diamond ignoring case, and gold is stored as #FFAA00.
        assertEquals("minecraft:diamond now glows #FFAA00", say("//item-glow add gold Diamond"));
        assertEquals("#FFAA00", config().getAsJsonObject("item_glow_items").get("minecraft:diamond").getAsString());
        assertEquals("Glowing items:\n - minecraft:diamond #FFAA00", say("//item-glow list"));
        assertEquals("minecraft:diamond no longer glows", say("//item-glow remove minecraft:diamond"));
        // This second remove finds the item but no entry, so it reports not_listed.
        assertEquals("minecraft:diamond is not in the glow list", say("//item-glow remove diamond"));
        assertEquals(0, config().getAsJsonObject("item_glow_items").size());
    }

    @Test
    void itemScaleStoresTheInverseForBothHands() throws Exception {
        // A size of 2 stores scale 1/2 = 0.5 for both hands, and reset gives 1.0.
        assertEquals("Held item size set to 2.0 (scale 0.5)", say("//item-scale 2"));
        assertEquals(0.5, config().get("held_item_scale_right").getAsDouble());
        assertEquals(0.5, config().get("held_item_scale_left").getAsDouble());
        assertEquals("Held item size set to 1.0 (scale 1.0)", say("//item-scale reset"));
        assertEquals(1.0, config().get("held_item_scale_left").getAsDouble());
    }

    @Test
    void itemNbtShowsTheHeldItemsNbt() {
        class_746 player = mc().field_1724;
        // A stack built from null counts as empty, giving no_item.
        player.mainHand = new class_1799(null);
        assertEquals("No item is held", say("//item-nbt"));
        player.mainHand = Game.stack("diamond");
        assertEquals("minecraft:diamond has no NBT", say("//item-nbt"));
        player.mainHand.nbt = new class_2487().put("Damage", 3).put("display", new class_2487().put("Name", "Gem"));
        assertEquals("minecraft:diamond NBT: {Damage:3,display:{Name:\"Gem\"}}", say("//item-nbt"));
    }

    @Test
    void discordWebhookPostsTheMessageAsTheConfiguredHook() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back for the URL.
        HttpServer endpoint = WebhookEndpoint.start(0);
        try {
            String url = "http://127.0.0.1:" + endpoint.getAddress().getPort() + "/hook";
            assertEquals("Webhook URL set to " + url, say("//discord-webhook url " + url));
            assertEquals("Webhook name set to Test Bot", say("//discord-webhook name Test Bot"));
            assertEquals("Webhook avatar set to http://127.0.0.1/a.png", say("//discord-webhook avatar http://127.0.0.1/a.png"));
            // BODIES may hold posts from earlier runs, so the new body is read at the index
            // recorded before sending.
            int received = WebhookEndpoint.BODIES.size();
            assertEquals("Message sent to the webhook", say("//discord-webhook send hello there"));
            JsonObject body = JsonParser.parseString(WebhookEndpoint.BODIES.get(received)).getAsJsonObject();
            assertEquals("hello there", body.get("content").getAsString());
            assertEquals("Test Bot", body.get("username").getAsString());
            assertEquals("http://127.0.0.1/a.png", body.get("avatar_url").getAsString());
        } finally {
            endpoint.stop(0);
        }
    }

    @Test
    void discordWebhookWithoutUrlAsksForOne() {
        // With an empty url, send stops before any request is built.
        ConfigManager.get().discord_webhook_url = "";
        assertEquals("Set a webhook URL first", say("//discord-webhook send hello"));
    }

    @Test
    void commandPrefixSetShowsAndAppliesOnTheNextRegistration() throws Exception {
        try {
            assertEquals("Command prefix set to !", say("//command-prefix set !"));
            assertEquals("Command prefix: !", say("//command-prefix show"));
            assertEquals("!", config().get("command_prefix").getAsString());
            // The new prefix applies only once Main.join re-registers the commands. finally
            // restores "/" and re-registers so other tests keep "//".
            Main.join();
            assertEquals("Command prefix: !", say("/!command-prefix show"));
        } finally {
            ConfigManager.get().command_prefix = "/";
            ConfigManager.save();
            Main.join();
        }
    }

    /**
     * Each entry reads the live toggle state, so the test works whatever state it starts from.
     */
    private static final Map<String, BooleanSupplier> DEBUG_STATE = Map.of(
            "hitboxes", () -> mc().method_1561().method_3958(),
            "chunk-borders", () -> mc().field_1709.showChunkBorder,
            "advanced-tooltips", () -> mc().field_1690.field_1827,
            "pause-on-lost-focus", () -> mc().field_1690.field_1837);

    @ParameterizedTest
    @CsvSource({"hitboxes, Hitboxes,", "chunk-borders, Chunk borders,",
            "advanced-tooltips, Advanced tooltips, advancedItemTooltips",
            "pause-on-lost-focus, Pause on lost focus, pauseOnLostFocus"})
    void debugToggleFlipsAndTells(String sub, String name, String saved) throws Exception {
        // The expected state is the opposite of the current one. An empty third CSV column becomes
        // null, meaning no saved option is checked.
        boolean now = !DEBUG_STATE.get(sub).getAsBoolean();
        assertEquals(name + ": " + (now ? "On" : "Off"), say("//debug " + sub));
        assertEquals(now, DEBUG_STATE.get(sub).getAsBoolean());
        assertTrue(saved == null || options().contains(saved + ":" + now));
    }

    @Test
    void debugClearChatEmptiesTheChat() {
        say("hello");
        say("//debug clear-chat");
        assertTrue(mc().field_1705.method_1743().lines.isEmpty());
    }

    @Test
    void debugCopyLocationCopiesATeleportCommand() {
        mc().field_1774.clipboard = "";
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            assertEquals("Location copied to the clipboard", say("//debug copy-location"));
            // The teleport text includes the dimension and always uses dots, even under the German
            // locale.
            assertEquals("/tp minecraft:overworld 10.50 64.00 -3.25", mc().field_1774.clipboard);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "test-color gold                | {/} This is a test message in color: gold | test-color gr  | gray green",
            "test-item Diamond              | {/} You selected item: Diamond | test-item minecraft:dia | minecraft:diamond minecraft:diamond_sword",
            "test-sound entity.player.levelup | You selected sound: minecraft:entity.player.levelup | test-sound minecraft:b | minecraft:block.note_block.harp minecraft:block.stone.break",
            "test-player-name STEVE         | You selected player: Steve | test-player-name st | Steve"})
    void testCommandsTryTheirArgument(String command, String shown, String typed, String suggested) {
        assertEquals(shown, say("//" + command));
        // Suggestions filter by the typed prefix, so "gr" offers gray and green.
        assertEquals(List.of(suggested.split(" ")), Main.suggestions("//" + typed));
    }

    @Test
    void testColorShowsItsMessageInThatColour() {
        // 0xFFAA00 is the same value item-glow add stores as "#FFAA00".
        assertEquals(0xFFAA00, ((class_5250) Game.chat("//test-color gold").get(0)).style.color.method_27716());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "test-color mauve            | {/} Invalid color: mauve",
            "item-glow add mauve diamond | Unknown color: mauve",
            "test-item ruby              | Item not found: ruby",
            "item-glow add red ruby      | Unknown item: ruby",
            "test-sound boom             | Sound not found: boom",
            "test-player-name Alex       | Player not found: alex"})
    void unknownNamesAreTold(String command, String shown) {
        assertEquals(shown, say("//" + command));
    }
}
