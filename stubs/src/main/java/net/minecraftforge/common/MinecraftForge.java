// Stand-in for net.minecraftforge.common.MinecraftForge (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus("forge");

    public static void initialize() {
    }
}
