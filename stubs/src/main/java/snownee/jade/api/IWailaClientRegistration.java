// Stand-in for IWailaClientRegistration (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
    void addConfig(ResourceLocation key, boolean defaultValue);

    void registerBlockComponent(IComponentProvider<BlockAccessor> provider, Class<? extends Block> blockClass);
}
