// Stand-in for net.minecraftforge.data.event.GatherDataEvent (Forge 1.20.1): posted on the mod bus by StandInHost.runData.
package net.minecraftforge.data.event;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final ModContainer modContainer;
    private final DataGenerator dataGenerator;
    private final boolean server;
    private final boolean client;

    /**
     * Takes the include flags directly; Forge's constructor reads them from a generator config
     * object.
     */
    public GatherDataEvent(ModContainer mc, DataGenerator dataGenerator, boolean server, boolean client) {
        this.modContainer = mc;
        this.dataGenerator = dataGenerator;
        this.server = server;
        this.client = client;
    }

    public DataGenerator getGenerator() {
        return dataGenerator;
    }

    public boolean includeServer() {
        return server;
    }
}
