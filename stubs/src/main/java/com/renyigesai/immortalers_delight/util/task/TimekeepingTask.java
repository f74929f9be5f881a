// Stand-in for TimekeepingTask (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.util.task;

public class TimekeepingTask {
    private static long immortalTickTime;

    /** The mod's own tick clock: server ticks counted since start. */
    public static long getImmortalTickTime() {
        return immortalTickTime;
    }

    /** Host: advances the clock by one server tick. */
    public static void tick() {
        immortalTickTime++;
    }
}
