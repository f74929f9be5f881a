// Stand-in for net.minecraftforge.fml.event.IModBusEvent (Forge 1.20.1): marks the events the mod bus accepts.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
