// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {
    public FMLDedicatedServerSetupEvent(ModContainer container) {
        super(container);
    }
}
