// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.ModContainer;

public class InterModEnqueueEvent extends ParallelDispatchEvent {
    public InterModEnqueueEvent(ModContainer container) {
        super(container);
    }
}
