// Stand-in for IPluginConfig (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api.config;

import net.minecraft.resources.ResourceLocation;

public interface IPluginConfig {
    boolean get(ResourceLocation key);
}
