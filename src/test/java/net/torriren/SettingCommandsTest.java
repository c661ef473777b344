package net.torriren;

import static net.torriren.Game.error;
import static net.torriren.Game.mc;
import static net.torriren.Game.options;
import static net.torriren.Game.say;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.class_315;
import net.minecraft.class_3419;
import net.minecraft.class_7172;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Changed options stay changed after each row, in the client and in options.txt, because all tests
 * share one client.
 */
class SettingCommandsTest {
    @BeforeAll
    static void boot() {
        mc();
    }

    private static Object option(String getter) throws Exception {
        // Calls the named public getter on field_1690 and reads method_41753 of the class_7172 it
        // returns.
        return ((class_7172<?>) class_315.class.getMethod(getter).invoke(mc().field_1690)).method_41753();
    }

    /**
     * Columns: the typed command, the getter for its option, the key:value line saved to
     * options.txt, and the chat reply.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "setting-fov 90                | method_41808 | fov:90                | FOV set to 90",
            "setting-render-distance 20    | method_42503 | renderDistance:20     | Render distance set to 20 chunks",
            "setting-simulation-distance 8 | method_42510 | simulationDistance:8  | Simulation distance set to 8 chunks",
            "setting-graphic fast          | method_42534 | graphicsMode:FAST     | Graphics: Fast",
            "setting-fps 75                | method_42524 | maxFps:75             | Max framerate set to 75",
            "setting-vsync off             | method_42433 | enableVsync:false     | VSync disabled",
            "setting-auto-jump on          | method_42423 | autoJump:true         | Auto-jump: On",
            "setting-gui-scale large       | method_42474 | guiScale:3            | GUI scale: 3",
            "setting-fullscreen on         | method_42447 | fullscreen:true       | Fullscreen: On",
            "setting-bobbing off           | method_42448 | bobView:false         | View bobbing: Off",
            "setting-particles minimal     | method_42475 | particles:MINIMAL     | Particles: Minimal",
            "setting-clouds off            | method_42528 | renderClouds:OFF      | Clouds: Off",
            "setting-entity-shadows off    | method_42435 | entityShadows:false   | Entity shadows: Off",
            "setting-fov-effect 50         | method_42454 | fovEffectScale:0.5    | FOV effects set to 50",
            "setting-smooth-lighting off   | method_41792 | ao:false              | Smooth lighting: Off",
            "setting-sneak toggle          | method_42449 | toggleCrouch:true     | Sneak: Toggle",
            "setting-sprint toggle         | method_42450 | toggleSprint:true     | Sprint: Toggle",
            "setting-narrator system       | method_42476 | narrator:SYSTEM       | Narrator: System",
            "setting-subtitles on          | method_42443 | showSubtitles:true    | Subtitles: On",
            "setting-chat hidden           | method_42539 | chatVisibility:HIDDEN | Chat: Hidden"})
    void settingCommandSetsAndSavesTheOption(String command, String getter, String saved, String shown) throws Exception {
        assertEquals(shown, say("//" + command));
        // The part after the colon must equal String.valueOf of the live value, e.g.
        // fovEffectScale:0.5 for a typed 50. A value with its own colon would be cut short.
        assertEquals(saved.split(":")[1], String.valueOf(option(getter)));
        // The file must already hold the line when the command returns.
        assertTrue(options().contains(saved), saved);
    }

    @ParameterizedTest
    @ValueSource(strings = {"master", "music", "weather", "hostile", "neutral", "player", "ambient", "block"})
    void soundSetsTheCategoryVolume(String category) throws Exception {
        // orElseThrow fails the test when no category has this name.
        class_3419 sound = Arrays.stream(class_3419.values()).filter(c -> c.method_14840().equals(category)).findFirst().orElseThrow();
        // weather gives Weather, which starts the expected reply.
        String name = Character.toUpperCase(category.charAt(0)) + category.substring(1);
        assertEquals(name + " volume set to 35", say("//setting-sound " + category + " 35"));
        // Compared exactly: 35 must become the same double as the literal 0.35. 35 / 100.0 does
        // this; 35 * 0.01 gives 0.35000000000000003.
        assertEquals(0.35, mc().field_1690.method_45578(sound).method_41753());
        assertTrue(options().contains("soundCategory_" + category + ":0.35"));
    }

    @ParameterizedTest
    @CsvSource({"setting-fov 111, method_41808, Integer must not be more than 110",
            "setting-render-distance 1, method_42503, Integer must not be less than 2"})
    void outOfRangeNumberIsASyntaxErrorAndChangesNothing(String command, String getter, String why) throws Exception {
        // Read before and after, because a bad number is rejected while parsing and the command
        // never runs.
        Object before = option(getter);
        // startsWith, because the message goes on with the value found and the input position.
        assertTrue(error("//" + command).startsWith(why));
        assertEquals(before, option(getter));
    }
}
