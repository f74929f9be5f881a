// Stand-in for IClientFluidTypeExtensions (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
    };

    /** The client extensions a fluid type hands out from initializeClient (DEFAULT if none). */
    static IClientFluidTypeExtensions of(FluidType type) {
        // The type's initializeClient runs lazily on the first lookup and its result is cached,
        // unlike Forge, which runs it when the fluid type is built on the client.
        return Holder.CACHE.computeIfAbsent(type, t -> {
            IClientFluidTypeExtensions[] found = {DEFAULT};
            t.initializeClient(ext -> found[0] = ext);
            return found[0];
        });
    }

    final class Holder {
        private static final Map<FluidType, IClientFluidTypeExtensions> CACHE = new WeakHashMap<>();

        private Holder() {
        }
    }

    default ResourceLocation getStillTexture() {
        return null;
    }

    default ResourceLocation getFlowingTexture() {
        return null;
    }

    @Nullable
    default ResourceLocation getRenderOverlayTexture(Minecraft mc) {
        return null;
    }
}
