// Stand-in for CapabilityProvider (Forge 1.20.1): base of block entities, entities and stacks.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

/** Holds capabilities attached by id (AttachCapabilitiesEvent); asks each in turn. */
public abstract class CapabilityProvider<B extends ICapabilityProvider> implements ICapabilityProvider {
    /**
     * No code here ever adds to this map, so getCapability always gives empty, unlike Forge, where
     * gatherCapabilities collects providers through AttachCapabilitiesEvent.
     */
    private final Map<Object, ICapabilityProvider> attached = new LinkedHashMap<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {
    }

    protected CapabilityProvider(Class<B> baseClass, boolean isLazy) {
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : attached.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }
}
