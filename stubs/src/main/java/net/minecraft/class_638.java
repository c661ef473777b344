// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): ClientWorld, the overworld with its players and its time of day.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final class_5271 properties = new class_5271();
    public final List<class_742> players = new ArrayList<>();

    public List<class_742> method_18456() {
        return players;
    }

    public void method_8435(long timeOfDay) {
        properties.timeOfDay = timeOfDay;
    }

    public static class class_5271 {
        long timeOfDay;

        public long method_217() {
            return timeOfDay;
        }
    }
}
