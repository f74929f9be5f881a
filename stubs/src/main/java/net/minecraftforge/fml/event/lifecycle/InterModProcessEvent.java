// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModProcessEvent (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class InterModProcessEvent extends ParallelDispatchEvent {
    public InterModProcessEvent(ModContainer container) {
        super(container);
    }
}
