// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent(ModContainer container) {
        super(container);
    }
}
