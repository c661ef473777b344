// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): MinecraftClient, created by the start for a game directory.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;

public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_761 field_1769 = new class_761();
    public final class_309 field_1774 = new class_309();
    public final class_329 field_1705 = new class_329();
    public final class_863 field_1709 = new class_863();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_1041 window = new class_1041();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        this.field_1690 = new class_315(runDirectory);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Completes at once; the game completes it after resources reload.
     */
    public CompletableFuture<Void> method_1521() {
        return CompletableFuture.completedFuture(null);
    }

    public void method_15993() {
    }

    /**
     * Always false; the game returns true for glowing entities.
     */
    public boolean method_27022(class_1297 entity) {
        return false;
    }

    /** Queued for the client's next tick, which the start runs after each chat line. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
