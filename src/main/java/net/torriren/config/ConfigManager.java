/*
 * Keeps one ConfigVar in memory and mirrors it to a pretty-printed JSON file under the loader's
 * config directory. load() parses the file. If the file is missing, unparseable or unreadable,
 * load() falls back to a fresh ConfigVar. save() writes the current object back, and reset() swaps
 * in defaults before saving. get() loads on first use, so callers need not call load() first.
 * withPrefix() builds command strings from the stored prefix.
 */
package net.torriren.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Single shared ConfigVar stored at "command/setting.json" in the loader config dir. Every read
 * and write of CONFIG holds the class monitor, and the lock is reentrant, so get() can call load()
 * and load() can call save().
 */
public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("command/setting.json");

    private static ConfigVar CONFIG;

    private ConfigManager() {}

    public static void load() {
        synchronized (ConfigManager.class) {
            try {
                // A missing file is written with defaults at once, so the next start reads it back
                // instead of taking this branch again.
                if (Files.notExists(CONFIG_PATH)) {
                    Files.createDirectories(CONFIG_PATH.getParent());
                    CONFIG = new ConfigVar();
                    save();
                    return;
                }

                String json = Files.readString(CONFIG_PATH);
                // Fields absent from the JSON keep their declared defaults, because Gson builds
                // the object through ConfigVar's no-arg constructor.
                CONFIG = GSON.fromJson(json, ConfigVar.class);

                // Parsing can yield null, for example for an empty file. Replacing it here keeps
                // get() from returning null after a read that did not throw.
                if (CONFIG == null) {
                    CONFIG = new ConfigVar();
                    save();
                }
            } catch (JsonSyntaxException e) {
                System.err.println("[Bib.Command] Invalid JSON in config, resetting.");
                CONFIG = new ConfigVar();
                save();

            } catch (IOException e) {
                System.err.println("[Bib.Command] Failed to read config file: " + e.getMessage());
                CONFIG = new ConfigVar();
            } catch (Exception e) {
                System.err.println("[Bib.Command] Unexpected error loading config: " + e);
                CONFIG = new ConfigVar();
            }
        }
    }

    /** Save current config to disk (synchronized) */
    public static void save() {
        synchronized (ConfigManager.class) {
            try {
                Files.createDirectories(CONFIG_PATH.getParent());
                Files.writeString(CONFIG_PATH, GSON.toJson(CONFIG));
            } catch (IOException e) {
                System.err.println("[Bib.Command] Failed to save config: " + e.getMessage());
            } catch (Exception e) {
                System.err.println("[Bib.Command] Unexpected error saving config: " + e);
            }
        }
    }

    /** Return config instance (load if necessary) (synchronized) */
    public static ConfigVar get() {
        synchronized (ConfigManager.class) {
            if (CONFIG == null) load();
            return CONFIG;
        }
    }

    /** Reset config to defaults and persist (synchronized) */
    public static void reset() {
        synchronized (ConfigManager.class) {
            CONFIG = new ConfigVar();
            save();
        }
    }

    public static String withPrefix(String command) {
        // The prefix is prepended exactly as stored, so prefix "/" and command "fov" give "/fov".
        return get().command_prefix + command;
    }
}
