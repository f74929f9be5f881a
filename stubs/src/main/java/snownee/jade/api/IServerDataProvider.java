// Stand-in for IServerDataProvider (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface IServerDataProvider<T extends Accessor<?>> extends IJadeProvider {
    void appendServerData(CompoundTag data, T accessor);
}
