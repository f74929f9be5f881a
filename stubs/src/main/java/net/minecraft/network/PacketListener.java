// Stand-in for PacketListener (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network;

public interface PacketListener {
}
