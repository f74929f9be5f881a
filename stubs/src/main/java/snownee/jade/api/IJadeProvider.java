// Stand-in for IJadeProvider (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();

    default int getDefaultPriority() {
        return 0;
    }
}
