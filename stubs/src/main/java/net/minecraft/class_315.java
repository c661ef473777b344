// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): GameOptions, with the game's defaults, saved to <gameDir>/options.txt.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_315 {
    private final File file;
    private final List<class_7172<?>> all = new ArrayList<>();
    private final Map<class_3419, class_7172<Double>> soundVolumes = new EnumMap<>(class_3419.class);

    public boolean field_1827 = false;
    public boolean field_1837 = true;
    private final class_7172<Integer> fov = add("fov", 70);
    private final class_7172<Integer> viewDistance = add("renderDistance", 12);
    private final class_7172<Integer> simulationDistance = add("simulationDistance", 12);
    private final class_7172<class_5365> graphicsMode = add("graphicsMode", class_5365.FANCY);
    private final class_7172<Integer> maxFps = add("maxFps", 120);
    private final class_7172<Boolean> enableVsync = add("enableVsync", true);
    private final class_7172<Boolean> autoJump = add("autoJump", false);
    private final class_7172<Integer> guiScale = add("guiScale", 0);
    private final class_7172<Boolean> fullscreen = add("fullscreen", false);
    private final class_7172<Boolean> bobView = add("bobView", true);
    private final class_7172<class_4066> particles = add("particles", class_4066.ALL);
    private final class_7172<class_4063> cloudRenderMode = add("renderClouds", class_4063.FANCY);
    private final class_7172<Boolean> entityShadows = add("entityShadows", true);
    private final class_7172<Double> fovEffectScale = add("fovEffectScale", 1.0);
    private final class_7172<Boolean> ao = add("ao", true);
    private final class_7172<Boolean> sneakToggled = add("toggleCrouch", false);
    private final class_7172<Boolean> sprintToggled = add("toggleSprint", false);
    private final class_7172<class_4065> narrator = add("narrator", class_4065.OFF);
    private final class_7172<Boolean> showSubtitles = add("showSubtitles", false);
    private final class_7172<class_1659> chatVisibility = add("chatVisibility", class_1659.FULL);

    public class_315(File gameDir) {
        this.file = new File(gameDir, "options.txt");
        for (class_3419 category : class_3419.values()) {
            soundVolumes.put(category, add("soundCategory_" + category.method_14840(), 1.0));
        }
    }

    private <T> class_7172<T> add(String key, T value) {
        class_7172<T> option = new class_7172<>(key, value);
        all.add(option);
        return option;
    }

    public void method_1640() {
        StringBuilder out = new StringBuilder("advancedItemTooltips:" + field_1827 + "\npauseOnLostFocus:" + field_1837 + "\n");
        // Values are written as they stand; the game's file stores fov as (fov - 70) / 40, so 70
        // is 0.0, and graphicsMode as a number.
        all.forEach(option -> out.append(option.key).append(':').append(option.field_37868).append('\n'));
        try {
            Files.createDirectories(file.toPath().getParent());
            Files.writeString(file.toPath(), out);
        } catch (IOException e) {
            System.err.println("Failed to save options: " + e);
        }
    }

    public class_7172<Integer> method_41808() { return fov; }
    public class_7172<Integer> method_42503() { return viewDistance; }
    public class_7172<Integer> method_42510() { return simulationDistance; }
    public class_7172<class_5365> method_42534() { return graphicsMode; }
    public class_7172<Integer> method_42524() { return maxFps; }
    public class_7172<Boolean> method_42433() { return enableVsync; }
    public class_7172<Boolean> method_42423() { return autoJump; }
    public class_7172<Integer> method_42474() { return guiScale; }
    public class_7172<Boolean> method_42447() { return fullscreen; }
    public class_7172<Boolean> method_42448() { return bobView; }
    public class_7172<class_4066> method_42475() { return particles; }
    public class_7172<class_4063> method_42528() { return cloudRenderMode; }
    public class_7172<Boolean> method_42435() { return entityShadows; }
    public class_7172<Double> method_42454() { return fovEffectScale; }
    public class_7172<Boolean> method_41792() { return ao; }
    public class_7172<Boolean> method_42449() { return sneakToggled; }
    public class_7172<Boolean> method_42450() { return sprintToggled; }
    public class_7172<class_4065> method_42476() { return narrator; }
    public class_7172<Boolean> method_42443() { return showSubtitles; }
    public class_7172<Double> method_45578(class_3419 category) { return soundVolumes.get(category); }
    public class_7172<class_1659> method_42539() { return chatVisibility; }
}
