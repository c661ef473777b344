package net.torriren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

/** The one client every test shares, booted as the start boots it, and what a player sees or the game keeps. */
public final class Game {
    /**
     * Relative to the working directory; mc() deletes everything under it before booting, so
     * nothing from an earlier run survives.
     */
    public static final Path DIR = Path.of("target/test-run");
    private static class_310 client;

    private Game() {}

    /**
     * Boots at most once per JVM and gives every later caller the same client; synchronized so two
     * test classes starting together cannot boot twice.
     */
    public static synchronized class_310 mc() {
        if (client == null) {
            try {
                if (Files.exists(DIR)) {
                    try (Stream<Path> files = Files.walk(DIR)) {
                        // Reverse order puts each file before its directory, so every directory is
                        // already empty when File.delete reaches it.
                        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                    }
                }
                client = Main.boot(DIR.toFile());
                Main.join();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return client;
    }

    /** Types a chat line and returns the messages it added. */
    public static List<class_2561> chat(String line) {
        List<class_2561> lines = mc().field_1705.method_1743().lines;
        int before = lines.size();
        Main.chat(line);
        // Copied because the live list keeps changing; Math.min keeps subList in range if the list
        // got shorter, and then nothing counts as added.
        return List.copyOf(lines.subList(Math.min(before, lines.size()), lines.size()));
    }

    /** The text of the messages a line added, none of them an error. */
    public static String say(String line) {
        List<class_2561> added = chat(line);
        assertFalse(added.stream().anyMatch(Game::red), () -> line + " gave an error: " + text(added));
        return text(added);
    }

    /** The text of the messages a line added, all of them errors. */
    public static String error(String line) {
        List<class_2561> added = chat(line);
        assertEquals(added.size(), added.stream().filter(Game::red).count(), () -> line + " gave " + text(added));
        // Needed because an empty list passes the count check above.
        assertFalse(added.isEmpty(), line);
        return text(added);
    }

    private static boolean red(class_2561 message) {
        // Only a message whose own style has exactly this colour counts as an error.
        return message instanceof class_5250 text && text.style.color != null && text.style.color.method_27716() == 0xFF5555;
    }

    private static String text(List<class_2561> messages) {
        return messages.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
    }

    public static JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(DIR.resolve("config/command/setting.json"))).getAsJsonObject();
    }

    public static List<String> options() throws IOException {
        return Files.readAllLines(DIR.resolve("options.txt"));
    }

    public static class_1799 stack(String item) {
        // The namespace is fixed, so item is a bare path such as "diamond".
        return new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft", item)));
    }
}
