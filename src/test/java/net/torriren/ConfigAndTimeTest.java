package net.torriren;

import static net.torriren.Game.DIR;
import static net.torriren.Game.config;
import static net.torriren.Game.mc;
import static net.torriren.Game.say;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.file.Files;
import java.nio.file.Path;

import net.torriren.command.world.TimeCommand;
import net.torriren.config.ConfigManager;
import net.torriren.config.ConfigVar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Works on the config file under DIR, so each test writes or reloads it before checking.
 */
class ConfigAndTimeTest {
    private static final Path FILE = DIR.resolve("config/command/setting.json");

    @BeforeAll
    static void boot() {
        mc();
    }

    private static JsonElement json(ConfigVar config) {
        return new Gson().toJsonTree(config);
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        ConfigManager.load();
        // A missing file loads as defaults and writes them back, compared as JSON trees.
        assertEquals(json(new ConfigVar()), config());
    }

    @ParameterizedTest
    @ValueSource(strings = {"null", "{not json"})
    void nullOrBadJsonIsResetToTheDefaultsAndRewritten(String content) throws Exception {
        ConfigManager.get().discord_webhook_name = "Old";
        Files.writeString(FILE, content);
        ConfigManager.load();
        assertEquals(json(new ConfigVar()), json(ConfigManager.get()));
        assertEquals(json(new ConfigVar()), config());
    }

    @Test
    void missingKeysKeepTheirDefaults() throws Exception {
        // Only the given key changes, and every other field keeps its ConfigVar default.
        Files.writeString(FILE, "{\"discord_webhook_name\": \"Bob\"}");
        ConfigManager.load();
        ConfigVar expected = new ConfigVar();
        expected.discord_webhook_name = "Bob";
        assertEquals(json(expected), json(ConfigManager.get()));
    }

    @Test
    void valuesSurviveAReload() {
        ConfigVar before = ConfigManager.get();
        before.item_glow_items.put("minecraft:apple", "#00FF00");
        before.held_item_scale_right = 0.5f;
        before.world_time_value = 123;
        ConfigManager.save();
        ConfigManager.load();
        // load builds a new ConfigVar, so a reference kept from before still points to the old
        // object.
        assertNotSame(before, ConfigManager.get());
        assertEquals(json(before), json(ConfigManager.get()));
    }

    @Test
    void aFullDayLocksAtZero() throws Exception {
        // 24000 locks at 0 and 30000 loads as 6000. Once locked, getTime ignores the server time
        // passed in.
        assertEquals("Time locked at 0", say("//world-time set 24000"));
        assertEquals(0, TimeCommand.getTime(5000));
        assertEquals(0, config().get("world_time_value").getAsLong());
    }

    @Test
    void aStored30000LoadsAs6000() throws Exception {
        Files.writeString(FILE, "{\"world_time_mode\": true, \"world_time_value\": 30000}");
        ConfigManager.load();
        TimeCommand.loadWorldTime();
        assertEquals(6000, TimeCommand.getTime(100));
        assertEquals(6000, mc().field_1687.properties.method_217());
    }

    @Test
    void unlockedTimeFollowsTheServer() {
        // With the mode off, getTime returns its argument unchanged.
        ConfigManager.get().world_time_mode = false;
        TimeCommand.loadFromConfig();
        assertEquals(12345, TimeCommand.getTime(12345));
        assertEquals("Time follows the server", say("//world-time show"));
    }
}
